/*
 * Writes the single country variable of PoliciesQuery into the request JSON; reading variables
 * back always throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.PoliciesQuery

// Variable adapters used by PoliciesQuery.
object PoliciesQuery_VariablesAdapter : Adapter<PoliciesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PoliciesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PoliciesQuery,
  ) {
    writer.name("country")
    // country is written with the non-null StringAdapter, so the name always appears in the
    // variables object.
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
