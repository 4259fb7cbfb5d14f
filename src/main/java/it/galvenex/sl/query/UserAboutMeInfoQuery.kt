/*
 * Describes a GraphQL query that fetches the signed-in user's profile, optionally filtered by an
 * updateDate variable, and maps the reply into nested data classes. The Apollo runtime reads the
 * operation id, text and name from this class. It hands variable writing to the variables adapter
 * and response parsing to the response adapter. The root field's selections describe the same
 * shape for Apollo's normalized cache.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserAboutMeInfoQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.UserAboutMeInfoQuery_VariablesAdapter
import it.galvenex.sl.query.selections.UserAboutMeInfoQuerySelections
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.type.Salutation

import java.util.Date

/**
 * updateDate defaults to Optional.Absent, which Apollo treats as an omitted variable, unlike
 * Optional.Present(null), which sends an explicit null.
 */
data class UserAboutMeInfoQuery(val updateDate: Optional<Date?> = Optional.Absent) : Query<UserAboutMeInfoQuery.Data> {
  data class Email(
    val address: String,
    val primary: Boolean,
    val typology: EmailTypology?,
    val registrationEmail: Boolean
  )

  data class Phone(
    val prefix: String?,
    val number: String?,
    val primary: Boolean?,
    val type: PhoneTypology?
  )

  /**
   * Name, type, both lines, zip code, city and country are non-null, so the response must include
   * them for parsing to succeed.
   */
  data class Address(
    val name: String,
    val primary: Boolean,
    val type: String,
    val typeEnum: AddressTypology?,
    val line1: String,
    val line2: String,
    val floorAptN: String?,
    val building: String?,
    val block: String?,
    val district: String?,
    val poBox: String?,
    val zipCode: String,
    val city: String,
    val state: String?,
    val province: String?,
    val country: String
  )

  data class User(
    val firstName: String?,
    val lastName: String?,
    val salutation: Salutation?,
    val birthday: Date?,
    val gender: Gender?,
    val appLanguage: String?,
    val profilePhotoPresignedUrl: String?,
    val emails: List<Email>?,
    val phones: List<Phone>?,
    val addresses: List<Address>?,
    val policyFlags: List<Boolean>?,
    val typology: String?
  )

  /**
   * user is nullable, so a response with a null user gives Data(user = null) rather than a parse
   * failure.
   */
  data class Data(
    val user: User?
  ) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserAboutMeInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-level adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = UserAboutMeInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The selections are rooted at the schema's Query type, matching the text in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      it.galvenex.sl.type.Query.type).selections(UserAboutMeInfoQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "0bab630c8647713ce49fdb33e4391a693c461d9d0f7b800b6df07fb936010f62"

    // ${'$'} puts a literal dollar sign in the raw string, since a bare $ would start a Kotlin
    // template.
    val OPERATION_DOCUMENT: String
      get() = """query UserAboutMeInfoQuery(${'$'}updateDate: DateTime) { user(updateDate: ${'$'}updateDate) { firstName lastName salutation birthday gender appLanguage profilePhotoPresignedUrl emails { address primary typology registrationEmail } phones { prefix number primary type } addresses { name primary type typeEnum line1 line2 floorAptN building block district poBox zipCode city state province country } policyFlags typology } }"""

    const val OPERATION_NAME: String = "UserAboutMeInfoQuery"
  }
}
