/*
 * Reads HeaderType values as plain JSON strings, resolves them with HeaderType.safeValueOf, and
 * writes them back as their rawValue string.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.HeaderType

public object HeaderType_ResponseAdapter : Adapter<HeaderType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeaderType {
    // nextString() must yield a non-null string, or the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return HeaderType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeaderType,
  ) {
    writer.value(value.rawValue)
  }
}
