/*
 * Describes a query on the same productsByStylecolors field that asks only for each product's
 * suggestions: their style-color code and picture versions. Calls take the same path as other
 * Apollo operations. The runtime sends the document, serializes stylecolors, and parses the reply
 * with adapter(). The Data classes nest in the same order as the selection set: product,
 * suggestion, picture, version.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductsHasSuggestionsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductsHasSuggestionsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.ProductsHasSuggestionsQuerySelections

class ProductsHasSuggestionsQuery(
  val stylecolors: List<String>,
) : Query<ProductsHasSuggestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductsHasSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)}

  override fun adapter(): Adapter<ProductsHasSuggestionsQuery.Data>
      = ProductsHasSuggestionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(ProductsHasSuggestionsQuerySelections.__root).build()



  companion object {
    const val OPERATION_ID: String =
        "923bf47e7c5ed04f27660d1fed2fe69a50ba6daabe742bbbddd35c21b5fcc057"

    // All fields are selected inline with no fragments, so the text needs no fragment definitions
    // and the classes carry no __typename.
    val OPERATION_DOCUMENT: String
      get() =
        "query ProductsHasSuggestions(${'$'}stylecolors: [String!]!) { productsByStylecolors(stylecolors: ${'$'}stylecolors) { suggestions { stylecolor pictures { versions { type url } } } } }"

    const val OPERATION_NAME: String = "ProductsHasSuggestions"
  }

  /**
   * Entries in the list may be null, so callers must check each one.
   */
  data class Data(
    val productsByStylecolors: List<ProductsByStylecolor?>
  ) : Query.Data

  /**
   * The suggestions list itself is non-null, but the lists and fields nested inside it are
   * nullable.
   */
  data class ProductsByStylecolor(
    val suggestions: List<Suggestion>
  )

  data class Suggestion(
    val stylecolor: String,
    val pictures: List<Picture>?
  )

  data class Picture(
    val versions: List<Version>?
  )

  /**
   * Both fields may be null, so callers must check url before loading a picture.
   */
  data class Version(
    val type: String?,
    val url: String?
  )
}
