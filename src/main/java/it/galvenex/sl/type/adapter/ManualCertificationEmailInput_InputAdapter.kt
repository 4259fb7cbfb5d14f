/*
 * Writes a ManualCertificationEmailInput into GraphQL variables as its one address string field.
 * fromJson throws IllegalStateException, so the type can only be written, never read back.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.ManualCertificationEmailInput

public object ManualCertificationEmailInput_InputAdapter : Adapter<ManualCertificationEmailInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManualCertificationEmailInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ManualCertificationEmailInput,
  ) {
    // Only the address pair is emitted, so the caller must open and close the enclosing object.
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)
  }
}
