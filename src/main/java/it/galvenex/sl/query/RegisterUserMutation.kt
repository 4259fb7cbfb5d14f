/*
 * Wraps the GraphQL registerUser mutation for the Apollo Kotlin client. The constructor holds the
 * fourteen variables, serializeVariables hands them to the generated variables adapter, and
 * adapter() parses the reply into Data, which has one nullable registerUser string. document(),
 * id() and name() all return the companion constants, so the text sent, the identifier and the
 * name stay in one place. The document's variable list mirrors the constructor: required
 * properties map to `!` types, while the Optional ones are nullable types there.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.RegisterUserMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.RegisterUserMutation_VariablesAdapter
import it.galvenex.sl.query.selections.RegisterUserMutationSelections
import it.galvenex.sl.type.Mutation
import it.galvenex.sl.type.Salutation

/**
 * state, phonePrefix and phoneNumber default to Optional.Absent, which Apollo keeps apart from
 * Optional.Present(null). The other eleven properties have no default, so callers must supply each
 * of them.
 */
data class RegisterUserMutation(
  val uuid: String,
  val transactionId: String,
  val firstName: String,
  val lastName: String,
  val salutation: Salutation,
  val email: String,
  val country: String,
  val state: Optional<String?> = Optional.Absent,
  val policyFlags: List<Boolean>,
  val phonePrefix: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val password: String,
  val appLanguage: String,
  val confirmedPassword: String
) : Mutation<RegisterUserMutation.Data> {
  data class Data(
    val registerUser: String?
  ) : Mutation.Data

  /**
   * obj(false) turns the generated field adapter into an object adapter that does not buffer the
   * JSON.
   */
  override fun adapter(): Adapter<Data> = RegisterUserMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
  )
  .selections(RegisterUserMutationSelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RegisterUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "5cb1a188cd069437af8f7b52b81cfb973ab3912136ff6b24228f07ec150a32b2"

    const val OPERATION_NAME: String = "registerUserMutation"

    /**
     * This is a getter, so the string is built on each access with OPERATION_NAME interpolated.
     * For example, $policyFlags: [Boolean!]! matches List<Boolean>, a non-null list of non-null
     * items, and $state: String has no `!` because state is Optional.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ${OPERATION_NAME}(\$uuid: String!, \$transactionId: String!, \$firstName: String!, \$lastName: String!, \$salutation: Salutation!, \$email: String!, \$country: String!, \$state: String, \$policyFlags: [Boolean!]!, \$phonePrefix: String, \$phoneNumber: String, \$password: String!, \$appLanguage: String!, \$confirmedPassword: String!) { registerUser(uuid: \$uuid, transactionId: \$transactionId, firstName: \$firstName, lastName: \$lastName, salutation: \$salutation, email: \$email, country: \$country, state: \$state, policyFlags: \$policyFlags, phonePrefix: \$phonePrefix, phoneNumber: \$phoneNumber, password: \$password, appLanguage: \$appLanguage, confirmedPassword: \$confirmedPassword) }"
  }
}
