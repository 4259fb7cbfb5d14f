/*
 * Maps PhoneTypology to and from its raw GraphQL string, reading through safeValueOf and writing
 * rawValue. PhoneInput_InputAdapter wraps it with nullable() for its optional type field.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.PhoneTypology

object PhoneTypology_ResponseAdapter : Adapter<PhoneTypology> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PhoneTypology {
    // The !! throws if nextString yields null.
    val rawValue = reader.nextString()!!
    return PhoneTypology.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhoneTypology,
  ) {
    writer.value(value.rawValue)
  }
}
