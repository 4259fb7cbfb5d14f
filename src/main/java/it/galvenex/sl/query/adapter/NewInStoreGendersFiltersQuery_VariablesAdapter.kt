/*
 * Writes the single required storeCode variable of NewInStoreGendersFiltersQuery; there is no path
 * for reading variables, so fromJson throws IllegalStateException on every call.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.NewInStoreGendersFiltersQuery

object NewInStoreGendersFiltersQuery_VariablesAdapter :
    Adapter<NewInStoreGendersFiltersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreGendersFiltersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewInStoreGendersFiltersQuery,
  ) {
    // StringAdapter takes a non-null String, so storeCode is always written as a JSON string. The
    // enclosing object must already be open on the writer.
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.storeCode)
  }
}
