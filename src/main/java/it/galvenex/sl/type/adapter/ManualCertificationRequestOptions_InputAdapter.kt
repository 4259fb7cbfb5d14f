/*
 * Writes the options for a manual certification request, where both fields are optional. Each
 * field is written only when its Optional is Present. If both are Absent, the enclosing object
 * gets no keys at all.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.ManualCertificationRequestOptions

object ManualCertificationRequestOptions_InputAdapter :
    Adapter<ManualCertificationRequestOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManualCertificationRequestOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManualCertificationRequestOptions,
  ) {
    // Present(null) still writes "formUid": null; only Absent drops the key.
    if (value.formUid is Optional.Present) {
        writer.name("formUid")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.formUid)
    }

    // The same rule as formUid applies: the key is skipped unless stylecolor is Present.
    if (value.stylecolor is Optional.Present) {
        writer.name("stylecolor")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.stylecolor)
    }
  }
}
