/*
 * Defines a GraphQL query that fetches product details for a list of stylecolor codes, with an
 * optional product type. The query object gives the client its fixed id, document text and name,
 * writes its two variables through a variables adapter, and parses the JSON reply through a
 * response adapter into the nested immutable data classes below. The root field ties the selection
 * set to the Query type.
 */
package it.galvenex.sl.query.LOOK

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.LOOK.adapter.LooksByStylecolorsV2Query_ResponseAdapter
import it.galvenex.sl.query.LOOK.adapter.LooksByStylecolorsV2Query_VariablesAdapter
import it.galvenex.sl.query.LOOK.selections.LooksByStylecolorsV2QuerySelections
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Query

/**
 * Optional.Absent and Optional.Present(null) are distinct states, so a caller can leave
 * productType unset or set it to an explicit null.
 */
data class LooksByStylecolorsV2Query(
  val stylecolors: List<String>,
  val productType: Optional<ProductType?> = Optional.Absent,
) : it.galvenex.sl.type.Query<LooksByStylecolorsV2Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Both constructor properties of this instance are written as the query variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LooksByStylecolorsV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LooksByStylecolorsV2Query_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField named "data" is built on each call, using the root selections over
   * Query.type.
   */
  override fun rootField(): CompiledField = CompiledField
      .Builder("data", Query.type)
      .selections(LooksByStylecolorsV2QuerySelections.__root)
      .build()

  /**
   * The list itself is non-null, but any entry may be null.
   */
  data class Data(
    val productsByStylecolorsV2: List<ProductsByStylecolorsV2?>,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Only stylecolor is guaranteed non-null, so callers must check every other field before using
   * it.
   */
  data class ProductsByStylecolorsV2(
    val stylecolor: String,
    val description: String?,
    val pictures: List<Picture>?,
    val isInLoveWall: Boolean?,
    val price: Price?,
    val skusInventory: List<SkusInventory>?,
  )

  data class Picture(
    val versions: List<Version>?,
    val url: String?,
  )

  data class Version(
    val type: String?,
    val url: String?,
  )

  /**
   * When a price is present, both currency and value are non-null.
   */
  data class Price(
    val currency: String,
    val value: Double,
  )

  data class SkusInventory(
    val isPreferredSize: Boolean,
    val sku: String,
    val size: String,
    val localizedSize: String?,
  )

  companion object {
    /**
     * id() returns this same value for every instance, whatever its variables.
     */
    const val OPERATION_ID: String =
        "85eca9760aed6e6caddfc887493e999a0a6fed1d626096aa49653419615cf823"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query LooksByStylecolorsV2($stylecolors: [String!]!, $productType: ProductType) {
     *   productsByStylecolorsV2(stylecolors: $stylecolors, productType: $productType) {
     *     stylecolor
     *     description
     *     pictures {
     *       versions {
     *         type
     *         url
     *       }
     *       url
     *     }
     *     isInLoveWall
     *     price {
     *       currency
     *       value
     *     }
     *     skusInventory {
     *       isPreferredSize
     *       sku
     *       size
     *       localizedSize
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query LooksByStylecolorsV2(${'$'}stylecolors: [String!]!, ${'$'}productType: ProductType) { productsByStylecolorsV2(stylecolors: ${'$'}stylecolors, productType: ${'$'}productType) { stylecolor description pictures { versions { type url } url } isInLoveWall price { currency value } skusInventory { isPreferredSize sku size localizedSize } } }"

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "LooksByStylecolorsV2"
  }
}
