/*
 * Serializes the single nfcToken variable of GetOrCreateCertificateByNfcMutation and supports only
 * writing.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetOrCreateCertificateByNfcMutation

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CatchException",
  "UNREACHABLE_CODE"
)
internal object GetOrCreateCertificateByNfcMutation_VariablesAdapter :
    Adapter<GetOrCreateCertificateByNfcMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOrCreateCertificateByNfcMutation {
    // Reading variables back is not supported, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOrCreateCertificateByNfcMutation
  ) {
    // Writes only this key and its value, so the enclosing object must already be open.
    // StringAdapter takes a non-null String, so nfcToken is always written as a string.
    writer.name("nfcToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.nfcToken)
  }
}
