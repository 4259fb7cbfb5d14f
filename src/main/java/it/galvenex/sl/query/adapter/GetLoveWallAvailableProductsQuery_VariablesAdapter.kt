/*
 * Serializes the variables of GetLoveWallAvailableProductsQuery into the JSON sent with the
 * request. storeCode is always written. Each of the six optional variables is written only when it
 * is Optional.Present, so an absent variable leaves no key at all. Reading variables back is not
 * supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetLoveWallAvailableProductsQuery

public object GetLoveWallAvailableProductsQuery_VariablesAdapter : Adapter<GetLoveWallAvailableProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLoveWallAvailableProductsQuery {
    // Variables only travel from client to server, so parsing them is rejected with
    // IllegalStateException instead of building a query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoveWallAvailableProductsQuery,
  ) {
    // storeCode is not wrapped in Optional and goes through the non-null StringAdapter, so it is
    // emitted on every call.
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // Absent leaves the key out, Present(null) still writes "cursor": null, and Present(20) writes
    // "cursor": 20.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.cursor as Optional.Present<kotlin.Int?>))
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.limit as Optional.Present<kotlin.Int?>))
    }
    if (value.categoryIds is Optional.Present) {
      writer.name("categoryIds")
      // list() requires every element to be a non-null string, nullable() allows the whole list to
      // be null, and present() unwraps the Optional.Present before writing; for example
      // Present(listOf("a", "b")) writes ["a","b"].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.categoryIds as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    if (value.genders is Optional.Present) {
      writer.name("genders")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.genders as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    if (value.materials is Optional.Present) {
      writer.name("materials")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.materials as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    if (value.colors is Optional.Present) {
      writer.name("colors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.colors as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    if (value.sizes is Optional.Present) {
      writer.name("sizes")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.sizes as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
  }
}
