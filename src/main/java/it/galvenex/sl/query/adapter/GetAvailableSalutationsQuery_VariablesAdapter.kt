/*
 * Serializes the variables of GetAvailableSalutationsQuery to JSON, and refuses to parse them.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.query.GetAvailableSalutationsQuery

internal object GetAvailableSalutationsQuery_VariablesAdapter : Adapter<GetAvailableSalutationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableSalutationsQuery {
    // Parsing is rejected outright, because this adapter only ever writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAvailableSalutationsQuery
  ) {
    // country goes through the non-nullable StringAdapter, so it is always written as a JSON
    // string and never omitted.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.country)
  }
}
