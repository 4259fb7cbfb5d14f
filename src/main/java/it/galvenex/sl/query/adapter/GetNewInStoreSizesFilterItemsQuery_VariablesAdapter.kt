/*
 * Writes the variables of GetNewInStoreSizesFilterItemsQuery into the request JSON; reading them
 * is not supported, and fromJson always throws. storeCode is written first and always. It is
 * followed by genders, macroCategories, microCategories, materials and colors in that fixed order.
 * Each of those is written only when its Optional is Present.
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

import it.galvenex.sl.query.GetNewInStoreSizesFilterItemsQuery

object GetNewInStoreSizesFilterItemsQuery_VariablesAdapter : Adapter<GetNewInStoreSizesFilterItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewInStoreSizesFilterItemsQuery {
    // This adapter only serialises variables, so parsing them back always fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetNewInStoreSizesFilterItemsQuery) {
    writer.name("storeCode")
    // StringAdapter accepts only a non-null String, so storeCode is the one required variable.
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // Optional variables are written only when present
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // present() unwraps the Optional and nullable() allows an explicit null: Present(null)
      // writes "genders": null, while Present(listOf("W")) writes ["W"]. List entries must be
      // non-null strings.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.genders)
    }
    if (value.macroCategories is Optional.Present) {
      writer.name("macroCategories")
      // The category filters follow the same rule: macroCategories and microCategories are
      // independent, so either can be sent without the other.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.macroCategories)
    }
    if (value.microCategories is Optional.Present) {
      writer.name("microCategories")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.microCategories)
    }
    if (value.materials is Optional.Present) {
      writer.name("materials")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.materials)
    }
    if (value.colors is Optional.Present) {
      writer.name("colors")
      // colors is the last optional filter, written only when it holds a value.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.colors)
    }
  }
}
