/*
 * Writes StoresQuery's ten variables as JSON name/value pairs for the request; reading them back
 * throws. Every variable is optional and is emitted only when it holds Optional.Present. The fixed
 * output order is country, city, countryISO, the user latitude and longitude, the center latitude
 * and longitude, radius, then the two boolean filters. A query whose variables are all absent
 * writes no pairs at all.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.StoresQuery

public object StoresQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<StoresQuery> {
  /**
   * Variables are write-only, so parsing JSON into a StoresQuery is refused with an exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoresQuery,
  ) {
    // Absent leaves "country" out of the request entirely, whereas Present(null) sends it as an
    // explicit JSON null; every block below follows this rule.
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.country as Optional.Present<kotlin.String?>))
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.city as Optional.Present<kotlin.String?>))
    }
    if (value.countryISO is Optional.Present) {
      writer.name("countryISO")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.countryISO as Optional.Present<kotlin.String?>))
    }
    // Each coordinate is checked on its own, so a latitude can be sent without its matching
    // longitude.
    if (value.latitudeUser is Optional.Present) {
      writer.name("latitudeUser")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, (value.latitudeUser as Optional.Present<kotlin.Double?>))
    }
    if (value.longitudeUser is Optional.Present) {
      writer.name("longitudeUser")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, (value.longitudeUser as Optional.Present<kotlin.Double?>))
    }
    if (value.latitudeCenter is Optional.Present) {
      writer.name("latitudeCenter")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, (value.latitudeCenter as Optional.Present<kotlin.Double?>))
    }
    if (value.longitudeCenter is Optional.Present) {
      writer.name("longitudeCenter")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, (value.longitudeCenter as Optional.Present<kotlin.Double?>))
    }
    // radius is written exactly as the Double holds it; this adapter checks no range, so zero or
    // negative values pass through unchanged.
    if (value.radius is Optional.Present) {
      writer.name("radius")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, (value.radius as Optional.Present<kotlin.Double?>))
    }
    // Booleans go through the nullable adapter, so Present(null) sends a JSON null, not false.
    if (value.showOnlyStoresInRegion is Optional.Present) {
      writer.name("showOnlyStoresInRegion")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.showOnlyStoresInRegion as
          Optional.Present<kotlin.Boolean?>))
    }
    if (value.excludeOutletStores is Optional.Present) {
      writer.name("excludeOutletStores")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.excludeOutletStores as
          Optional.Present<kotlin.Boolean?>))
    }
  }
}
