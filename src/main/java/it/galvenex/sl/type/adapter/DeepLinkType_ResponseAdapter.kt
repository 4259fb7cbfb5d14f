/*
 * Converts DeepLinkType enum values between Kotlin and the string form used in GraphQL JSON.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.DeepLinkType

/**
 * Adapter for enum [DeepLinkType].
 */
object DeepLinkType_ResponseAdapter : Adapter<DeepLinkType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkType {
    // A null token makes the !! throw NullPointerException. Any other text is resolved through
    // DeepLinkType.safeValueOf.
    val rawValue = reader.nextString()!!
    return DeepLinkType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeepLinkType) {
    writer.value(value.rawValue)
  }
}
