/*
 * Writes picture size parameters as GraphQL input, where id, size and scaleFactor are each
 * optional and written only when Present. No braces are written here, so the caller must already
 * have opened the JSON object.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.PictureSizeInput

object PictureSizeInput_InputAdapter : Adapter<PictureSizeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PictureSizeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PictureSizeInput,
  ) {
    if (value.id is Optional.Present) {
        writer.name("id")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.id)
    }

    if (value.size is Optional.Present) {
        writer.name("size")
        // NullableIntAdapter writes a number, or null for Present(null); Absent leaves "size" out.
        NullableIntAdapter.present().toJson(writer, customScalarAdapters,
            value.size)
    }

    if (value.scaleFactor is Optional.Present) {
        writer.name("scaleFactor")
        // Example: Present(2) writes "scaleFactor": 2, Present(null) writes "scaleFactor": null,
        // and Absent writes nothing.
        NullableIntAdapter.present().toJson(writer, customScalarAdapters,
            value.scaleFactor)
    }
  }
}
