/*
 * Writes the stylecolors variable of ProductsHasSuggestionsQuery as a JSON array of strings, and
 * has no way to read it back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

import it.galvenex.sl.query.ProductsHasSuggestionsQuery

object ProductsHasSuggestionsQuery_VariablesAdapter : Adapter<ProductsHasSuggestionsQuery> {
  /**
   * Decoding variables is not supported here: any call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductsHasSuggestionsQuery
  ) {
    writer.name("stylecolors")
    // StringAdapter.list() writes each string as one array entry, so an empty list comes out as []
    // and is not dropped.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.stylecolors)
  }
}
