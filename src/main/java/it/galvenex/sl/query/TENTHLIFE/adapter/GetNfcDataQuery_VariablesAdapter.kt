/*
 * Writes the nfcToken variable of GetNfcDataQuery as a single JSON key/value pair and never reads.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetNfcDataQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CatchException",
  "UNREACHABLE_CODE"
)
internal object GetNfcDataQuery_VariablesAdapter : Adapter<GetNfcDataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNfcDataQuery {
    // Variables are only sent, so any attempt to read them back throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNfcDataQuery
  ) {
    // Only the name and value are written; the caller must already have opened the enclosing JSON
    // object.
    writer.name("nfcToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.nfcToken)

  }
}
