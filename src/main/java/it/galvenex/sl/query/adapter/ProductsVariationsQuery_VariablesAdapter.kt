/*
 * Serializes the single stylecolor variable of ProductsVariationsQuery into the variables object
 * as a non-null string; decoding is not supported, and fromJson always throws
 * IllegalStateException through error().
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.ProductsVariationsQuery

object ProductsVariationsQuery_VariablesAdapter: Adapter<ProductsVariationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsVariationsQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductsVariationsQuery
  ) {
    // There is no Optional check here, so stylecolor is written on every call.
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
  }
}
