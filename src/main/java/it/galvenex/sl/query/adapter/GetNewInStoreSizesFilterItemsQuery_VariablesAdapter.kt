package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.q0
import com.apollographql.apollo3.api.w

import it.galvenex.sl.query.GetNewInStoreSizesFilterItemsQuery

/**
 * Only toJson is usable; reading these variables always ends in IllegalStateException.
 */
object GetNewInStoreSizesFilterItemsQuery_VariablesAdapter : b<GetNewInStoreSizesFilterItemsQuery> {
  override fun fromJson(reader: f, customScalarAdapters: w): GetNewInStoreSizesFilterItemsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g, customScalarAdapters: w,
      value: GetNewInStoreSizesFilterItemsQuery) {
    // storeCode has no presence check and is written first on every call.
    writer.i0("storeCode")
    d.a_4.toJson(writer, customScalarAdapters, value.storeCode)
    // Optional variables are written only when present
    if (value.genders is q0.c) {
      writer.i0("genders")
      d.e(d.b(d.a(d.a_4))).b(writer, customScalarAdapters, value.genders)
    }
    // Unlike the materials query, this one also sends macroCategories and microCategories, each
    // only when present.
    if (value.macroCategories is q0.c) {
      writer.i0("macroCategories")
      d.e(d.b(d.a(d.a_4))).b(writer, customScalarAdapters, value.macroCategories)
    }
    if (value.microCategories is q0.c) {
      writer.i0("microCategories")
      d.e(d.b(d.a(d.a_4))).b(writer, customScalarAdapters, value.microCategories)
    }
    if (value.materials is q0.c) {
      writer.i0("materials")
      d.e(d.b(d.a(d.a_4))).b(writer, customScalarAdapters, value.materials)
    }
    if (value.colors is q0.c) {
      writer.i0("colors")
      d.e(d.b(d.a(d.a_4))).b(writer, customScalarAdapters, value.colors)
    }
  }
}
