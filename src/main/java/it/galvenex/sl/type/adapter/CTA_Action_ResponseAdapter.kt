/*
 * Converts CTA_Action enum values between Kotlin and the string form used in GraphQL JSON.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.CTA_Action

/**
 * Adapter for enum [CTA_Action].
 */
object CTA_Action_ResponseAdapter : Adapter<CTA_Action> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CTA_Action {
    val rawValue = reader.nextString()!!
    return CTA_Action.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CTA_Action) {
    // Emits the enum's rawValue string rather than its Kotlin constant name, as a bare JSON value.
    writer.value(value.rawValue)
  }
}
