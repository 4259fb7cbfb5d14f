/*
 * Maps JSON to and from the UserElement fragment model and its nested types (Email, Phone,
 * Address, Size, AvailableSections, PreferredStore, SaleAssociate) using Apollo Kotlin adapters.
 * Each nested object pairs a RESPONSE_NAMES list with a fromJson that streams field names through
 * selectName, stores each value in a local variable and then builds the model, and with a toJson
 * that writes the same keys in a fixed order. Nested objects, lists and nulls are handled by
 * composing adapters with obj(), list() and nullable(). PreferredStore reads its object twice,
 * rewinding the reader so the StoreElement fragment adapter can parse the same fields.
 */
package it.galvenex.sl.query.fragment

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

/**
 * Holds no mutable state of its own: every value parsed lives in the local variables of a single
 * fromJson call, so the same singleton adapters serve every read and write.
 */
public object UserElementImpl_ResponseAdapter {
  /**
   * fromJson and toJson here work on the fields of an object that the caller has already opened;
   * neither calls beginObject or endObject, which is what the obj() wrappers used below supply for
   * the nested types.
   */
  public object UserElement : Adapter<it.galvenex.sl.query.fragment.UserElement> {
    /**
     * The position of each name is the branch number in fromJson's when, so the list and the
     * branches must change together; "salutation" sits at index 4, and branch 4 reads it with the
     * Salutation adapter, so moving a name without renumbering would parse values into the wrong
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "personContactId",
      "firstName",
      "lastName",
      "salutation",
      "notificationsActive",
      "notificationsEmailActive",
      "notificationsSMSActive",
      "birthday",
      "gender",
      "appLanguage",
      "segmentation",
      "lightSegmentation",
      "profilePhotoPresignedUrl",
      "getStreamUserId",
      "countryISO",
      "getStreamToken",
      "getStreamUserSAId",
      "emails",
      "phones",
      "addresses",
      "sizes",
      "country",
      "regionCode",
      "availableSections",
      "preferredStore",
      "policyFlags",
      "typology"
    )

    /**
     * Every field starts as null and is filled only if its key shows up, so the result has nulls
     * for absent keys; unlike the nested adapters with required fields, this one never rejects a
     * missing key, since all 28 constructor arguments accept null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement {
      var id: String? = null
      var personContactId: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var salutation: Salutation? = null
      var notificationsActive: Boolean? = null
      var notificationsEmailActive: Boolean? = null
      var notificationsSMSActive: Boolean? = null
      var birthday: Date? = null
      var gender: Gender? = null
      var appLanguage: String? = null
      var segmentation: String? = null
      var lightSegmentation: String? = null
      var profilePhotoPresignedUrl: String? = null
      var getStreamUserId: String? = null
      var countryISO: String? = null
      var getStreamToken: String? = null
      var getStreamUserSAId: String? = null
      var emails: List<it.galvenex.sl.query.fragment.UserElement.Email>? = null
      var phones: List<it.galvenex.sl.query.fragment.UserElement.Phone>? = null
      var addresses: List<it.galvenex.sl.query.fragment.UserElement.Address>? = null
      var sizes: List<it.galvenex.sl.query.fragment.UserElement.Size>? = null
      var country: String? = null
      var regionCode: String? = null
      var availableSections: it.galvenex.sl.query.fragment.UserElement.AvailableSections? = null
      var preferredStore: it.galvenex.sl.query.fragment.UserElement.PreferredStore? = null
      var policyFlags: List<Boolean>? = null
      var typology: String? = null

      // JSON key order does not matter here, because each key is dispatched by its index and not
      // by where it appears; for an object holding only "birthday" and then "id", selectName
      // yields 8 and then 0 before the loop ends.
      while (true) {
        // selectName returns the position of the next field's name in RESPONSE_NAMES; any other
        // result, such as when the object has no more fields, falls to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> personContactId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as a Kotlin null before the enum adapter is
          // consulted, so only non-null values reach Salutation_ResponseAdapter.
          4 -> salutation = Salutation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> notificationsActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> notificationsEmailActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> notificationsSMSActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is looked up in customScalarAdapters by DateTime.type on each call,
          // so how a birthday string becomes a java.util.Date depends on what was registered for
          // that scalar rather than on this file.
          8 -> birthday = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          9 -> gender = Gender_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> appLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> segmentation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> lightSegmentation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> profilePhotoPresignedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> getStreamUserId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> countryISO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> getStreamToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> getStreamUserSAId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() allows the whole list to be null, while list() over obj() needs
          // each element to be a non-null JSON object parsed by the Email adapter.
          18 -> emails = Email.obj().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> phones = Phone.obj().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> addresses = Address.obj().list().nullable().fromJson(reader, customScalarAdapters)
          21 -> sizes = Size.obj().list().nullable().fromJson(reader, customScalarAdapters)
          22 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> availableSections = AvailableSections.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the preferredStore object, which PreferredStore.fromJson needs
          // because it calls reader.rewind() to read the same object a second time.
          25 -> preferredStore = PreferredStore.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but every element goes through the non-null
          // BooleanAdapter, so a null entry inside the array does not parse as a Boolean.
          26 -> policyFlags = BooleanAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          27 -> typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If a key appears twice in the JSON, the later value is the one passed here, because each
      // branch just reassigns its variable.
      return it.galvenex.sl.query.fragment.UserElement(
        id = id,
        personContactId = personContactId,
        firstName = firstName,
        lastName = lastName,
        salutation = salutation,
        notificationsActive = notificationsActive,
        notificationsEmailActive = notificationsEmailActive,
        notificationsSMSActive = notificationsSMSActive,
        birthday = birthday,
        gender = gender,
        appLanguage = appLanguage,
        segmentation = segmentation,
        lightSegmentation = lightSegmentation,
        profilePhotoPresignedUrl = profilePhotoPresignedUrl,
        getStreamUserId = getStreamUserId,
        countryISO = countryISO,
        getStreamToken = getStreamToken,
        getStreamUserSAId = getStreamUserSAId,
        emails = emails,
        phones = phones,
        addresses = addresses,
        sizes = sizes,
        country = country,
        regionCode = regionCode,
        availableSections = availableSections,
        preferredStore = preferredStore,
        policyFlags = policyFlags,
        typology = typology
      )
    }

    /**
     * Every key is written on each call, including those whose value is null, so the output always
     * holds all 28 names in RESPONSE_NAMES order, whatever order they were read in.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("personContactId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personContactId)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.salutation)
      writer.name("notificationsActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsActive)
      writer.name("notificationsEmailActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsEmailActive)
      writer.name("notificationsSMSActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsSMSActive)
      writer.name("birthday")
      // Uses the same DateTime lookup as fromJson, so a birthday written here can be read back
      // only if the registered adapter handles both directions.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.birthday)
      writer.name("gender")
      Gender_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
      writer.name("appLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appLanguage)
      writer.name("segmentation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.segmentation)
      writer.name("lightSegmentation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lightSegmentation)
      writer.name("profilePhotoPresignedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhotoPresignedUrl)
      writer.name("getStreamUserId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreamUserId)
      writer.name("countryISO")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryISO)
      writer.name("getStreamToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreamToken)
      writer.name("getStreamUserSAId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreamUserSAId)
      writer.name("emails")
      Email.obj().list().nullable().toJson(writer, customScalarAdapters, value.emails)
      writer.name("phones")
      Phone.obj().list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("addresses")
      Address.obj().list().nullable().toJson(writer, customScalarAdapters, value.addresses)
      writer.name("sizes")
      Size.obj().list().nullable().toJson(writer, customScalarAdapters, value.sizes)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("regionCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
      writer.name("availableSections")
      AvailableSections.obj().nullable().toJson(writer, customScalarAdapters, value.availableSections)
      writer.name("preferredStore")
      // Must keep obj(true) in step with fromJson, so that PreferredStore's fields and the
      // StoreElement fields it writes without a key of their own end up in a single buffered
      // object.
      PreferredStore.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferredStore)
      writer.name("policyFlags")
      BooleanAdapter.list().nullable().toJson(writer, customScalarAdapters, value.policyFlags)
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
    }
  }

  /**
   * Unlike the top-level adapter, this one has required fields: address, primary and
   * registrationEmail must all be present, while typology may be absent or null.
   */
  public object Email : Adapter<it.galvenex.sl.query.fragment.UserElement.Email> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "address",
      "primary",
      "typology",
      "registrationEmail"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.Email {
      var address: String? = null
      var primary: Boolean? = null
      var typology: EmailTypology? = null
      var registrationEmail: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so the value of "address" is expected to be a
          // string and not a JSON null.
          0 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> typology = EmailTypology_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> registrationEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing required key leaves its variable null, and !! then throws a
      // NullPointerException; for {"address":"a","primary":true} with no registrationEmail,
      // building the Email fails at registrationEmail!!.
      return it.galvenex.sl.query.fragment.UserElement.Email(
        address = address!!,
        primary = primary!!,
        typology = typology,
        registrationEmail = registrationEmail!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.Email
    ) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("primary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("typology")
      EmailTypology_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.typology)
      writer.name("registrationEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registrationEmail)
    }
  }

  /**
   * Every Phone field is read with a nullable adapter, so an empty JSON object yields a Phone
   * whose four fields are all null.
   */
  public object Phone : Adapter<it.galvenex.sl.query.fragment.UserElement.Phone> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "prefix",
      "number",
      "primary",
      "type"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.Phone {
      var prefix: String? = null
      var number: String? = null
      var primary: Boolean? = null
      var type: PhoneTypology? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = PhoneTypology_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! appears here, so a phone entry with missing keys is accepted rather than rejected.
      return it.galvenex.sl.query.fragment.UserElement.Phone(
        prefix = prefix,
        number = number,
        primary = primary,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.Phone
    ) {
      writer.name("prefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("primary")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("type")
      PhoneTypology_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads an address in which 8 of the 16 fields are required (name, primary, type, line1, line2,
   * zipCode, city, country) and the others may be absent or null.
   */
  public object Address : Adapter<it.galvenex.sl.query.fragment.UserElement.Address> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "primary",
      "type",
      "typeEnum",
      "line1",
      "line2",
      "floorAptN",
      "building",
      "block",
      "district",
      "poBox",
      "zipCode",
      "city",
      "state",
      "province",
      "country"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.Address {
      var name: String? = null
      var primary: Boolean? = null
      var type: String? = null
      var typeEnum: AddressTypology? = null
      var line1: String? = null
      var line2: String? = null
      var floorAptN: String? = null
      var building: String? = null
      var block: String? = null
      var district: String? = null
      var poBox: String? = null
      var zipCode: String? = null
      var city: String? = null
      var state: String? = null
      var province: String? = null
      var country: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> primary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // The type string and the typeEnum value are read from separate keys and kept
          // independently; nothing here derives one from the other or checks that they agree.
          3 -> typeEnum = AddressTypology_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> line1 = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> line2 = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> floorAptN = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> building = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> block = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> district = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> poBox = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> province = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! below matches a field read with a non-null adapter in the loop; an address without
      // "zipCode" throws at zipCode!! even when all the other keys are present.
      return it.galvenex.sl.query.fragment.UserElement.Address(
        name = name!!,
        primary = primary!!,
        type = type!!,
        typeEnum = typeEnum,
        line1 = line1!!,
        line2 = line2!!,
        floorAptN = floorAptN,
        building = building,
        block = block,
        district = district,
        poBox = poBox,
        zipCode = zipCode!!,
        city = city!!,
        state = state,
        province = province,
        country = country!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.Address
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("primary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("typeEnum")
      AddressTypology_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.typeEnum)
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

  /**
   * Both keys are required: a size entry missing "type" or "value" fails at the !! below.
   */
  public object Size : Adapter<it.galvenex.sl.query.fragment.UserElement.Size> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "value"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.Size {
      var type: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The local variable named value holds the parsed "value" field; it is passed as the
      // constructor's value argument, not the adapter's toJson parameter.
      return it.galvenex.sl.query.fragment.UserElement.Size(
        type = type!!,
        value = value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.Size
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Every section flag is a nullable Boolean, so an absent flag and an explicit JSON null both
   * come out as null, not false.
   */
  public object AvailableSections : Adapter<it.galvenex.sl.query.fragment.UserElement.AvailableSections> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "addToTryOn",
      "loveWallSection",
      "myTickets",
      "newArrivals",
      "preferredStoreSelection",
      "skuAvailabilities",
      "chat",
      "trunkshow",
      "tenthLife"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.AvailableSections {
      var addToTryOn: Boolean? = null
      var loveWallSection: Boolean? = null
      var myTickets: Boolean? = null
      var newArrivals: Boolean? = null
      var preferredStoreSelection: Boolean? = null
      var skuAvailabilities: Boolean? = null
      var chat: Boolean? = null
      var trunkshow: Boolean? = null
      var tenthLife: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addToTryOn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> loveWallSection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> myTickets = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> newArrivals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> preferredStoreSelection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> skuAvailabilities = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> chat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> trunkshow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> tenthLife = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Flags absent from the JSON stay null in the result, leaving it to the caller to decide
      // whether null means hidden or unknown.
      return it.galvenex.sl.query.fragment.UserElement.AvailableSections(
        addToTryOn = addToTryOn,
        loveWallSection = loveWallSection,
        myTickets = myTickets,
        newArrivals = newArrivals,
        preferredStoreSelection = preferredStoreSelection,
        skuAvailabilities = skuAvailabilities,
        chat = chat,
        trunkshow = trunkshow,
        tenthLife = tenthLife
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.AvailableSections
    ) {
      writer.name("addToTryOn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addToTryOn)
      writer.name("loveWallSection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loveWallSection)
      writer.name("myTickets")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.myTickets)
      writer.name("newArrivals")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newArrivals)
      writer.name("preferredStoreSelection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferredStoreSelection)
      writer.name("skuAvailabilities")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.skuAvailabilities)
      writer.name("chat")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.chat)
      writer.name("trunkshow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trunkshow)
      writer.name("tenthLife")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.tenthLife)
    }
  }

  /**
   * Combines two views of one JSON object: its own two fields, plus a StoreElement fragment parsed
   * from the same fields through StoreElementImpl_ResponseAdapter.
   */
  public object PreferredStore : Adapter<it.galvenex.sl.query.fragment.UserElement.PreferredStore> {
    /**
     * Only two names are listed here; the loop ends at the first field that is not among them, and
     * all store fields are read by the StoreElement adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "saleAssociates"
    )

    /**
     * The order of steps matters: this loop runs first, then the reader is rewound, then
     * StoreElement parses, and that rewind works only because the caller wraps this adapter with
     * obj(true).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.PreferredStore {
      var __typename: String? = null
      // The outer list may be null, and so may each element, because SaleAssociate is wrapped in
      // nullable() before list().
      var saleAssociates: List<it.galvenex.sl.query.fragment.UserElement.SaleAssociate?>? = null
      // Declared as val with no initial value, so Kotlin requires exactly one assignment, made
      // after the rewind.
      val storeElement: StoreElement

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrapper order sets which nulls are allowed: the inner nullable() accepts null
          // entries inside the array, and the outer one accepts a null array.
          1 -> saleAssociates = SaleAssociate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      storeElement = StoreElementImpl_ResponseAdapter.StoreElement.fromJson(reader, customScalarAdapters)

      // __typename is required: a preferredStore object without it throws at __typename!! even if
      // the StoreElement parse succeeded.
      return it.galvenex.sl.query.fragment.UserElement.PreferredStore(
        __typename = __typename!!,
        saleAssociates = saleAssociates,
        storeElement = storeElement
      )
    }

    /**
     * Writes the two own fields first and then lets StoreElement write its fields into the same
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.PreferredStore
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("saleAssociates")
      SaleAssociate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.saleAssociates)
      // No writer.name call comes before this line, so the StoreElement fields are written as keys
      // of this object rather than nested under a key of their own, matching how fromJson read
      // them from the same object.
      StoreElementImpl_ResponseAdapter.StoreElement.toJson(writer, customScalarAdapters, value.storeElement)
    }
  }

  /**
   * Every SaleAssociate field is nullable, so any subset of keys, or none at all, still yields a
   * SaleAssociate.
   */
  public object SaleAssociate : Adapter<it.galvenex.sl.query.fragment.UserElement.SaleAssociate> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "firstname",
      "lastname",
      "email",
      "saCode",
      "storeCode",
      "phoneNumber",
      "picture",
      "role",
      "title",
      "bio",
      "spokenLanguages",
      "departments",
      "isMyStylist",
      "preferred"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.UserElement.SaleAssociate {
      var firstname: String? = null
      var lastname: String? = null
      var email: String? = null
      var saCode: String? = null
      var storeCode: String? = null
      var phoneNumber: String? = null
      var picture: String? = null
      var role: String? = null
      var title: String? = null
      var bio: String? = null
      var spokenLanguages: List<String?>? = null
      var departments: List<String?>? = null
      var isMyStylist: Boolean? = null
      var preferred: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> saCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> storeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> picture = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each language in it may be null, so ["it", null] parses to a
          // two-element list whose second entry is null.
          10 -> spokenLanguages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> departments = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          12 -> isMyStylist = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> preferred = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Absent keys pass null through; as with the other adapters, a repeated key keeps only its
      // last value.
      return it.galvenex.sl.query.fragment.UserElement.SaleAssociate(
        firstname = firstname,
        lastname = lastname,
        email = email,
        saCode = saCode,
        storeCode = storeCode,
        phoneNumber = phoneNumber,
        picture = picture,
        role = role,
        title = title,
        bio = bio,
        spokenLanguages = spokenLanguages,
        departments = departments,
        isMyStylist = isMyStylist,
        preferred = preferred
      )
    }

    /**
     * Writes all 14 keys in RESPONSE_NAMES order, with nulls written explicitly, so a round trip
     * keeps every key even when the input left some out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.UserElement.SaleAssociate
    ) {
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("saCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.saCode)
      writer.name("storeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("picture")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("bio")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
      writer.name("spokenLanguages")
      // Uses the same nullable-element list adapter as fromJson, so null entries in
      // spokenLanguages are written back as JSON nulls.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.spokenLanguages)
      writer.name("departments")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.departments)
      writer.name("isMyStylist")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMyStylist)
      writer.name("preferred")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferred)
    }
  }
}
