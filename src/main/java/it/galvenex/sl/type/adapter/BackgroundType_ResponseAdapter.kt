/*
 * Maps BackgroundType enum values to and from the raw strings carried in GraphQL JSON.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.BackgroundType

/**
 * Adapter for enum [BackgroundType].
 */
object BackgroundType_ResponseAdapter : Adapter<BackgroundType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundType {
    // A JSON null makes the !! throw NullPointerException, so this adapter must be wrapped with
    // nullable() wherever the field may be null.
    val rawValue = reader.nextString()!!
    return BackgroundType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundType) {
    writer.value(value.rawValue)
  }
}
