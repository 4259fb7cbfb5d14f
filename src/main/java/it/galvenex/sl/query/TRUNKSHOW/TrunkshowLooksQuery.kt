/*
 * Describes a GraphQL query that takes one eventCode argument and fetches the looks for that
 * event. serializeVariables passes this object to TrunkshowLooksQuery_VariablesAdapter to write
 * eventCode as the $eventCode variable. adapter() reads the reply into Data with a list of
 * TrunkshowLook. As a data class, two instances are equal when their eventCode matches.
 */
package it.galvenex.sl.query.TRUNKSHOW

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.adapter.TrunkshowLooksQuery_ResponseAdapter
import it.galvenex.sl.query.TRUNKSHOW.adapter.TrunkshowLooksQuery_VariablesAdapter
import it.galvenex.sl.query.TRUNKSHOW.selections.TrunkshowLooksQuerySelections

data class TrunkshowLooksQuery(
  val eventCode: String
) : Query<TrunkshowLooksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Variables are read from this instance, so the eventCode given at construction is what the
   * server receives. It is non-null, as the document's String! requires.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TrunkshowLooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TrunkshowLooksQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field over Query.type with the generated selections for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(TrunkshowLooksQuerySelections.__root).build()

  data class Data(
    val trunkshowLooks: List<TrunkshowLook>
  ) : Query.Data

  /**
   * stylecolors and pictureUrls are never null lists but may hold null entries. isMyFavourite and
   * expandInApp may be null, so callers need a default.
   */
  data class TrunkshowLook(
    val id: String,
    val name: String,
    val pictureUrl: String,
    val pictureName: String,
    val eventCode: String?,
    val collectionName: String?,
    val isMyFavourite: Boolean?,
    val stylecolors: List<String?>,
    val pictureUrls: List<String?>,
    val expandInApp: Boolean?
  )

  companion object {
    const val OPERATION_ID: String = "c4037350e11403c18ff325948425fecea1a6769d603691c7619edc46aab511b4"

    const val OPERATION_NAME: String = "trunkshowLooks"

    /**
     * Each ${'$'} yields a literal dollar sign rather than a Kotlin template, so the sent text
     * reads $eventCode.
     */
    val OPERATION_DOCUMENT: String = "query trunkshowLooks(${'$'}eventCode: String!) { trunkshowLooks(eventCode: ${'$'}eventCode) { id name pictureUrl pictureName eventCode collectionName isMyFavourite stylecolors pictureUrls expandInApp } }"
  }
}
