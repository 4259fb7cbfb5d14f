/*
 * Describes a GraphQL query with no variables that fetches the list of trunkshow events. The class
 * supplies the query text, its id and name, and a response adapter that turns the JSON reply into
 * Data holding TrunkshowEvent rows. rootField builds the root field from the generated selections
 * for that reply.
 */
package it.galvenex.sl.query.TRUNKSHOW

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.adapter.TrunkshowEventsQuery_ResponseAdapter
import it.galvenex.sl.query.TRUNKSHOW.selections.TrunkshowEventsQuerySelections
import it.galvenex.sl.type.SizeGender

class TrunkshowEventsQuery : Query<TrunkshowEventsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = TrunkshowEventsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(TrunkshowEventsQuerySelections.__root).build()

  /**
   * The class has no fields, so every instance asks for the same thing and any two objects of this
   * class count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if(other == null) return false
    return other::class == this::class
  }

  /**
   * Uses the class hash so that equal instances hash alike, matching equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val trunkshowEvents: List<TrunkshowEvent>
  ) : Query.Data

  /**
   * Only name and code are non-null; the other four may be absent in a reply.
   */
  data class TrunkshowEvent(
    val name: String,
    val code: String,
    val thumbnail: String?,
    val gender: SizeGender?,
    val type: String?,
    val collectionCode: String?
  )

  companion object {
    const val OPERATION_ID: String = "362624fdb4270859fa5bfa22491b3173b1e97f1c61c678e530e77168a4ff745d"

    const val OPERATION_NAME: String = "trunkshowEvents"

    /**
     * The selection set lists the same six fields as TrunkshowEvent.
     */
    val OPERATION_DOCUMENT: String = "query trunkshowEvents { trunkshowEvents { name code thumbnail gender type collectionCode } }"
  }
}
