/*
 * Writes the variables of ProductPriceBySkusQuery as JSON fields. stylecolor is always written,
 * and store is written only when it was explicitly set; reading variables back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

import it.galvenex.sl.query.ProductPriceBySkusQuery

// Adapter for variables of ProductPriceBySkusQuery.
public object ProductPriceBySkusQuery_VariablesAdapter : Adapter<ProductPriceBySkusQuery> {
  /**
   * Variables only go out with a request, so parsing them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPriceBySkusQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPriceBySkusQuery,
  ) {
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    // Optional.Absent leaves the store key out, while Present(null) writes store as null, so the
    // server can tell an omitted argument from an explicit null.
    if (value.store is Optional.Present) {
      writer.name("store")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.store)
    }
  }
}
