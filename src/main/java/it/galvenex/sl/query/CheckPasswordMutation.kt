/*
 * Describes a GraphQL mutation that sends a username and password to checkPassword and reads back
 * a single Boolean. Unlike the other two operations, this field is a scalar with no sub-selection,
 * so Data holds the value directly and there is no nested row type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.CheckPasswordMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.CheckPasswordMutation_VariablesAdapter
import it.galvenex.sl.query.selections.CheckPasswordMutationSelections
import it.galvenex.sl.type.Mutation

data class CheckPasswordMutation(
    val username: String,
    val password: String,
) : it.galvenex.sl.type.Mutation<CheckPasswordMutation.Data> {

    companion object {
        const val OPERATION_ID = "36612ffd5f702625d885b483ee15e4e172d3e65adaf4fa5e0313e09da06183d9"
        const val OPERATION_NAME = "CheckPasswordMutation"

        /**
         * Both variables are declared String!, matching the non-null constructor parameters that
         * serializeVariables writes out.
         */
        val OPERATION_DOCUMENT =
            "mutation CheckPasswordMutation(${'$'}username: String!, ${'$'}password: String!) { checkPassword(username: ${'$'}username, password: ${'$'}password) }"
    }

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun adapter() = CheckPasswordMutation_ResponseAdapter.Data.obj()

    override fun rootField() =
        CompiledField.Builder("data", Mutation.type).selections(CheckPasswordMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        CheckPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Because the type is Boolean?, null stays distinct from false, so callers must decide how to
     * treat a missing answer.
     */
    data class Data(
        val checkPassword: Boolean?
    ) : it.galvenex.sl.type.Mutation.Data
}
