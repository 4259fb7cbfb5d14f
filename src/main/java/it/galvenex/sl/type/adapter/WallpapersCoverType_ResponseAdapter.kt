/*
 * Converts the WallpapersCoverType enum to and from its JSON string form, writing rawValue and
 * reading through WallpapersCoverType.Companion.safeValueOf.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.type.WallpapersCoverType

object WallpapersCoverType_ResponseAdapter : Adapter<WallpapersCoverType> {
  /**
   * If the reader meets a JSON null instead of a string, the !! throws a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WallpapersCoverType = WallpapersCoverType.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WallpapersCoverType,
  ) {
    writer.value(value.rawValue)
  }
}
