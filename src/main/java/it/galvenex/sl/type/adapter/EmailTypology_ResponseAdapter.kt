/*
 * Maps EmailTypology to its raw GraphQL enum string and back. EmailInput_InputAdapter also uses it
 * to encode the typology field.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.EmailTypology

public object EmailTypology_ResponseAdapter : Adapter<EmailTypology> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailTypology {
    // The !! turns a null string from the reader into a NullPointerException before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return EmailTypology.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmailTypology,
  ) {
    writer.value(value.rawValue)
  }
}
