/*
 * Defines the ProductsByStylecolorsV2 GraphQL query as an Apollo Kotlin Query operation. Each
 * instance carries the variables, while id, document and name return fixed companion constants.
 * Variable serialization and response parsing are handed to generated adapters. The nested Data,
 * ProductsByStylecolorsV2, Picture, Version and Price classes mirror the document's selection set
 * field for field.
 */
package it.galvenex.sl.query.TRUNKSHOW

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.adapter.ProductsByStylecolorsV2Query_ResponseAdapter
import it.galvenex.sl.query.TRUNKSHOW.adapter.ProductsByStylecolorsV2Query_VariablesAdapter
import it.galvenex.sl.query.TRUNKSHOW.selections.ProductsByStylecolorsV2QuerySelections
import it.galvenex.sl.type.ProductType

/**
 * Optional.Absent differs from Optional.Present(null), so leaving productType out and sending it
 * as an explicit null reach the variables adapter as separate cases.
 */
data class ProductsByStylecolorsV2Query(
  val stylecolors: List<String>,
  val productType: Optional<ProductType?> = Optional.Absent
) : Query<ProductsByStylecolorsV2Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    ProductsByStylecolorsV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProductsByStylecolorsV2Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Query.type
  )
  .selections(selections = ProductsByStylecolorsV2QuerySelections.__root)
  .build()

  /**
   * The list itself is non-null, but each entry in it may be null.
   */
  data class Data(
    val productsByStylecolorsV2: List<ProductsByStylecolorsV2?>
  ) : Query.Data

  data class ProductsByStylecolorsV2(
    val stylecolor: String,
    val description: String?,
    val pictures: List<Picture>?,
    val isInLoveWall: Boolean?,
    val price: Price?
  )

  data class Picture(
    val versions: List<Version>?,
    val url: String?
  )

  data class Version(
    val type: String?,
    val url: String?
  )

  data class Price(
    val currency: String,
    val value: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "9a272ebf1e14f1bee76b733b98cf0e3b826db5a57002e854d79bd62df56bf9f7"

    /**
     * This is a getter rather than a const, so the string is rebuilt on each access; each ${'$'}
     * puts a literal dollar sign into the raw string, so $stylecolors and $productType are not
     * read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """query ProductsByStylecolorsV2(${'$'}stylecolors: [String!]!, ${'$'}productType: ProductType) { productsByStylecolorsV2(stylecolors: ${'$'}stylecolors, productType: ${'$'}productType) { stylecolor description pictures { versions { type url } url } isInLoveWall price { currency value } } }"""

    const val OPERATION_NAME: String = "ProductsByStylecolorsV2"
  }
}
