/*
 * Serializes the variables of ProductSizesQuery. stylecolor is always written as a non-null
 * string, and store is written only when it is Optional.Present. The matching fromJson refuses to
 * parse.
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
import it.galvenex.sl.query.ProductSizesQuery

public object ProductSizesQuery_VariablesAdapter : Adapter<ProductSizesQuery> {
  /**
   * Parsing variables is unsupported, so every call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductSizesQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizesQuery
  ) {
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    // Only variables explicitly set are serialized
    if (value.store is Optional.Present) {
      writer.name("store")
      // With store = Optional.Present(null) this writes "store": null, and with Optional.Absent
      // the key is left out altogether.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.store)
    }
  }
}
