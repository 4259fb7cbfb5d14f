/*
 * Describes one GraphQL query that reads the product size entries from the config object,
 * optionally filtered by a product function string. It plugs into Apollo Kotlin through the Query
 * interface: id, name and document hand the runtime the operation's identity and text,
 * serializeVariables passes this instance to the generated variables adapter, and adapter returns
 * the response adapter that builds the nested Data, Config and ProductSize classes. rootField
 * describes the root selection set from the generated selections object.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductSizesByProductFunctionQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductSizesByProductFunctionQuery_VariablesAdapter
import it.galvenex.sl.query.selections.ProductSizesByProductFunctionQuerySelections
import it.galvenex.sl.type.Query

/**
 * The default Optional.Absent is a different state from Optional.Present(null), so callers choose
 * between leaving the filter unset and setting it to null.
 */
data class ProductSizesByProductFunctionQuery(val function: Optional<String?> = Optional.Absent) : it.galvenex.sl.type.Query<ProductSizesByProductFunctionQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ProductSizesByProductFunctionQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ProductSizesByProductFunctionQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProductSizesByProductFunctionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String =
                "3339b2e11bcd8add6e4bc13c62f0dd7d3c66aa398c869c3c39626db772093f1b"

        const val OPERATION_NAME: String = "ProductSizesByProductFunctionQuery"

        /**
         * The getter rebuilds the string on each access, and the escaped \$ keeps $function as a
         * literal GraphQL variable rather than a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ProductSizesByProductFunctionQuery(\$function: String) { config { productSizes(productFunction: \$function) { productFunction siebelSizeType } } }"
    }

    /**
     * A null config yields no sizes, while a non-null config always carries a list, whose entries
     * may still hold null fields.
     */
    data class Data(val config: Config?) : it.galvenex.sl.type.Query.Data

    data class Config(val productSizes: List<ProductSize>)

    data class ProductSize(val productFunction: String?, val siebelSizeType: String?)
}
