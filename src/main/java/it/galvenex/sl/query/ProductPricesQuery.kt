/*
 * Describes one GraphQL query for a product's prices by stylecolor: per-SKU prices, optionally
 * narrowed by size and store, and catalogue prices, optionally narrowed by region code. The client
 * writes the arguments with serializeVariables, sends document(), and decodes the reply through
 * adapter() into the nested Data classes. The three optional arguments default to Optional.Absent,
 * which leaves them out of the variables, unlike Optional.Present(null), which sends an explicit
 * null.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductPricesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductPricesQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PriceBySkusElement
import it.galvenex.sl.query.selections.ProductPricesQuerySelections
import it.galvenex.sl.type.Query

data class ProductPricesQuery(
  val stylecolor: String,
  val size: Optional<String?> = Optional.Absent,
  val store: Optional<String?> = Optional.Absent,
  val regionCode: Optional<String?> = Optional.Absent,
) : it.galvenex.sl.type.Query<ProductPricesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductPricesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProductPricesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(ProductPricesQuerySelections.__root)
      .build()

  data class ProductByStylecolor(
    public val pricesBySkus: List<PricesBySku>,
    public val cataloguePrices: List<CataloguePrice>,
  )

  /**
   * productByStylecolor is nullable, so callers must handle a reply that carries no product.
   */
  data class Data(
    public val productByStylecolor: ProductByStylecolor?,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * The document asks for __typename before spreading PriceBySkusElement, so both are kept; the
   * fragment's fields land in priceBySkusElement.
   */
  data class PricesBySku(
    public val __typename: String,
    public val priceBySkusElement: PriceBySkusElement,
  )

  data class CataloguePrice(
    public val currency: String,
    public val value: Double,
    public val regionCode: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "6ee71123a372a84ed90fd9146ce882d9efd234a772f3f78071c7f0a44f808d94"

    const val OPERATION_NAME: String = "ProductPricesQuery"

    /**
     * ${'$'} is how Kotlin writes a literal $ here, so the text contains $stylecolor and the other
     * variable names. Both fragment definitions follow the operation so its spreads can resolve,
     * including SkuInfoElement, which is used only inside PriceBySkusElement.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductPricesQuery(${'$'}stylecolor: String!, ${'$'}size: String, ${'$'}store: String, ${'$'}regionCode: String) { productByStylecolor(stylecolor: ${'$'}stylecolor) { pricesBySkus(size: ${'$'}size, store: ${'$'}store) { __typename ...PriceBySkusElement } cataloguePrices(regionCode: ${'$'}regionCode) { currency value regionCode } } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PriceBySkusElement on SkuPrice { skuInfo { __typename ...SkuInfoElement } prices { currency value store { jdacode } } }"
  }
}
