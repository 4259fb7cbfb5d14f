/*
 * Writes a phone entry as GraphQL input in which every field is optional. Each key is written only
 * when its Optional is Present, so an all-Absent value produces an object with no keys.
 * Present(null) still writes an explicit null for that key.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.PhoneInput

object PhoneInput_InputAdapter : Adapter<PhoneInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PhoneInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhoneInput,
  ) {
    if (value.type is Optional.Present) {
        writer.name("type")
        // The enum is written through PhoneTypology_ResponseAdapter as its raw string. nullable()
        // lets Present(null) come out as JSON null instead of reaching that adapter, which expects
        // a non-null value.
        PhoneTypology_ResponseAdapter.nullable().present().toJson(writer,
            customScalarAdapters, value.type)
    }

    if (value.prefix is Optional.Present) {
        writer.name("prefix")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.prefix)
    }

    if (value.number is Optional.Present) {
        writer.name("number")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.number)
    }

    // Example: Present(true) writes "primary": true, Present(null) writes "primary": null, and
    // Absent writes nothing.
    if (value.primary is Optional.Present) {
        writer.name("primary")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
            value.primary)
    }
  }
}
