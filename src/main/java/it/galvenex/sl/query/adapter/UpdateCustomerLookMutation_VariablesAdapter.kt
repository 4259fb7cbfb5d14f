/*
 * Serializes the variables of the customer-look update into the JSON sent with the request.
 * customerLookId, name and image are always written, while stylecolors is written only when it is
 * set. Only toJson is usable, because reading variables back throws.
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

import it.galvenex.sl.query.UpdateCustomerLookMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateCustomerLookMutation_VariablesAdapter : Adapter<UpdateCustomerLookMutation> {
  /**
   * Variables are never parsed from JSON, so any call fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerLookMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCustomerLookMutation
  ) {
    writer.name("customerLookId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerLookId)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // An Optional.Absent stylecolors is left out of the JSON entirely. Present(null) writes null,
    // and Present(list) writes an array of strings.
    if (value.stylecolors is Optional.Present) {
      writer.name("stylecolors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.stylecolors)
    }
    writer.name("image")
    UploadAdapter.toJson(writer, customScalarAdapters, value.image)
  }
}
