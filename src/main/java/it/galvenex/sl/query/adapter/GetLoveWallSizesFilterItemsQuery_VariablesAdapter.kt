/*
 * Serializes the optional genders, colors and materials variables of
 * GetLoveWallSizesFilterItemsQuery in that order. Each key is written only when its Optional is
 * Present. Parsing variables is unsupported and throws.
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

import it.galvenex.sl.query.GetLoveWallSizesFilterItemsQuery

public object GetLoveWallSizesFilterItemsQuery_VariablesAdapter :
    Adapter<GetLoveWallSizesFilterItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoveWallSizesFilterItemsQuery {
    // Only the toJson direction is valid for variables, so any attempt to read them fails
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoveWallSizesFilterItemsQuery,
  ) {
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // Elements are written with the non-null StringAdapter, so each entry must be a real string.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.genders as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    if (value.colors is Optional.Present) {
      writer.name("colors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.colors as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    // Present(null) produces "materials": null, Present(emptyList()) produces "materials": [], and
    // Absent produces no key.
    if (value.materials is Optional.Present) {
      writer.name("materials")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.materials as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
  }
}
