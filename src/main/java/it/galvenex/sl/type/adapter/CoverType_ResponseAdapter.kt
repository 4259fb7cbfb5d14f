/*
 * Reads and writes CoverType enum values as plain JSON strings.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.CoverType

/**
 * Adapter for enum [CoverType].
 */
object CoverType_ResponseAdapter : Adapter<CoverType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoverType {
    val rawValue = reader.nextString()!!
    return CoverType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoverType) {
    // Only rawValue reaches the JSON, so the output is a single string value with no key.
    writer.value(value.rawValue)
  }
}
