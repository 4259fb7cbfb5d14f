/*
 * Describes a GraphQL query that fetches per-SKU prices for one stylecolor, optionally limited to
 * one store. The request text holds the operation plus the fragments PriceBySkusElement and
 * SkuInfoElement. The Apollo runtime sends it using document(), id() and name(), writes variables
 * through serializeVariables, and parses the reply through adapter() into Data. Each price entry
 * keeps its __typename next to the fragment data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductPriceBySkusQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductPriceBySkusQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PriceBySkusElement
import it.galvenex.sl.query.selections.ProductPriceBySkusQuerySelections
import it.galvenex.sl.type.Query

/**
 * stylecolor is required, matching String! in the document. store defaults to Absent and maps to
 * the nullable store argument.
 */
data class ProductPriceBySkusQuery(
  val stylecolor: String,
  val store: Optional<String?> = Optional.Absent
) : it.galvenex.sl.type.Query<ProductPriceBySkusQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "827810f54e1b6e3bd96dfed1c73f84fef254f7bae97550e0154a27822972ede5"

    const val OPERATION_NAME: String = "ProductPriceBySkusQuery"

    /**
     * The document passes size: null as a literal, so this query never filters by size. As in the
     * other query, "$" is split off to avoid Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query ProductPriceBySkusQuery($" + "stylecolor: String!, $" + "store: String) { productByStylecolor(stylecolor: $" + "stylecolor) { pricesBySkus(size: null, store: $" + "store) { __typename ...PriceBySkusElement } } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PriceBySkusElement on SkuPrice { skuInfo { __typename ...SkuInfoElement } prices { currency value store { jdacode } } }"
  }

  override fun adapter(): Adapter<ProductPriceBySkusQuery.Data> = ProductPriceBySkusQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ProductPriceBySkusQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductPriceBySkusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val productByStylecolor: ProductByStylecolor?
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Unlike productByStylecolor itself, this list and its entries are non-null, so a found product
   * always yields a list, possibly empty.
   */
  data class ProductByStylecolor(
    val pricesBySkus: List<PricesBySku>
  )

  /**
   * __typename is selected beside the fragment spread, and priceBySkusElement carries that
   * fragment's skuInfo and prices.
   */
  data class PricesBySku(
    val __typename: String,
    val priceBySkusElement: PriceBySkusElement
  )
}
