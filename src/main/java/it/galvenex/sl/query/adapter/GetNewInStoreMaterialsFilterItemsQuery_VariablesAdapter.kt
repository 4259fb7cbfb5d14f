/*
 * Writes the variables of GetNewInStoreMaterialsFilterItemsQuery as JSON fields; this adapter only
 * serialises them, and fromJson always throws. storeCode is written first, then genders, materials
 * and colors in that order, each only if its Optional holds a value.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters

import it.galvenex.sl.query.GetNewInStoreMaterialsFilterItemsQuery

object GetNewInStoreMaterialsFilterItemsQuery_VariablesAdapter : Adapter<GetNewInStoreMaterialsFilterItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewInStoreMaterialsFilterItemsQuery {
    // Variables are only written, never parsed back, so any attempt to read them ends with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetNewInStoreMaterialsFilterItemsQuery) {
    writer.name("storeCode")
    // StringAdapter takes a non-null String, so storeCode must always be supplied.
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // Optional variables are written only when present
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // present() unwraps Optional.Present and nullable() lets an explicit null through:
      // Present(null) writes "genders": null, Present(listOf("M")) writes ["M"]. The list entries
      // use StringAdapter, so each must be a non-null string, unlike the response lists.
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
  }
}
