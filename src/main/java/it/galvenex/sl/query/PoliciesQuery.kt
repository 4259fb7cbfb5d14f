/*
 * Fetches the privacy policies for one country through a GraphQL query and maps the reply into
 * nested data classes. The client identifies the operation through id, document and name. It
 * writes the country variable through serializeVariables, parses the response with the adapter
 * from adapter(), and reads the selection tree rooted at the Query type from rootField. Data,
 * PrivacyPolicy and Checkbox mirror the selection set field for field.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.PoliciesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.PoliciesQuery_VariablesAdapter
import it.galvenex.sl.query.selections.PoliciesQuerySelections

data class PoliciesQuery(val country: String) : Query<PoliciesQuery.Data> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Passes this instance to the variables adapter, which reads country and writes the value that
     * fills the $country placeholder in OPERATION_DOCUMENT.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PoliciesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return PoliciesQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
            .selections(PoliciesQuerySelections.__root)
            .build()
    }

    data class Data(val privacyPolicies: List<PrivacyPolicy>) : Query.Data

    /**
     * Every field except checkboxes is nullable, so a policy with missing texts or uuid still
     * parses, while checkboxes is declared non-null.
     */
    data class PrivacyPolicy(
        val text_1: String?,
        val checkboxes: List<Checkbox>,
        val text_2: String?,
        val uuid: String?
    )
    data class Checkbox(
        val mandatory: Boolean?,
        val text: String?
    )

    companion object {
        const val OPERATION_ID = "f401b52df571bc6514c6d5788bc1e4ac408e41210339fc494b3a714b9917cd69"
        /**
         * Must match the operation name inside OPERATION_DOCUMENT, which is built from it.
         */
        const val OPERATION_NAME = "PoliciesQuery"
        /**
         * OPERATION_NAME is a const declared above, so its value is inlined here.
         */
        val OPERATION_DOCUMENT =
            "query $OPERATION_NAME(\$country: String!) { privacyPolicies(filters: { country: \$country } ) { text_1 checkboxes { mandatory text } text_2 uuid } }"
    }
}
