/*
 * Writes the stylecolors variable of ProductsByStyleColorsQuery as a JSON array of strings and
 * refuses to read it back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

import it.galvenex.sl.query.ProductsByStyleColorsQuery

object ProductsByStyleColorsQuery_VariablesAdapter : Adapter<ProductsByStyleColorsQuery> {
  /**
   * Variables are only sent out, so reading them throws IllegalStateException via error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductsByStyleColorsQuery
  ) {
    writer.name("stylecolors")
    // Only the name and the array are written here, with one string per entry and no braces of its
    // own.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.stylecolors)
  }
}
