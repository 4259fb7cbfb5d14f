/*
 * Describes a GraphQL query that lists the available SKUs of one product, looked up by stylecolor
 * and optionally narrowed to a store. Like the other operation, it hands Apollo Kotlin its id,
 * name and document text, serializes its variables through the generated adapter, and returns a
 * response adapter. That adapter maps the response into Data, ProductByStylecolor,
 * SkuAvailability, SkuInfo, Availability and Store. Each SKU's identity fields come from the
 * shared SkuInfoElement fragment.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductSizesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductSizesQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.SkuInfoElement
import it.galvenex.sl.query.selections.ProductSizesQuerySelections
import it.galvenex.sl.type.Query

/**
 * stylecolor matches the non-null String! variable and so must always be supplied, while store
 * follows the Optional rule, where Absent differs from Present(null).
 */
data class ProductSizesQuery(val stylecolor: String, val store: Optional<String?> = Optional.Absent) : it.galvenex.sl.type.Query<ProductSizesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ProductSizesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ProductSizesQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProductSizesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String =
                "89fe1403d49cff77e6f1cef2dd5f56a7cc21bfb3e731ded349e44abeb79518bf"

        const val OPERATION_NAME: String = "ProductSizesQuery"

        /**
         * The text hard-codes size: null and isAvailable: true, so only available SKUs of any size
         * are asked for. The SkuInfoElement fragment definition is appended after the query
         * because the spread inside skuInfo needs it in the same document.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ProductSizesQuery(\$stylecolor: String!, \$store: String) { productByStylecolor(stylecolor: \$stylecolor) { skuAvailabilities(size: null, store: \$store, isAvailable: true) { skuInfo { __typename ...SkuInfoElement } availabilities { store { jdacode } availability } } } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }"
    }

    data class Data(val productByStylecolor: ProductByStylecolor?) : it.galvenex.sl.type.Query.Data

    data class ProductByStylecolor(val skuAvailabilities: List<SkuAvailability>)

    data class SkuAvailability(val skuInfo: SkuInfo, val availabilities: List<Availability>)

    /**
     * __typename is selected next to the fragment spread, and skuInfoElement holds that fragment's
     * sku, size and alternativeSize fields.
     */
    data class SkuInfo(val __typename: String, val skuInfoElement: SkuInfoElement)

    /**
     * availability is a non-null Int, while store may be null.
     */
    data class Availability(val store: Store?, val availability: Int)

    data class Store(val jdacode: String)
}
