/*
 * Parses a LoveWallContentType from the string at the reader's position using safeValueOf, and
 * serializes one back by writing its rawValue.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.LoveWallContentType

public object LoveWallContentType_ResponseAdapter : Adapter<LoveWallContentType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallContentType {
    val rawValue = reader.nextString()!!
    return LoveWallContentType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoveWallContentType,
  ) {
    // Only a value is written, so the caller is responsible for the field name or array context
    // that comes before it.
    writer.value(value.rawValue)
  }
}
