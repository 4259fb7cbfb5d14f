/*
 * Describes the GraphQL mutation that sets a new password using a token, in the form the Apollo
 * runtime sends and parses. Both constructor values are required and are sent as the newPassword
 * and token variables. The reply is a single nullable Boolean, which is read into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ResetPasswordMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.ResetPasswordMutation_VariablesAdapter
import it.galvenex.sl.query.selections.ResetPasswordMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * Both fields are non-null Strings, which matches the String! variables declared in the query
 * text.
 */
data class ResetPasswordMutation(
  val newPassword: String,
  val token: String
) : it.galvenex.sl.type.Mutation<ResetPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Writes newPassword and token from this instance's fields as JSON variables.
    ResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ResetPasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
          .selections(ResetPasswordMutationSelections.__root)
          .build()

  companion object {
    const val OPERATION_ID: String =
        "8a590e2561798f5ae5e67d22fe10486ecfc7c26da01036c5912ae48213c836e2"

    val OPERATION_DOCUMENT: String
      get() = "mutation ResetPasswordMutation(\$newPassword: String!, \$token: String!) { resetPassword(newPassword: \$newPassword, token: \$token) }"

    // Matches the operation name declared in OPERATION_DOCUMENT, so change both together.
    const val OPERATION_NAME: String = "ResetPasswordMutation"
  }

  data class Data(
    val resetPassword: Boolean?
  ) : it.galvenex.sl.type.Mutation.Data
}
