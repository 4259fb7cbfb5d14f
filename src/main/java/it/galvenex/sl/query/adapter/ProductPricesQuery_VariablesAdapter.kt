/*
 * Writes the variables of ProductPricesQuery as JSON. stylecolor is always written, and each of
 * size, store and regionCode is written only when it is Optional.Present. Reading variables back
 * is not supported.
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

import it.galvenex.sl.query.ProductPricesQuery

// Adapter for variables of ProductPricesQuery.
public object ProductPricesQuery_VariablesAdapter : Adapter<ProductPricesQuery> {
  /**
   * Variables are only serialized for a request, so parsing them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPricesQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPricesQuery,
  ) {
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    // Each optional argument is checked on its own. For example, size Present("M"), store Absent
    // and regionCode Present(null) write stylecolor, then size as "M", then regionCode as null,
    // with no store key.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.size)
    }
    if (value.store is Optional.Present) {
      writer.name("store")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.store)
    }
    if (value.regionCode is Optional.Present) {
      writer.name("regionCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.regionCode)
    }
  }
}
