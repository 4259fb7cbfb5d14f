/*
 * Writes the single optional code variable of StoreByCodeQuery as a JSON name/value pair; reading
 * variables back throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.StoreByCodeQuery

public object StoreByCodeQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<StoreByCodeQuery>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreByCodeQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreByCodeQuery,
  ) {
    // With Optional.Absent the request carries no "code" entry at all, while Present(null) writes
    // "code" with an explicit JSON null.
    if (value.code is Optional.Present) {
      writer.name("code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.code as Optional.Present<kotlin.String?>))
    }
  }
}
