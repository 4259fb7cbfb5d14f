/*
 * Defines a GraphQL mutation that asks the server to send a transaction's confirmation email to a
 * given address, with transactionId, email and country as required variables. Apollo calls
 * serializeVariables to write the three values and sends the document with its name and id. The
 * reply is decoded through adapter() into Data, whose single Boolean holds the server's result.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SendConfirmationEmailMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.SendConfirmationEmailMutation_VariablesAdapter
import it.galvenex.sl.query.selections.SendConfirmationEmailMutationSelections

/**
 * A mutation for sending a confirmation email for a transaction
 */
data class SendConfirmationEmailMutation(
  val transactionId: String,
  val email: String,
  val country: String
) : Mutation<SendConfirmationEmailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the variables adapter can write all three constructor values.
    SendConfirmationEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendConfirmationEmailMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type)
      .selections(SendConfirmationEmailMutationSelections.__root).build()

  /**
   * The result is a non-null Boolean, unlike the nullable fields of the associate query.
   */
  data class Data(
    val sendConfirmationEmail: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fe49b802506700a16bc1de08e8aaa920380c5a78fd292e4abf4588beb407f6b7"

    /**
     * Escaping each dollar keeps the three variable markers literal for GraphQL. Declaring them
     * String! matches the non-null constructor parameters.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SendConfirmationEmail(\$transactionId: String!, \$email: String!, \$country: String!) {" +
          " sendConfirmationEmail(transactionId: \$transactionId, email: \$email, country: \$country)" +
          " }"

    /**
     * This name drops the Mutation suffix of the class name. It must equal the operation name
     * inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SendConfirmationEmail"
  }
}
