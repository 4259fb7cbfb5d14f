/*
 * Serializes the variables of a GetUserLoveWallQuery into JSON, writing a key only for fields
 * whose Optional is Present. An Absent field leaves its key out entirely, while Present(null)
 * writes an explicit null through the nullable adapters. Reading variables back is rejected.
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
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.type.adapter.LoveWallContentType_ResponseAdapter

public object GetUserLoveWallQuery_VariablesAdapter : Adapter<GetUserLoveWallQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserLoveWallQuery {
    // Always throws, because these variables are only ever written, never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only name/value pairs without begin or end calls, so the caller must already have opened
   * the enclosing JSON object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserLoveWallQuery
  ) {
    // Example: cursor = Optional.Absent writes nothing, while Optional.Present(null) writes
    // "cursor": null.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.contentType is Optional.Present) {
      writer.name("contentType")
      LoveWallContentType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.contentType)
    }
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // The list as a whole may be null, but its elements go through the plain StringAdapter,
      // which has no nullable wrapper.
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
    // size is a single nullable int, separate from the sizes string list above.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
  }
}
