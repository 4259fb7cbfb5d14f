/*
 * Serializes the variables of ProductSizeAvailabilityQuery as JSON name/value pairs. stylecolor is
 * always written, store is written only when it is Optional.Present, and reading variables back is
 * refused.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.ProductSizeAvailabilityQuery

public object ProductSizeAvailabilityQuery_VariablesAdapter : Adapter<ProductSizeAvailabilityQuery> {
  /**
   * Variables only go outward, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSizeAvailabilityQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizeAvailabilityQuery
  ) {
    // No beginObject or endObject is called here, so the caller must open and close the enclosing
    // JSON object around these pairs.
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    // Only variables explicitly set are serialized
    if (value.store is Optional.Present) {
      writer.name("store")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.store)
    }
  }
}
