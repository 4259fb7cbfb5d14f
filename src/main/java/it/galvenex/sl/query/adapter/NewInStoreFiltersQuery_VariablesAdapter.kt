/*
 * Serializes the variables of NewInStoreFiltersQuery, which here are only the required storeCode
 * string; reading variables back is not supported, so fromJson always throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.NewInStoreFiltersQuery

object NewInStoreFiltersQuery_VariablesAdapter : Adapter<NewInStoreFiltersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreFiltersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewInStoreFiltersQuery,
  ) {
    // Only the name/value pair is written, so the caller must already have opened the enclosing
    // JSON object.
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.storeCode)
  }
}
