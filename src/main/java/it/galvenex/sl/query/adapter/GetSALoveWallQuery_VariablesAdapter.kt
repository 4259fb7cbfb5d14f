/*
 * Writes the GetSALoveWallQuery variables into the request's JSON object; the adapter is
 * write-only, so fromJson always throws. Optional variables are written only when present, while
 * saCode is always written.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetSALoveWallQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetSALoveWallQuery_VariablesAdapter : Adapter<GetSALoveWallQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery) {
    // Optional.Present(null) writes "cursor": null, whereas Optional.Absent leaves the key out
    // entirely; present() unwraps the Optional before the nullable int adapter writes it.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.store is Optional.Present) {
      writer.name("store")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.store)
    }
    // saCode is a plain non-null String, so it is written every time, after the optional
    // variables.
    writer.name("saCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.saCode)

  }
}
