/*
 * Serializes the two optional filter variables of GetLoveWallMaterialsFilterItemsQuery, genders
 * and colors. Each key is written only when its value is Optional.Present, so nothing is written
 * when both are absent.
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

import it.galvenex.sl.query.GetLoveWallMaterialsFilterItemsQuery

public object GetLoveWallMaterialsFilterItemsQuery_VariablesAdapter :
    Adapter<GetLoveWallMaterialsFilterItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoveWallMaterialsFilterItemsQuery {
    // Variables are write-only, so parsing them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoveWallMaterialsFilterItemsQuery,
  ) {
    // Present(null) writes "genders": null, which differs from leaving the key out when the value
    // is Absent.
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // Elements must be non-null strings; only the list as a whole may be null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.genders as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
    if (value.colors is Optional.Present) {
      writer.name("colors")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.colors as Optional.Present<kotlin.collections.List<kotlin.String>?>))
    }
  }
}
