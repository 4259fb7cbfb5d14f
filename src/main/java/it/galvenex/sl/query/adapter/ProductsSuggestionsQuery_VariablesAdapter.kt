/*
 * Writes the variables of ProductsSuggestionsQuery as JSON: stylecolors every time, and stores
 * only when it was set. Reading variables back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.ProductsSuggestionsQuery

object ProductsSuggestionsQuery_VariablesAdapter : Adapter<ProductsSuggestionsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery {
      // Variables are only ever sent, so any attempt to read them throws IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery) {
      writer.name("stylecolors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.stylecolors)
      // Optional.Absent leaves the stores key out entirely, while Present(null) writes an explicit
      // null through nullable(); present() unwraps the Optional before the list is written.
      if (value.stores is Optional.Present) {
        writer.name("stores")
        StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.stores)
      }
    }
}
