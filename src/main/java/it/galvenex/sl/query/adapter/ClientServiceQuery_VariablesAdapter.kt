/*
 * Writes the variables of ClientServiceQuery as JSON into an object the caller opens and closes.
 * Reading them back always throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import it.galvenex.sl.query.ClientServiceQuery

/**
 * Used by [ClientServiceQuery] to serialize and deserialize JSON data
 */
object ClientServiceQuery_VariablesAdapter : Adapter<ClientServiceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientServiceQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientServiceQuery) {
    // The key is written only when countryISO is Optional.Present. When it is Absent, the key is
    // omitted. When it is Present(null), the output is "countryISO": null, so the two cases stay
    // distinct.
    if (value.countryISO is Optional.Present) {
      writer.name("countryISO")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryISO)
    }
  }
}
