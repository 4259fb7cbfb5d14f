/*
 * Fetches a fixed query with no variables for the shipping page and returns page, each with a
 * title and text, under a config object. Apollo calls adapter() to parse the reply into Data →
 * Config → ShippingPage/ReturnsPage. It uses rootField to tie the reply to the Query root type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ShippingAndReturnsQuery_ResponseAdapter
import it.galvenex.sl.query.selections.ShippingAndReturnsQuerySelections
import it.galvenex.sl.type.Query

class ShippingAndReturnsQuery : it.galvenex.sl.type.Query<ShippingAndReturnsQuery.Data> {
  /**
   * The class holds no state, so every instance counts as equal, and hashCode matches that by
   * hashing the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == ShippingAndReturnsQuery::class

  override fun hashCode(): Int = ShippingAndReturnsQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ShippingAndReturnsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ShippingAndReturnsQuerySelections.__root).build()

  /**
   * Every level may be null, so callers must check config, each page and each field on its own.
   */
  data class Data(
    val config: Config?,
  ) : it.galvenex.sl.type.Query.Data

  data class Config(
    val shippingPage: ShippingPage?,
    val returnsPage: ReturnsPage?,
  )

  data class ShippingPage(
    val title: String?,
    val text: String?,
  )

  data class ReturnsPage(
    val title: String?,
    val text: String?,
  )

  companion object {
    const val OPERATION_ID: String = "a987042d63abecdbb4f2d2565194461ff64e9c9b6a26f13c6a674b86602f9869"

    const val OPERATION_NAME: String = "ShippingAndReturnsQuery"

    /**
     * This text must ask for the same fields that ShippingAndReturnsQuerySelections and the
     * response adapter expect.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ShippingAndReturnsQuery { config { shippingPage { title text } returnsPage { title text } } }"
  }
}
