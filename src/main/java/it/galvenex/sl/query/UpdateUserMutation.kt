/*
 * Describes the GraphQL updateUser mutation for Apollo Kotlin. The constructor holds the
 * variables, serializeVariables hands them to the generated variables adapter, and adapter()
 * decodes the reply into Data. id(), document() and name() return the companion constants, and
 * rootField() builds the response field tree from the generated selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.UpdateUserMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateUserMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UpdateUserMutationSelections
import it.galvenex.sl.type.AddressInput
import it.galvenex.sl.type.EmailInput
import it.galvenex.sl.type.Mutation
import it.galvenex.sl.type.PhoneInput
import it.galvenex.sl.type.Salutation

/**
 * Every variable defaults to Optional.Absent, Apollo's marker for a variable that is not supplied,
 * which differs from Optional.Present(null), so a caller sets only the fields it wants to send.
 * birthday is typed Any? because the document declares it with the DateTime scalar, so the value's
 * form is not checked at compile time.
 */
data class UpdateUserMutation(
  val birthday: Optional<Any?> = Optional.Absent,
  val salutation: Optional<Salutation?> = Optional.Absent,
  val emails: Optional<List<EmailInput>?> = Optional.Absent,
  val phones: Optional<List<PhoneInput>?> = Optional.Absent,
  val addresses: Optional<List<AddressInput>?> = Optional.Absent,
  val notificationOn: Optional<Boolean?> = Optional.Absent,
  val notificationEmailOn: Optional<Boolean?> = Optional.Absent,
  val notificationSMSOn: Optional<Boolean?> = Optional.Absent
) : Mutation<UpdateUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = Mutation.type)
        .selections(UpdateUserMutationSelections.__root)
        .build()
  }

  /**
   * updateUser is read as a nullable Boolean, so callers must handle null as well as true and
   * false.
   */
  data class Data(
    val updateUser: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "282588fdd1bf1f45abcf70828ce58ce6116896d27b4aefc711ce73235ca0e92f"

    const val OPERATION_NAME: String = "UpdateUserMutation"

    /**
     * The \$ escapes stop Kotlin string templates, so the text keeps literal GraphQL variable
     * references. The Kotlin names notificationOn, notificationEmailOn and notificationSMSOn feed
     * the server arguments notificationsOn, notificationsEmailOn and notificationsSMSOn.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateUserMutation(\$birthday: DateTime, \$salutation: Salutation, \$emails: [EmailInput!], \$phones: [PhoneInput!], \$addresses: [AddressInput!], \$notificationOn: Boolean, \$notificationEmailOn: Boolean, \$notificationSMSOn: Boolean) { updateUser(birthday: \$birthday, salutation: \$salutation, emails: \$emails, phones: \$phones, addresses: \$addresses, notificationsOn: \$notificationOn, notificationsEmailOn: \$notificationEmailOn, notificationsSMSOn: \$notificationSMSOn) }"
  }
}
