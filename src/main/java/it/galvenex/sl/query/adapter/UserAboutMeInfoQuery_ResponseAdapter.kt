/*
 * Converts the JSON data of the user profile query to and from its model objects, and back again.
 * Data reads the "user" key and hands the nested object to User, which in turn hands the "emails",
 * "phones" and "addresses" arrays to the Email, Phone and Address adapters, one element at a time.
 * Each fromJson collects fields into local variables in any key order, then builds the model once
 * the loop ends. The birthday field is read and written through whatever adapter is registered for
 * the DateTime scalar in customScalarAdapters, so that registration must exist before either
 * direction runs. Each toJson writes every key in the fixed order of RESPONSE_NAMES.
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

import it.galvenex.sl.query.UserAboutMeInfoQuery
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.adapter.AddressTypology_ResponseAdapter
import it.galvenex.sl.type.adapter.EmailTypology_ResponseAdapter
import it.galvenex.sl.type.adapter.Gender_ResponseAdapter
import it.galvenex.sl.type.adapter.PhoneTypology_ResponseAdapter
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter

import java.util.Date

// Model bundle common to all types uses in this operation
object UserAboutMeInfoQuery_ResponseAdapter {
  // Data
  object Data: Adapter<UserAboutMeInfoQuery.Data> {
    /**
     * The position of each name is the number that selectName returns, so this list and the when
     * branches in fromJson must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * The user stays null both when the key is absent and when the JSON value is null, because the
     * nested adapter is wrapped with nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAboutMeInfoQuery.Data {
      var _user: UserAboutMeInfoQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() runs the User adapter inside the nested JSON object, and nullable() lets a JSON
          // null through as a Kotlin null without calling User.fromJson.
          0 -> _user = UserAboutMeInfoQuery_ResponseAdapter.User.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserAboutMeInfoQuery.Data(
        user = _user
      )
    }

    /**
     * The "user" key is always written, and a null user becomes a JSON null rather than an omitted
     * key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAboutMeInfoQuery.Data) {
      writer.name("user")
      UserAboutMeInfoQuery_ResponseAdapter.User.obj().nullable().toJson(writer,
          customScalarAdapters, value.user)
    }
  }

  // User
  object User: Adapter<UserAboutMeInfoQuery.User> {
    /**
     * There are twelve names, at indices 0 to 11. Each index picks the branch of the same number
     * in fromJson, for example "birthday" at 3 and "typology" at 11.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "salutation", "birthday",
        "gender", "appLanguage", "profilePhotoPresignedUrl", "emails", "phones", "addresses",
        "policyFlags", "typology")

    /**
     * Every field is nullable and none is asserted with !!, so a response missing any of these
     * keys still yields a User with that field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAboutMeInfoQuery.User {
      var _firstName: String? = null
      var _lastName: String? = null
      var _salutation: Salutation? = null
      var _birthday: Date? = null
      var _gender: Gender? = null
      var _appLanguage: String? = null
      var _profilePhotoPresignedUrl: String? = null
      var _emails: List<UserAboutMeInfoQuery.Email>? = null
      var _phones: List<UserAboutMeInfoQuery.Phone>? = null
      var _addresses: List<UserAboutMeInfoQuery.Address>? = null
      var _policyFlags: List<Boolean>? = null
      var _typology: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _salutation = Salutation_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The adapter comes from the DateTime entry in customScalarAdapters, and nullable() maps
          // a JSON null to a null Date. The stored value is whatever Date that registered adapter
          // produces from the raw value.
          3 -> _birthday = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _gender = Gender_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _appLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _profilePhotoPresignedUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The emails value must be either null or an array. Each element is an object parsed by
          // Email, which fails on missing required keys as described there.
          7 -> _emails = UserAboutMeInfoQuery_ResponseAdapter.Email.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _phones = UserAboutMeInfoQuery_ResponseAdapter.Phone.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _addresses = UserAboutMeInfoQuery_ResponseAdapter.Address.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Only the list itself may be null. Each element goes through the non-nullable
          // BooleanAdapter, so [true, null] fails while a null list is accepted.
          10 -> _policyFlags = BooleanAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> _typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields whose keys never appeared keep their initial null from the declarations above.
      return UserAboutMeInfoQuery.User(
        firstName = _firstName,
        lastName = _lastName,
        salutation = _salutation,
        birthday = _birthday,
        gender = _gender,
        appLanguage = _appLanguage,
        profilePhotoPresignedUrl = _profilePhotoPresignedUrl,
        emails = _emails,
        phones = _phones,
        addresses = _addresses,
        policyFlags = _policyFlags,
        typology = _typology
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and null values are written as JSON
     * null rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAboutMeInfoQuery.User) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.salutation)
      writer.name("birthday")
      // Writing uses the same registered DateTime adapter as reading, so dates round-trip through
      // one conversion.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.birthday)
      writer.name("gender")
      Gender_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
      writer.name("appLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appLanguage)
      writer.name("profilePhotoPresignedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.profilePhotoPresignedUrl)
      writer.name("emails")
      UserAboutMeInfoQuery_ResponseAdapter.Email.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.emails)
      writer.name("phones")
      UserAboutMeInfoQuery_ResponseAdapter.Phone.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.phones)
      writer.name("addresses")
      UserAboutMeInfoQuery_ResponseAdapter.Address.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.addresses)
      writer.name("policyFlags")
      BooleanAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.policyFlags)
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
    }
  }

  // Email
  object Email: Adapter<UserAboutMeInfoQuery.Email> {
    /**
     * Four names, at indices 0 to 3. address, primary and registrationEmail are required by the !!
     * checks in fromJson, while typology may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("address", "primary", "typology", "registrationEmail")

    /**
     * Required fields start as null here and are only checked when the Email is built after the
     * loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAboutMeInfoQuery.Email {
      var _address: String? = null
      var _primary: Boolean? = null
      var _typology: EmailTypology? = null
      var _registrationEmail: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so a JSON null for "address" fails here instead of
          // producing a null.
          0 -> _address = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _typology = EmailTypology_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Like "primary", this uses the non-nullable BooleanAdapter, so a JSON null here fails
          // during reading.
          3 -> _registrationEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its key never appeared in the object. For
      // example, {"address":"a","primary":true} without "registrationEmail" fails here after the
      // other fields have been read.
      return UserAboutMeInfoQuery.Email(
        address = _address!!,
        primary = _primary!!,
        typology = _typology,
        registrationEmail = _registrationEmail!!
      )
    }

    /**
     * Nothing checks the values before writing; the required fields are non-null in the model, so
     * only typology can be written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAboutMeInfoQuery.Email) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("primary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("typology")
      EmailTypology_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.typology)
      writer.name("registrationEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registrationEmail)
    }
  }

  // Phone
  object Phone: Adapter<UserAboutMeInfoQuery.Phone> {
    /**
     * Four names, at indices 0 to 3. Unlike Email, every Phone field is read with a nullable
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("prefix", "number", "primary", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAboutMeInfoQuery.Phone {
      var _prefix: String? = null
      var _number: String? = null
      var _primary: Boolean? = null
      var _type: PhoneTypology? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter accepts a JSON null here, whereas Email's "primary" uses the
          // strict BooleanAdapter.
          2 -> _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = PhoneTypology_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! appears, so a phone object with none of these keys still builds a Phone with all
      // fields null.
      return UserAboutMeInfoQuery.Phone(
        prefix = _prefix,
        number = _number,
        primary = _primary,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAboutMeInfoQuery.Phone) {
      writer.name("prefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("primary")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("type")
      PhoneTypology_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  // Address
  object Address: Adapter<UserAboutMeInfoQuery.Address> {
    /**
     * Sixteen names, at indices 0 to 15, matching the when branches below. For example, "zipCode"
     * is at index 11 and "country" at index 15.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "primary", "type", "typeEnum", "line1", "line2",
        "floorAptN", "building", "block", "district", "poBox", "zipCode", "city", "state", "province",
        "country")

    /**
     * Eight fields are required and eight may be null. The split is fixed by which adapter each
     * branch uses and by the !! checks when the Address is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAboutMeInfoQuery.Address {
      var _name: String? = null
      var _primary: Boolean? = null
      var _type: String? = null
      var _typeEnum: AddressTypology? = null
      var _line1: String? = null
      var _line2: String? = null
      var _floorAptN: String? = null
      var _building: String? = null
      var _block: String? = null
      var _district: String? = null
      var _poBox: String? = null
      var _zipCode: String? = null
      var _city: String? = null
      var _state: String? = null
      var _province: String? = null
      var _country: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter branches (name, type, line1, line2, zipCode, city, country) reject a
          // JSON null while reading. NullableStringAdapter branches accept it.
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typeEnum = AddressTypology_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _line1 = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _line2 = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _floorAptN = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _building = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _block = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _district = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _poBox = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _province = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks cover name, primary, type, line1, line2, zipCode, city and country. For
      // example, an address object that lacks "city" is read in full and then throws
      // NullPointerException here.
      return UserAboutMeInfoQuery.Address(
        name = _name!!,
        primary = _primary!!,
        type = _type!!,
        typeEnum = _typeEnum,
        line1 = _line1!!,
        line2 = _line2!!,
        floorAptN = _floorAptN,
        building = _building,
        block = _block,
        district = _district,
        poBox = _poBox,
        zipCode = _zipCode!!,
        city = _city!!,
        state = _state,
        province = _province,
        country = _country!!
      )
    }

    /**
     * The output order follows RESPONSE_NAMES exactly. The optional fields are written as JSON
     * null when they are null, never omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAboutMeInfoQuery.Address) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("primary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("typeEnum")
      AddressTypology_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.typeEnum)
      writer.name("line1")
      StringAdapter.toJson(writer, customScalarAdapters, value.line1)
      writer.name("line2")
      StringAdapter.toJson(writer, customScalarAdapters, value.line2)
      writer.name("floorAptN")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.floorAptN)
      writer.name("building")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.building)
      writer.name("block")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.block)
      writer.name("district")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.district)
      writer.name("poBox")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poBox)
      writer.name("zipCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("province")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.province)
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
    }
  }
}
