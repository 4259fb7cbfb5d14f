/*
 * Defines the GetTransactionIdQuery operation, which sends a locale and gets back a single
 * transaction id string. The locale property is the only variable: serializeVariables passes the
 * whole instance to the generated variables adapter, while adapter() reads the response into Data
 * using the selections referenced by rootField().
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters

import it.galvenex.sl.query.adapter.GetTransactionIdQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetTransactionIdQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetTransactionIdQuerySelections
import it.galvenex.sl.type.Query

/**
 * locale is non-null because the document declares $locale as String!, so a value must always be
 * supplied.
 */
data class GetTransactionIdQuery(val locale: String) : Query<GetTransactionIdQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "9a6620a730203494f06f4f9fd44f6bf2ea6fccba4597d515f1ba248358804a76"

        val OPERATION_DOCUMENT: String =
            "query GetTransactionIdQuery(\$locale: String!) { getTransactionId(locale: \$locale) }"

        const val OPERATION_NAME: String = "GetTransactionIdQuery"
    }

    override fun adapter(): Adapter<Data> = GetTransactionIdQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetTransactionIdQuerySelections.__root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        GetTransactionIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Non-null, so a parsed response always carries the id string.
     */
    data class Data(val getTransactionId: String) : Query.Data
}
