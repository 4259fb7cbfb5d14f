/*
 * Fetches the per-SKU prices of one stylecolor through a GraphQL query, optionally limited to a
 * list of stores, and maps the reply into nested data classes. Data leads through
 * ProductByStylecolor and PricesBySku to Price, and each Price carries its store code together
 * with the PriceElement fragment fields. The client writes the variables through
 * serializeVariables and parses the response with the adapter from adapter(). rootField exposes
 * the selection tree rooted at the Query type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductEcomPricesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductEcomPricesQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.query.selections.ProductEcomPricesQuerySelections

/**
 * The Optional wrapper keeps an omitted stores argument, the default Absent, apart from
 * Optional.Present(null). The document declares $stores as [String!] without a bang, so the
 * argument is nullable there too.
 */
data class ProductEcomPricesQuery(val stylecolor: String,
                                  val stores: Optional<List<String>?> = Optional.Absent)
    : Query<ProductEcomPricesQuery.Data> {

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProductEcomPricesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return ProductEcomPricesQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
            .selections(ProductEcomPricesQuerySelections.__root)
            .build()
    }

    /**
     * productByStylecolor is nullable, so callers must handle a reply without a product before
     * reaching pricesBySkus.
     */
    data class Data(val productByStylecolor: ProductByStylecolor?) : Query.Data
    data class ProductByStylecolor(val pricesBySkus: List<PricesBySku>)
    data class PricesBySku(val prices: List<Price>)
    /**
     * priceElement holds the fragment's currency and value, read from the same Price object as
     * __typename and store.
     */
    data class Price(val __typename: String,
                     val store: Store?,
                     val priceElement: PriceElement)
    data class Store(val jdacode: String)

    companion object {
        const val OPERATION_ID = "624a7a9ead8b384853b3df332a100891e1a9e61a40585852e8b72eec85c48ff6"
        const val OPERATION_NAME = "ProductEcomPricesQuery"
        /**
         * The query spreads ...PriceElement, so the fragment definition has to be appended to the
         * same document string for the server to resolve it.
         */
        val OPERATION_DOCUMENT =
                "query $OPERATION_NAME(\$stylecolor: String!, \$stores: [String!]) { productByStylecolor(stylecolor: \$stylecolor) { pricesBySkus(stores: \$stores) { prices { __typename ...PriceElement store { jdacode } } } } } " +
                        " fragment PriceElement on Price { currency value }"
    }
}
