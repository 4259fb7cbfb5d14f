package it.galvenex.sl.query

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.n
import com.apollographql.apollo3.api.t0
import com.apollographql.apollo3.api.w

import it.galvenex.sl.query.adapter.GetTransactionIdQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetTransactionIdQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetTransactionIdQuerySelections
import it.galvenex.sl.type.Query

/**
 * Locale is non-null to match the required String! variable in the document.
 */
data class GetTransactionIdQuery(val locale: String) : t0<GetTransactionIdQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "9a6620a730203494f06f4f9fd44f6bf2ea6fccba4597d515f1ba248358804a76"

        val OPERATION_DOCUMENT: String =
            "query GetTransactionIdQuery(\$locale: String!) { getTransactionId(locale: \$locale) }"

        /**
         * Must match the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "GetTransactionIdQuery"
    }

    override fun adapter(): b<Data> = GetTransactionIdQuery_ResponseAdapter.Data.d()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): n = n.a("data", Query.type).e(GetTransactionIdQuerySelections.__root).c()

    override fun serializeVariables(
        writer: g,
        customScalarAdapters: w,
    ) {
        GetTransactionIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Never null, since the response field is read as a non-null String.
     */
    data class Data(val getTransactionId: String) : t0.a
}
