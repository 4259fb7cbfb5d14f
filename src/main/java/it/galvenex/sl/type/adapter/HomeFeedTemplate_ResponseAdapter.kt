/*
 * Adapts HomeFeedTemplate between JSON and Kotlin. fromJson hands the next string token to
 * safeValueOf, and toJson emits rawValue.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.HomeFeedTemplate

public object HomeFeedTemplate_ResponseAdapter : Adapter<HomeFeedTemplate> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedTemplate {
    val rawValue = reader.nextString()!!
    return HomeFeedTemplate.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeFeedTemplate,
  ) {
    // Only a value is written, so the writer must already sit after a field name or inside an
    // array.
    writer.value(value.rawValue)
  }
}
