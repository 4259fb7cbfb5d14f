/*
 * Converts the StreamingPlatform enum to and from its JSON string form, writing rawValue and
 * reading through StreamingPlatform.Companion.safeValueOf.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.type.StreamingPlatform

object StreamingPlatform_ResponseAdapter : Adapter<StreamingPlatform> {
  /**
   * If the JSON holds null at this position, the !! throws a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StreamingPlatform = StreamingPlatform.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamingPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
