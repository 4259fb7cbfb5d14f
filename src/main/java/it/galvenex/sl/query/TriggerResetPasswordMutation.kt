/*
 * Describes a GraphQL mutation that asks the server to trigger a password reset for an email and
 * locale, in the shape Apollo's runtime needs to send it and read the reply. The constructor
 * values go out through the variables adapter, and the text comes from the companion constants.
 * The reply's data object is parsed into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.TriggerResetPasswordMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.TriggerResetPasswordMutation_VariablesAdapter
import it.galvenex.sl.query.selections.TriggerResetPasswordMutationSelections

data class TriggerResetPasswordMutation(
  val email: String,
  val locale: String
) : Mutation<TriggerResetPasswordMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      TriggerResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      TriggerResetPasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(
      TriggerResetPasswordMutationSelections.__root).build()

  /**
   * The result flag is nullable, so callers must treat null apart from false.
   */
  data class Data(
    val triggerResetPassword: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "89921473327a4705d34237d3786208f22b501feaffa7e4c599c7d3a6afeeca35"
    /**
     * This is read through a getter. ${'$'} puts a literal dollar sign in the text, so $email and
     * $locale stay GraphQL variables rather than Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation TriggerResetPasswordMutation(${'$'}email: String!, ${'$'}locale: String!) { triggerResetPassword(email: ${'$'}email, locale: ${'$'}locale) }"

    const val OPERATION_NAME: String = "TriggerResetPasswordMutation"
  }
}
