/*
 * Defines a GraphQL query that sends one nfcToken and receives a uid, an sku and an optional
 * product summary for it. id(), name() and document() expose the companion constants, and
 * serializeVariables() writes nfcToken through the variables adapter. adapter() parses the
 * response into the nested Data, GetNfcData, Product and Details classes, whose fields mirror the
 * selection set in the document.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetNfcDataQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetNfcDataQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetNfcDataQuerySelections

/**
 * As a data class, its equality and hashCode come from nfcToken, so two queries with the same
 * token compare equal.
 */
data class GetNfcDataQuery(
    val nfcToken: String
) : Query<GetNfcDataQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "86864d9ab4afabb204ff1e297015d6b7da23daf516f3a6b1990f85164ccd6cb2"
        /**
         * The dollar signs are escaped so that Kotlin emits a literal $nfcToken instead of
         * attempting string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetNfcData(\$nfcToken: String!) { getNfcData(nfcToken: \$nfcToken) { uid sku product { stylecolor description details { longDescription } } } }"
        const val OPERATION_NAME: String = "GetNfcData"
    }

    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
            .selections(GetNfcDataQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetNfcDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetNfcDataQuery_ResponseAdapter.Data.obj()

    /**
     * getNfcData is non-null here, while product, details and longDescription below may each be
     * null.
     */
    data class Data(
        val getNfcData: GetNfcData
    ) : Query.Data

    data class GetNfcData(
        val uid: String,
        val sku: String,
        val product: Product?
    )

    data class Product(
        val stylecolor: String,
        val description: String,
        val details: Details?
    )

    data class Details(
        val longDescription: String?
    )
}
