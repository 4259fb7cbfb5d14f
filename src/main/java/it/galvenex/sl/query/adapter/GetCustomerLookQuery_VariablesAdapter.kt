/*
 * Serializes the single lookid variable of GetCustomerLookQuery into the request's variables JSON;
 * the adapter only writes.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.GetCustomerLookQuery

// Variables adapter for GetCustomerLookQuery
object GetCustomerLookQuery_VariablesAdapter : Adapter<GetCustomerLookQuery> {
  /**
   * Variables are only sent, never parsed, so any attempt to read them throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLookQuery) {
    writer.name("lookid")
    // StringAdapter writes lookid as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.lookid)
  }
}
