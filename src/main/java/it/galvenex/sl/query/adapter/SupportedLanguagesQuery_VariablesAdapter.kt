/*
 * Writes the single optional countryCode variable of SupportedLanguagesQuery into the request
 * JSON; reading variables throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.SupportedLanguagesQuery

public object SupportedLanguagesQuery_VariablesAdapter :
    com.apollographql.apollo3.api.Adapter<SupportedLanguagesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedLanguagesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportedLanguagesQuery,
  ) {
    // With Optional.Absent, no "countryCode" key is written. Present(null) writes the key with a
    // JSON null, so the server can tell an omitted value from an explicit null.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.countryCode as Optional.Present<kotlin.String?>))
    }
  }
}
