/*
 * Describes the countTicketsProducts query, which has no variables. Every instance is therefore
 * interchangeable, and serializeVariables writes nothing. The response adapter and the rootField
 * selections read the reply into Data, which holds a single count.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CountTicketsProductsQuery_ResponseAdapter
import it.galvenex.sl.query.selections.CountTicketsProductsQuerySelections

class CountTicketsProductsQuery : Query<CountTicketsProductsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "3f01bee60042fc02e76a2cae3cc223d659f3a68efe38d0e178f3d1d181a2f471"

    const val OPERATION_NAME: String = "CountTicketsProductsQuery"

    val OPERATION_DOCUMENT: String
      get() = "query CountTicketsProductsQuery { countTicketsProducts }"
  }

  /**
   * With no properties to compare, equality depends on class alone, so any two instances are
   * equal. This matches how the data-class operations here behave when their variables are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Uses the class's hash so that instances which are equal under equals always share a hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Left empty because the document declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun name(): String  = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CountTicketsProductsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CountTicketsProductsQuerySelections.__root).build()

  /**
   * countTicketsProducts is a non-null Int, unlike the nullable counts in the other queries.
   */
  data class Data(
    val countTicketsProducts: Int,
  ) : Query.Data
}
