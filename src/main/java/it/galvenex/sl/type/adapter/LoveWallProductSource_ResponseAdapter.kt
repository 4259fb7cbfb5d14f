/*
 * Converts LoveWallProductSource to and from JSON. fromJson takes one string token and resolves it
 * with LoveWallProductSource.safeValueOf, and toJson writes rawValue.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.LoveWallProductSource

public object LoveWallProductSource_ResponseAdapter : Adapter<LoveWallProductSource> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallProductSource {
    // The !! asserts that the token was non-null and throws NullPointerException otherwise.
    val rawValue = reader.nextString()!!
    return LoveWallProductSource.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoveWallProductSource,
  ) {
    writer.value(value.rawValue)
  }
}
