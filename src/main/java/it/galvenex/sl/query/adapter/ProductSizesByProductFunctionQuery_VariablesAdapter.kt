/*
 * Writes the single optional function variable of ProductSizesByProductFunctionQuery. When that
 * variable is absent nothing is emitted, and parsing variables is rejected.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.ProductSizesByProductFunctionQuery

public object ProductSizesByProductFunctionQuery_VariablesAdapter :
    Adapter<ProductSizesByProductFunctionQuery> {
  /**
   * Variables are only written, never parsed, so this always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductSizesByProductFunctionQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizesByProductFunctionQuery
  ) {
    // Only variables explicitly set are serialized
    if (value.function is Optional.Present) {
      // present() unwraps the Optional, so Optional.Present(null) writes "function": null while
      // Optional.Absent skips the key entirely.
      writer.name("function")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.function)
    }
  }
}
