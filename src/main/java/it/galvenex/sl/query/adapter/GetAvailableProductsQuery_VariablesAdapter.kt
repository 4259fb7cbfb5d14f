/*
 * Writes the query's input variables as fields of a JSON object that the caller has already
 * opened. storeCode is always written. Each other variable is an Optional and is written only when
 * Present, so an Absent variable leaves its key out, while Present(null) writes an explicit null.
 * Reading variables back is not supported.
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

import it.galvenex.sl.query.GetAvailableProductsQuery

object GetAvailableProductsQuery_VariablesAdapter : Adapter<GetAvailableProductsQuery> {
  /**
   * Always throws, because variables are only written and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAvailableProductsQuery,
  ) {
    // present() unwraps the Optional.Present value before the nullable list adapter writes it, so
    // Optional.Present(null) writes "storeArray": null and Optional.Present(listOf("a")) writes
    // ["a"].
    if (value.storeArray is Optional.Present) {
      writer.name("storeArray")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.storeArray)
    }
    // storeCode is not an Optional, so this key is always written and its value may not be null.
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // With cursor = Optional.Absent nothing is written, while Optional.Present(20) adds "cursor":
    // 20.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    // categoryIds, genders, materials, colors and sizes follow the same Present check and wrapper
    // chain as storeArray.
    if (value.categoryIds is Optional.Present) {
      writer.name("categoryIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.categoryIds)
    }
    if (value.genders is Optional.Present) {
      writer.name("genders")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.genders)
    }
    if (value.materials is Optional.Present) {
      writer.name("materials")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.materials)
    }
    if (value.colors is Optional.Present) {
      writer.name("colors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.colors)
    }
    if (value.sizes is Optional.Present) {
      writer.name("sizes")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
