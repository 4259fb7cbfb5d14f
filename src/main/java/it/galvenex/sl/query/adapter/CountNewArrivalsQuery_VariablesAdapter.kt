/*
 * Serializes the variables of a CountNewArrivalsQuery into a JSON writer and refuses to read them
 * back. storeCode is always written, while genders, materials, colors and sizes are each written
 * only when wrapped in Optional.Present, so an absent filter leaves its key out rather than
 * sending null.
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

import it.galvenex.sl.query.CountNewArrivalsQuery

internal object CountNewArrivalsQuery_VariablesAdapter : Adapter<CountNewArrivalsQuery> {
  /**
   * Variables only flow out to the request, so any attempt to decode them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountNewArrivalsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CountNewArrivalsQuery,
  ) {
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)

    // A Present value may still hold null, which nullable() writes as JSON null; otherwise list()
    // writes the strings as an array, e.g. Present(listOf("M")) gives "genders": ["M"].
    if (value.genders is Optional.Present) {
      writer.name("genders")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.genders)
    }

    if (value.materials is Optional.Present) {
      writer.name("materials")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.materials)
    }

    if (value.colors is Optional.Present) {
      writer.name("colors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.colors)
    }

    if (value.sizes is Optional.Present) {
      writer.name("sizes")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
