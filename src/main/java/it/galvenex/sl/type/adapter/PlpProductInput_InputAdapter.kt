/*
 * Writes a PlpProductInput as the fields of a GraphQL input object for a request, and reading one
 * throws IllegalStateException. categoryId is always written, while cursor, limit, filters and
 * sortingRuleName are written only when they are Optional.Present. An absent field is therefore
 * left out, and a present null goes out as JSON null.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import it.galvenex.sl.type.PlpProductInput

object PlpProductInput_InputAdapter : Adapter<PlpProductInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlpProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlpProductInput,
  ) {
    // Only names and values are written here, with no braces, so the caller must already have an
    // object open on the writer.
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.cursor)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.limit)
    }
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // The wrappers apply from the inside out: each filter object may be null, the list itself
      // may be null, and present() unwraps the Optional.
      PlpProductFilters_InputAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.sortingRuleName is Optional.Present) {
      writer.name("sortingRuleName")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.sortingRuleName)
    }
  }
}
