/*
 * Converts the NotificationType enum to and from its raw GraphQL string. Reading maps the string
 * through safeValueOf, and writing emits rawValue as a JSON string.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.NotificationType

object NotificationType_ResponseAdapter : Adapter<NotificationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationType {
    // The !! turns a null from nextString into a NullPointerException, so nullable positions must
    // wrap this adapter with nullable().
    val rawValue = reader.nextString()!!
    return NotificationType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationType,
  ) {
    writer.value(value.rawValue)
  }
}
