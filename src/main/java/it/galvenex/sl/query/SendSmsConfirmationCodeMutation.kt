/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. It takes three required strings
 * and reads back a single non-null boolean. Apollo calls serializeVariables to write the
 * constructor values as operation variables. It uses adapter() to parse the JSON reply into Data,
 * and rootField to link that reply to the Mutation root type's selection set. id, name and
 * document all return the companion's fixed strings.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SendSmsConfirmationCodeMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.SendSmsConfirmationCodeMutation_VariablesAdapter
import it.galvenex.sl.query.selections.SendSmsConfirmationCodeMutationSelections
import it.galvenex.sl.type.Mutation

data class SendSmsConfirmationCodeMutation(
  val transactionId: String,
  val phoneNumber: String,
  val phonePrefix: String,
) : it.galvenex.sl.type.Mutation<SendSmsConfirmationCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter writes all three properties. None can be null, so a blank
   * string is sent as is, not left out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendSmsConfirmationCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated field adapter so it reads the whole "data" JSON object into one Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = SendSmsConfirmationCodeMutation_ResponseAdapter.Data.obj()

  /**
   * The result is built anew on each call, rooted at Mutation.type, so the selections match the
   * operation document below.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Mutation.type)
      .selections(SendSmsConfirmationCodeMutationSelections.__root).build()

  /**
   * GraphQL response data for the SendSmsConfirmationCodeMutation operation.
   */
  data class Data(
    val sendSmsConfirmationCode: Boolean,
  ) : it.galvenex.sl.type.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "39c618af4089465a1e16949341765bde838725a06c7e260fff92bde0ee58768b"

    const val OPERATION_NAME: String = "SendSmsConfirmationCodeMutation"

    /**
     * Arguments are listed in a different order from the variable declarations. GraphQL binds them
     * by name, so this order has no effect.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SendSmsConfirmationCodeMutation(\$transactionId: String!, \$phoneNumber: String!, \$phonePrefix: String!) { sendSmsConfirmationCode(transactionId: \$transactionId, phonePrefix: \$phonePrefix, phoneNumber: \$phoneNumber) }"
  }
}
