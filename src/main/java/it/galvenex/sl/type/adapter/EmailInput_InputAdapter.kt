/*
 * Writes an EmailInput as GraphQL variables. address and primary are always written, while
 * typology is written only when set and is encoded by EmailTypology_ResponseAdapter. fromJson
 * throws, so the type cannot be read from a response.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.EmailInput

public object EmailInput_InputAdapter : Adapter<EmailInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmailInput,
  ) {
    // Bare name/value pairs are emitted, so the caller owns the beginObject/endObject around them.
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("primary")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
    // Optional fields are written only when present
    if (value.typology is Optional.Present) {
      writer.name("typology")
      // present() unwraps the Optional.Present, and nullable() lets an explicit null go out as
      // JSON null. So Present(null) sends "typology": null, while Absent leaves the key out.
      EmailTypology_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.typology)
    }
  }
}
