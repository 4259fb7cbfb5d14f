/*
 * Defines a GraphQL query for suggested products matching a list of style-color codes, with
 * per-store prices, in the form the Apollo runtime runs. The runtime sends the text from
 * document(), writes the variables through the variables adapter, and parses the JSON reply into
 * the nested Data classes through the response adapter. The nested classes mirror the query's
 * shape, and the fragment fields are held as ProductElement and PriceElement.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.ProductsSuggestionsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductsSuggestionsQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.query.selections.ProductsSuggestionsQuerySelections

/**
 * stylecolors is always written; stores defaults to Optional.Absent, which leaves the variable out
 * of the request, while Optional.Present(null) would send an explicit null.
 */
data class ProductsSuggestionsQuery(
  val stylecolors: List<String>,
  val stores: Optional<List<String>?> = Optional.Absent
) : Query<ProductsSuggestionsQuery.Data> {
  /**
   * Holds the same string as OPERATION_ID.
   */
  override fun id(): String =
    "291c62d08747920803ff7f54a0da4f88f8352e2d3932d5c189a294fa01ea2e1e"

  override fun name(): String = "ProductsSuggestions"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductsSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProductsSuggestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Rooted at a field named "data" of the Query type, so the selections cover the whole response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
    .selections(ProductsSuggestionsQuerySelections.__root)
    .build()

  /**
   * Items of productsByStylecolors may be null, but items of suggestions, prices and variations
   * may not.
   */
  data class Data(
    val productsByStylecolors: List<ProductsByStylecolor?>,
  ) : Query.Data

  data class Suggestion(
    val __typename: String,
    val pricesBySkus: List<PricesBySku>,
    val variations: List<Variation>,
    val productElement: ProductElement,
  )

  data class PricesBySku(
    val prices: List<Price>,
  )

  /**
   * The currency and value come from the PriceElement fragment; store may be null.
   */
  data class Price(
    val __typename: String,
    val store: Store?,
    val priceElement: PriceElement,
  )

  data class Store(
    val jdacode: String,
  )

  data class ProductsByStylecolor(
    val suggestions: List<Suggestion>,
  )

  data class Variation(
    val stylecolor: String,
  )

  companion object {
    const val OPERATION_ID: String = "291c62d08747920803ff7f54a0da4f88f8352e2d3932d5c189a294fa01ea2e1e"

    const val OPERATION_NAME: String = "ProductsSuggestions"

    /**
     * The text carries the query and all four fragments it uses, and $stores is passed only to
     * pricesBySkus.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ProductsSuggestions(\$stylecolors: [String!]!, \$stores: [String!]) { productsByStylecolors(stylecolors: \$stylecolors) { suggestions { __typename ...ProductElement pricesBySkus(stores: \$stores) { prices { __typename ...PriceElement store { jdacode } } } variations { stylecolor } } } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }  fragment PriceElement on Price { currency value }"
  }
}
