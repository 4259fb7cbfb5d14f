/*
 * Describes one GraphQL query for an Apollo client. The constructor holds the variables,
 * serializeVariables passes them to a variables adapter, and adapter() returns the response
 * adapter that parses the reply into the nested Data classes. Those classes follow the selection
 * set in OPERATION_DOCUMENT: a product found by stylecolor holds SKU entries, and each entry pairs
 * SKU info with per-store availability counts.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SkuAvailabilityForProductQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SkuAvailabilityForProductQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.SkuInfoElement
import it.galvenex.sl.query.selections.SkuAvailabilityForProductQuerySelections
import it.galvenex.sl.type.Query

/**
 * stylecolor is required, matching String! in the document; store and isAvailable default to
 * Optional.Absent, which Apollo keeps distinct from Optional.Present(null), and both are passed as
 * arguments to skuAvailabilities.
 */
data class SkuAvailabilityForProductQuery(val stylecolor : String,val store : Optional<String?> = Optional.Absent,val isAvailable : Optional<Boolean?> = Optional.Absent) :
        it.galvenex.sl.type.Query<SkuAvailabilityForProductQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = SkuAvailabilityForProductQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as Query, and the generated selections tree lists the
     * fields the response may contain.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",Query.type).selections(SkuAvailabilityForProductQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SkuAvailabilityForProductQuery_VariablesAdapter.toJson(writer,customScalarAdapters,this)
    }

    /**
     * productByStylecolor is nullable, so callers must handle the case where no product is
     * returned.
     */
    data class Data(val productByStylecolor : ProductByStylecolor?) :
            it.galvenex.sl.type.Query.Data

    data class ProductByStylecolor(val skuAvailabilities : List<SkuAvailability>)

    data class SkuAvailability(val skuInfo : SkuInfo,val availabilities : List<Availability>)

    data class SkuInfo(val __typename : String,val skuInfoElement : SkuInfoElement)

    data class Availability(val availability : Int,val store : Store?)

    data class Store(val jdacode : String)

    companion object {
        const val OPERATION_ID: String = "ccab93a21f0c58471a74206b927b1f61c3fa92188aa76bee441ae673d1bff984"

        const val OPERATION_NAME: String = "SkuAvailabilityForProductQuery"

        /**
         * The getter builds the string on each read; ${'$'} emits a literal dollar sign so the
         * GraphQL variable names are not treated as Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SkuAvailabilityForProductQuery(${ '$' }stylecolor: String!, ${ '$' }store: String, ${ '$' }isAvailable: Boolean) { productByStylecolor(stylecolor: ${ '$' }stylecolor) { skuAvailabilities(store: ${ '$' }store, isAvailable: ${ '$' }isAvailable) { skuInfo { __typename ...SkuInfoElement } availabilities { availability store { jdacode } } } } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }"
    }
}
