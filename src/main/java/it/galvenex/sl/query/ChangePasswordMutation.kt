/*
 * Describes a GraphQL mutation that submits an old, a new and a confirmed new password and reads
 * back the first and last name returned by changePassword. serializeVariables writes the three
 * constructor values as variables, and adapter parses the reply into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ChangePasswordMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.ChangePasswordMutation_VariablesAdapter
import it.galvenex.sl.query.selections.ChangePasswordMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * All three values are non-null to match the String! variables in the document; nothing here
 * compares newPassword with confirmedNewPassword, so both are sent exactly as given.
 */
data class ChangePasswordMutation(
    val oldPassword: String,
    val newPassword: String,
    val confirmedNewPassword: String
) : it.galvenex.sl.type.Mutation<ChangePasswordMutation.Data> {

    companion object {
        const val OPERATION_ID = "1d227296fe0fc4b053ef4e33a095ee83ad44dd1ef512c5db44e05ddcae830221"
        const val OPERATION_NAME = "ChangePasswordMutation"
        val OPERATION_DOCUMENT =
            "mutation ChangePasswordMutation(${'$'}oldPassword: String!, ${'$'}newPassword: String!, ${'$'}confirmedNewPassword: String!) { changePassword(oldPassword: ${'$'}oldPassword, newPassword: ${'$'}newPassword, confirmedNewPassword: ${'$'}confirmedNewPassword) { firstName lastName } }"
    }

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun adapter() = ChangePasswordMutation_ResponseAdapter.Data.obj()

    override fun rootField() =
        CompiledField.Builder("data", Mutation.type).selections(ChangePasswordMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        ChangePasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * changePassword is nullable, so a reply with null in place of the object still parses, and
     * callers must check it before reading the names.
     */
    data class Data(
        val changePassword: ChangePassword?
    ) : it.galvenex.sl.type.Mutation.Data

    data class ChangePassword(
        val firstName: String?,
        val lastName: String?
    )
}
