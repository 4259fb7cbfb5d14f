/*
 * Describes one GraphQL query listing the SKUs of a product, identified by stylecolor, that are
 * available, optionally limited to a store. Variables are written through the generated variables
 * adapter, and the reply is decoded by the response adapter into Data, then ProductByStylecolor, a
 * list of SkuAvailability, and the SkuInfo of each. Leaving store as Optional.Absent omits it from
 * the variables.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductSizeAvailabilityQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductSizeAvailabilityQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.SkuInfoElement
import it.galvenex.sl.query.selections.ProductSizeAvailabilityQuerySelections
import it.galvenex.sl.type.Query

data class ProductSizeAvailabilityQuery(
  val stylecolor: String,
  val store: Optional<String?> = Optional.Absent,
) : it.galvenex.sl.type.Query<ProductSizeAvailabilityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes stylecolor and store, read from this instance, into writer through the generated
   * variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductSizeAvailabilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProductSizeAvailabilityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(ProductSizeAvailabilityQuerySelections.__root)
      .build()

  /**
   * __typename is requested next to the SkuInfoElement spread, so it is kept beside the fragment
   * data.
   */
  data class SkuInfo(
    public val __typename: String,
    public val skuInfoElement: SkuInfoElement,
  )

  data class SkuAvailability(
    public val skuInfo: SkuInfo,
  )

  /**
   * The list holds only the entries the server returns for the filter in the document, and may be
   * empty.
   */
  data class ProductByStylecolor(
    public val skuAvailabilities: List<SkuAvailability>,
  )

  data class Data(
    public val productByStylecolor: ProductByStylecolor?,
  ) : it.galvenex.sl.type.Query.Data

  companion object {
    const val OPERATION_ID: String =
        "e40aaa8d5d9c4d55b386e0523e28213744e60ad9b2aff0b1c608a25c3639253a"

    const val OPERATION_NAME: String = "ProductSizeAvailabilityQuery"

    /**
     * isAvailable is fixed to true in the text rather than passed as a variable, so this query can
     * never ask for unavailable SKUs. To change that, the document and the variables must change
     * together.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductSizeAvailabilityQuery(${'$'}stylecolor: String!, ${'$'}store: String) { productByStylecolor(stylecolor: ${'$'}stylecolor) { skuAvailabilities(store: ${'$'}store, isAvailable: true) { skuInfo { __typename ...SkuInfoElement } } } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }"
  }
}
