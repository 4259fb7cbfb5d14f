/*
 * Converts the StoreElement fragment and its nested Hour entries between JSON and Kotlin objects
 * for the Apollo GraphQL runtime. Each fromJson loops on selectName against its own RESPONSE_NAMES
 * list, sends the value at the returned index to a scalar, list or nested adapter, and stops once
 * the index falls outside its when branches. The StoreElement adapter hands the hours array to the
 * Hour adapter through obj(). Each toJson writes every field name in one fixed order. Neither
 * adapter begins or ends a JSON object itself, so the caller or obj() must place the reader or
 * writer inside one.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Silences warnings about the shapes used below, such as locals typed explicitly and members that
 * may go unused.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "unused")
object StoreElementImpl_ResponseAdapter {
  /**
   * The adapter for the whole store record, both reading and writing.
   */
  object StoreElement : Adapter<it.galvenex.sl.query.fragment.StoreElement> {
    /**
     * Every local starts as null, so a key that never arrives stays null until the constructor
     * call below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.StoreElement {
      var jdacode: String? = null
      var name: String? = null
      var phone: String? = null
      var fax: String? = null
      var email: String? = null
      var street: String? = null
      var city: String? = null
      var zip: String? = null
      var country: String? = null
      var countryISO: String? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var openingHours: String? = null
      var closingHours: String? = null
      var pictures: List<String>? = null
      var distanceFromUser: Double? = null
      var hours: List<it.galvenex.sl.query.fragment.StoreElement.Hour?>? = null
      var isMyStore: Boolean? = null
      var preferred: Boolean? = null
      var isOpenNow: Boolean? = null
      var requestAppointmentForToday: Boolean? = null

      // Keys may come in any order, because each branch is chosen by the key's index and not by
      // its position in the stream. If a key appears twice, the later value overwrites the earlier
      // one. For example, the key "city" gives index 6, and the branch reads it with
      // StringAdapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null StringAdapter is used only for jdacode, name, street, city, zip and
          // country, which are the six fields asserted non-null when the object is built.
          0 -> jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fax = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> zip = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> countryISO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> openingHours = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> closingHours = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers build from the inside out: elements are non-null strings, but the whole
          // list may be null.
          14 -> pictures = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          15 -> distanceFromUser = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers build from the inside out: each Hour object, then a nullable element,
          // then a list, then a nullable list. Both [null, {...}] and a null hours field are
          // therefore accepted.
          16 -> hours = Hour.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> isMyStore = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> preferred = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> isOpenNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> requestAppointmentForToday = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! assertions on the six required fields throw a NullPointerException if any of those
      // keys was absent from the JSON. The other fields pass through as null.
      return it.galvenex.sl.query.fragment.StoreElement(
        jdacode = jdacode!!,
        name = name!!,
        phone = phone,
        fax = fax,
        email = email,
        street = street!!,
        city = city!!,
        zip = zip!!,
        country = country!!,
        countryISO = countryISO,
        latitude = latitude,
        longitude = longitude,
        openingHours = openingHours,
        closingHours = closingHours,
        pictures = pictures,
        distanceFromUser = distanceFromUser,
        hours = hours,
        isMyStore = isMyStore,
        preferred = preferred,
        isOpenNow = isOpenNow,
        requestAppointmentForToday = requestAppointmentForToday
      )
    }

    /**
     * Writes all 21 fields, including null ones. The nullable adapters emit an explicit JSON null
     * rather than leaving the key out, so the output always has the full key set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.StoreElement,
    ) {
      // Names are written in the same order as RESPONSE_NAMES, so reading this output back hits
      // the branches in order 0 to 20.
      writer.name("jdacode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("fax")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fax)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("zip")
      StringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("countryISO")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryISO)
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("openingHours")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openingHours)
      writer.name("closingHours")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closingHours)
      writer.name("pictures")
      // Mirrors the read path: a possibly null list of non-null strings.
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("distanceFromUser")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceFromUser)
      writer.name("hours")
      // Uses the same wrapper chain as fromJson, so null elements and a null list both round-trip.
      Hour.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hours)
      writer.name("isMyStore")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMyStore)
      writer.name("preferred")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferred)
      writer.name("isOpenNow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpenNow)
      writer.name("requestAppointmentForToday")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requestAppointmentForToday)
    }

    /**
     * A key's position in this list is the number matched in the when above. For example, "zip"
     * sits at index 7. Inserting or reordering entries without renumbering the branches would send
     * values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("jdacode", "name", "phone", "fax", "email",
        "street", "city", "zip", "country", "countryISO", "latitude", "longitude", "openingHours",
        "closingHours", "pictures", "distanceFromUser", "hours", "isMyStore", "preferred",
        "isOpenNow", "requestAppointmentForToday")
  }

  /**
   * Reads and writes one opening-hours entry. All four fields are nullable, so a missing key
   * simply leaves that field null and never throws.
   */
  object Hour : Adapter<it.galvenex.sl.query.fragment.StoreElement.Hour> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.StoreElement.Hour {
      var dayOfWeek: String? = null
      var from: String? = null
      var isOpen: Boolean? = null
      var to: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dayOfWeek = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> from = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> to = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No assertions are needed here, since every Hour property accepts null.
      return it.galvenex.sl.query.fragment.StoreElement.Hour(
        dayOfWeek = dayOfWeek,
        from = from,
        isOpen = isOpen,
        to = to
      )
    }

    /**
     * Writes all four keys, using explicit nulls for absent values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.StoreElement.Hour,
    ) {
      writer.name("dayOfWeek")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)
      writer.name("from")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("isOpen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
      writer.name("to")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.to)
    }

    /**
     * Indices 0 to 3 match the branches in this adapter's fromJson. This list is separate from the
     * StoreElement list with the same name.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dayOfWeek", "from", "isOpen", "to")
  }
}
