/*
 * Serializes the variables of PDPCatalogueGetProductsQuery into a JSON object for the request.
 * store is written as a string, cursor and limit as integers, and categoryIds only when it was
 * set.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import it.galvenex.sl.query.PDPCatalogueGetProductsQuery

public object PDPCatalogueGetProductsQuery_VariablesAdapter :
    com.apollographql.apollo3.api.Adapter<PDPCatalogueGetProductsQuery> {
  /**
   * Variables are only written, never read back, so this throws IllegalStateException.
   */
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      PDPCatalogueGetProductsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PDPCatalogueGetProductsQuery) {
    writer.name("store")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
        value.store)
    writer.name("cursor")
    com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters,
        value.cursor)
    writer.name("limit")
    com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters,
        value.limit)
    // Absent optional variables are left out
    if (value.categoryIds is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("categoryIds")
      // A Present value holding null still writes an explicit JSON null, because the chain accepts
      // a nullable list of strings.
      com.apollographql.apollo3.api.StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.categoryIds)
    }
  }
}
