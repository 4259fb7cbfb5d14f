/*
 * Turns the JSON result of the email verification mutation into
 * VerifyEmailConfirmationCodeMutation objects and writes them back in the same shape. Data reads
 * "verifyEmailCode" through VerifyEmailCode, which reads seventeen profile fields and passes each
 * element of the "emails" array to Email. Each fromJson walks the keys and stores the fields in
 * local nullable variables, then builds the result once the loop ends, so the order of keys in the
 * JSON does not matter. Both DateTime fields depend on a Date adapter registered in the
 * CustomScalarAdapters passed in.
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

import it.galvenex.sl.query.VerifyEmailConfirmationCodeMutation
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.adapter.Gender_ResponseAdapter
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter

import java.util.Date

object VerifyEmailConfirmationCodeMutation_ResponseAdapter {
  object Data : Adapter<VerifyEmailConfirmationCodeMutation.Data> {
    /**
     * Only one key is expected, and a null or missing verifyEmailCode yields Data with
     * verifyEmailCode = null.
     */
    val RESPONSE_NAMES: List<String> = listOf("verifyEmailCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailConfirmationCodeMutation.Data {
      var verifyEmailCode: VerifyEmailConfirmationCodeMutation.VerifyEmailCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            verifyEmailCode =
              VerifyEmailCode.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VerifyEmailConfirmationCodeMutation.Data(
        verifyEmailCode = verifyEmailCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyEmailConfirmationCodeMutation.Data
    ) {
      writer.name("verifyEmailCode")
      // obj(false) writes the surrounding braces, and nullable() writes JSON null when
      // value.verifyEmailCode is null, so this method only emits the name.
      VerifyEmailCode.obj(false).nullable().toJson(writer, customScalarAdapters, value.verifyEmailCode)
    }
  }

  object VerifyEmailCode : Adapter<VerifyEmailConfirmationCodeMutation.VerifyEmailCode> {
    /**
     * The position of each name in this list is the index that the when branches in fromJson test.
     * Adding, removing or reordering a name means the branches must be renumbered to match; for
     * example, "birthday" sits at 4 and is read by branch 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "firstName",
        "lastName", "salutation", "birthday", "gender", "country", "regionCode", "policyFlags",
        "profilePhotoPresignedUrl", "notificationsActive", "notificationsSMSActive",
        "notificationsEmailActive", "appLanguage", "updateDate", "countryISO", "emails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailConfirmationCodeMutation.VerifyEmailCode {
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
      var emails: List<VerifyEmailConfirmationCodeMutation.Email>? = null
      // The loop ends on the first selectName result that is not 0 to 16. Until then each branch
      // overwrites its variable, so a key that appears twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other strings, __typename uses the non-null StringAdapter and is later
          // forced with !!, so a response without it throws NullPointerException when the object
          // is built.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> salutation = Salutation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // DateTime is not a built-in scalar. responseAdapterFor looks up the Date adapter that
          // the client registered for DateTime.type, and nullable() turns a JSON null into a null
          // Date.
          4 -> birthday =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> gender = Gender_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but its elements use BooleanAdapter, so [true, false] is
          // read while a null element such as [true, null] is not accepted.
          8 -> policyFlags = BooleanAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          9 -> profilePhotoPresignedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> notificationsActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> notificationsSMSActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> notificationsEmailActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> appLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> updateDate =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          15 -> countryISO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Email reads each array element as a whole object. A null array gives emails = null,
          // while an empty array gives an empty list.
          16 -> emails =
              Email.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is asserted non-null here; every other field passes on whatever the loop
      // found, null included.
      return VerifyEmailConfirmationCodeMutation.VerifyEmailCode(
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyEmailConfirmationCodeMutation.VerifyEmailCode
    ) {
      // Fields are written in RESPONSE_NAMES order with the same adapters that fromJson uses, so
      // the written JSON carries exactly the keys that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.salutation)
      writer.name("birthday")
      // Writing also needs the registered DateTime adapter, and a null birthday is written as JSON
      // null rather than left out.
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
      Email.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.emails)
    }
  }

  object Email : Adapter<VerifyEmailConfirmationCodeMutation.Email> {
    /**
     * All three fields are required: each uses a non-null adapter and is forced with !! below.
     */
    val RESPONSE_NAMES: List<String> = listOf("primary", "registrationEmail", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailConfirmationCodeMutation.Email {
      var primary: Boolean? = null
      var registrationEmail: Boolean? = null
      var address: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> registrationEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If an element lacks a key, for example {"primary": true, "address": "x"} with no
      // registrationEmail, that variable stays null and !! throws NullPointerException, which
      // fails the parse of the whole response.
      return VerifyEmailConfirmationCodeMutation.Email(
        primary = primary!!,
        registrationEmail = registrationEmail!!,
        address = address!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyEmailConfirmationCodeMutation.Email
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
