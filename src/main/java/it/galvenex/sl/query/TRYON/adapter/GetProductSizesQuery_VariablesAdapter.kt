/*
 * Writes the query's variables as JSON name/value pairs. Reading them back is not supported:
 * fromJson always throws.
 */
package it.galvenex.sl.query.TRYON.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.TRYON.GetProductSizesQuery
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

object GetProductSizesQuery_VariablesAdapter : Adapter<GetProductSizesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProductSizesQuery
  ) {
    // styleColor is a required variable, so it is written unconditionally.
    writer.name("styleColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.styleColor)
    // Only a Present productType is written, and Absent omits the key. For Present(null),
    // present() unwraps the Optional and nullable() writes a JSON null.
    if (value.productType is Optional.Present) {
      writer.name("productType")
      ProductType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.productType)
    }
  }
}
