/*
 * Turns an AddCertificateFormOptionInput into request JSON with two required string fields, name
 * then label, and refuses to decode one.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.AddCertificateFormOptionInput

/**
 * Adapter for the [AddCertificateFormOptionInput] input object type.
 */
object AddCertificateFormOptionInput_InputAdapter : Adapter<AddCertificateFormOptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCertificateFormOptionInput {
    // Input objects only travel from client to server, so reading one from a response throws
    // instead of building a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCertificateFormOptionInput) {
    // Both fields are always written, with no presence checks and no beginObject call, so the
    // writer must already be inside an open object.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
