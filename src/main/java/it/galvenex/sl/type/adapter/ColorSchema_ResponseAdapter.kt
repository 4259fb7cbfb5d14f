/*
 * Reads and writes ColorSchema enum values as JSON strings for GraphQL data.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.ColorSchema

/**
 * Adapter for enum [ColorSchema].
 */
object ColorSchema_ResponseAdapter : Adapter<ColorSchema> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorSchema {
    val rawValue = reader.nextString()!!
    return ColorSchema.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorSchema) {
    // Writes rawValue as a bare JSON value, with no key, so the caller must already have written
    // the field name.
    writer.value(value.rawValue)
  }
}
