/*
 * Serializes the mutation's variables into the JSON body of the request. The required input object
 * is always written through its own input adapter, and the optional files list is added only when
 * the caller supplied it. Reading variables back is not supported, because fromJson always throws.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.TENTHLIFE.StoreManualCertificationRequestMutation
import it.galvenex.sl.type.adapter.ManualCertificationInput_InputAdapter

object StoreManualCertificationRequestMutation_VariablesAdapter : Adapter<StoreManualCertificationRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: StoreManualCertificationRequestMutation) {
    writer.name("input")
    ManualCertificationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // "files" is only written when the optional value is present
    if (value.files is Optional.Present) {
      writer.name("files")
      // present() unwraps the Optional.Present, so a present null list is written as an explicit
      // JSON null, while an absent value leaves the key out entirely.
      UploadAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.files)
    }
  }
}
