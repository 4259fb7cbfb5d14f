/*
 * Holds one GraphQL request that asks for a product's SKU inventory by style colour, along with
 * the typed result it returns. An instance carries the two variables. serializeVariables passes
 * them to GetProductSizesQuery_VariablesAdapter, adapter() returns the response adapter that
 * builds Data from JSON, and rootField() supplies the selection set under the root "data" field.
 * Data nests ProductByStylecolorV2, which holds the list of SkusInventory rows.
 */
package it.galvenex.sl.query.TRYON

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRYON.adapter.GetProductSizesQuery_ResponseAdapter
import it.galvenex.sl.query.TRYON.adapter.GetProductSizesQuery_VariablesAdapter
import it.galvenex.sl.query.TRYON.selections.GetProductSizesQuerySelections
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Query

data class GetProductSizesQuery(
  val styleColor: String,
  val productType: Optional<ProductType?> = Optional.Absent
) : it.galvenex.sl.type.Query<GetProductSizesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProductSizesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetProductSizesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetProductSizesQuerySelections.__root).build()

  /**
   * The product and its SKU list can each be null, so callers must check both levels before
   * reaching any rows.
   */
  data class Data(
    val productByStylecolorV2: ProductByStylecolorV2?
  ) : it.galvenex.sl.type.Query.Data

  data class ProductByStylecolorV2(
    val skusInventory: List<SkusInventory>?
  )

  /**
   * One row per size. sku, size and both flags are required in the response; only localizedSize
   * may be null.
   */
  data class SkusInventory(
    val sku: String,
    val size: String,
    val isAvailable: Boolean,
    val isPreferredSize: Boolean,
    val localizedSize: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "b8e516de6f718fb0748eae3f1331c68f55fa2b9b8828c297a5537ad227365bd6"

    /**
     * The $-prefixed variable names here must match the keys written by
     * GetProductSizesQuery_VariablesAdapter, which are styleColor and productType.
     */
    val OPERATION_DOCUMENT: String = "query GetProductSizes(\$styleColor: String!, \$productType: ProductType) { productByStylecolorV2(stylecolor: \$styleColor, productType: \$productType) { skusInventory { sku size isAvailable isPreferredSize localizedSize } } }"

    const val OPERATION_NAME: String = "GetProductSizes"
  }
}
