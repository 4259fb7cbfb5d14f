/*
 * Writes the variables of CreateCustomerLookMutation in the order name, stylecolors, image;
 * decoding them throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.CreateCustomerLookMutation

internal object CreateCustomerLookMutation_VariablesAdapter : Adapter<CreateCustomerLookMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerLookMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateCustomerLookMutation,
  ) {
    // name and image are not Optional, so every call writes them; only stylecolors may be left
    // out.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // Present(listOf("a", "b")) writes "stylecolors": ["a","b"], Present(null) writes null, and
    // Absent writes nothing.
    if (value.stylecolors is Optional.Present) {
      writer.name("stylecolors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.stylecolors)
    }

    // image goes through UploadAdapter, which hands the Upload object itself to the writer rather
    // than a string or number.
    writer.name("image")
    UploadAdapter.toJson(writer, customScalarAdapters, value.image)
  }
}
