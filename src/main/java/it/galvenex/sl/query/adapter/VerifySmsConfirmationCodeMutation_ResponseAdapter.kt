/*
 * Converts the JSON response of the SMS code verification mutation into
 * VerifySmsConfirmationCodeMutation model objects, and writes those objects back to JSON. Data
 * reads the single top-level field and hands the nested object to VerifySmsCode. VerifySmsCode in
 * turn hands each entry of its emails array to Email, so parsing runs top-down through the three
 * adapters. Each fromJson collects fields into local variables in whatever order the JSON supplies
 * them, and builds the model only after the object has been read to its end. Each toJson writes
 * its fields in the fixed order of its RESPONSE_NAMES list.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.VerifySmsConfirmationCodeMutation
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.adapter.Gender_ResponseAdapter
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter
import java.util.Date

object VerifySmsConfirmationCodeMutation_ResponseAdapter {
  object Data : Adapter<VerifySmsConfirmationCodeMutation.Data> {
    /**
     * The position of a name in this list is its case number in the when block of fromJson, so
     * reordering entries without renumbering the cases would send values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("verifySmsCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifySmsConfirmationCodeMutation.Data {
      // Stays null both when the field is absent and when its JSON value is null; the model
      // accepts either, so neither case raises an error.
      var _verifySmsCode: VerifySmsConfirmationCodeMutation.VerifySmsCode? = null
      // Loops until selectName reports no further matching name; if a key appears twice, the later
      // value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes VerifySmsCode open and close the nested JSON object around its fields, and
          // nullable() turns a JSON null into a Kotlin null without entering the object.
          0 -> _verifySmsCode = VerifySmsCode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VerifySmsConfirmationCodeMutation.Data(
        verifySmsCode = _verifySmsCode
      )
    }

    /**
     * Writes only the name/value pair and no surrounding braces, so the caller must already have
     * opened the enclosing object, just as fromJson expects to receive an object that is already
     * open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifySmsConfirmationCodeMutation.Data,
    ) {
      writer.name("verifySmsCode")
      VerifySmsCode.obj().nullable().toJson(writer, customScalarAdapters, value.verifySmsCode)
    }
  }

  object VerifySmsCode : Adapter<VerifySmsConfirmationCodeMutation.VerifySmsCode> {
    /**
     * Seventeen names, indexed 0 to 16, which match the seventeen cases in fromJson and the
     * seventeen writes in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "firstName", "lastName", "salutation", "birthday", "gender", "country", "regionCode", "policyFlags", "profilePhotoPresignedUrl", "notificationsActive", "notificationsSMSActive", "notificationsEmailActive", "appLanguage", "updateDate", "countryISO", "emails")

    /**
     * Only __typename is required; every other field may be missing or null and then reaches the
     * model as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifySmsConfirmationCodeMutation.VerifySmsCode {
      var __typename: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var salutation: Salutation? = null
      var birthday: Date? = null
      var gender: Gender? = null
      var country: String? = null
      var regionCode: String? = null
      var policyFlags: List<Boolean>? = null
      var profilePhotoPresignedUrl: String? = null
      var notificationsActive: Boolean? = null
      var notificationsSMSActive: Boolean? = null
      var notificationsEmailActive: Boolean? = null
      var appLanguage: String? = null
      var updateDate: Date? = null
      var countryISO: String? = null
      var emails: List<VerifySmsConfirmationCodeMutation.Email>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-nullable StringAdapter, unlike the other string fields, because the model
          // requires a type name.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> salutation = Salutation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The conversion to Date is done by whatever adapter is registered for the DateTime
          // scalar in customScalarAdapters. The same lookup is repeated for updateDate and in
          // toJson, so reading and writing both go through the registered conversion.
          4 -> birthday = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> gender = Gender_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element goes through the non-nullable
          // BooleanAdapter, so entries are expected to be plain true or false values.
          8 -> policyFlags = BooleanAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          9 -> profilePhotoPresignedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> notificationsActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> notificationsSMSActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> notificationsEmailActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> appLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> updateDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          15 -> countryISO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Email parses each array element as an object, and the array as a whole may be null.
          16 -> emails = Email.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response lacked __typename, so a missing
      // type name aborts parsing of the whole object.
      return VerifySmsConfirmationCodeMutation.VerifySmsCode(
        __typename = __typename!!,
        firstName = firstName,
        lastName = lastName,
        salutation = salutation,
        birthday = birthday,
        gender = gender,
        country = country,
        regionCode = regionCode,
        policyFlags = policyFlags,
        profilePhotoPresignedUrl = profilePhotoPresignedUrl,
        notificationsActive = notificationsActive,
        notificationsSMSActive = notificationsSMSActive,
        notificationsEmailActive = notificationsEmailActive,
        appLanguage = appLanguage,
        updateDate = updateDate,
        countryISO = countryISO,
        emails = emails
      )
    }

    /**
     * Emits the fields in RESPONSE_NAMES order and writes null values through the nullable
     * adapters rather than skipping them, so every key appears in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifySmsConfirmationCodeMutation.VerifySmsCode,
    ) {
      // Each writer.name call must be followed by exactly one value write; dropping or swapping
      // one of these pairs would attach values to the wrong keys.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.salutation)
      writer.name("birthday")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.birthday)
      writer.name("gender")
      Gender_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("regionCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
      writer.name("policyFlags")
      BooleanAdapter.list().nullable().toJson(writer, customScalarAdapters, value.policyFlags)
      writer.name("profilePhotoPresignedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhotoPresignedUrl)
      writer.name("notificationsActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsActive)
      writer.name("notificationsSMSActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsSMSActive)
      writer.name("notificationsEmailActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsEmailActive)
      writer.name("appLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appLanguage)
      writer.name("updateDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updateDate)
      writer.name("countryISO")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryISO)
      writer.name("emails")
      // Email.obj() opens and closes one JSON object per element, so Email.toJson itself writes
      // only the inner fields.
      Email.obj().list().nullable().toJson(writer, customScalarAdapters, value.emails)
    }
  }

  object Email : Adapter<VerifySmsConfirmationCodeMutation.Email> {
    /**
     * The model requires all three fields, so fromJson fails if any of them is absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("primary", "registrationEmail", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifySmsConfirmationCodeMutation.Email {
      var primary: Boolean? = null
      var registrationEmail: Boolean? = null
      var address: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both flags use the non-nullable BooleanAdapter, unlike the nullable notification flags
          // of VerifySmsCode.
          0 -> primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> registrationEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException for a missing field; for example, an entry that
      // holds only address and primary fails on registrationEmail.
      return VerifySmsConfirmationCodeMutation.Email(
        primary = primary!!,
        registrationEmail = registrationEmail!!,
        address = address!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifySmsConfirmationCodeMutation.Email,
    ) {
      writer.name("primary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("registrationEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registrationEmail)
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
    }
  }
}
