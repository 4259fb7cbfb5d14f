package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.q0
import com.apollographql.apollo3.api.w

import it.galvenex.sl.query.GetNewInStoreMaterialsFilterItemsQuery

/**
 * fromJson always throws IllegalStateException, so this adapter can only write variables.
 */
object GetNewInStoreMaterialsFilterItemsQuery_VariablesAdapter : b<GetNewInStoreMaterialsFilterItemsQuery> {
  override fun fromJson(reader: f, customScalarAdapters: w): GetNewInStoreMaterialsFilterItemsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g, customScalarAdapters: w,
      value: GetNewInStoreMaterialsFilterItemsQuery) {
    // storeCode is written on every call with no check, ahead of the optional ones.
    writer.i0("storeCode")
    d.a_4.toJson(writer, customScalarAdapters, value.storeCode)
    // Optional variables are written only when present
    if (value.genders is q0.c) {
      writer.i0("genders")
      // The name is written before its value, so both calls must stay together inside the same
      // check.
      d.e(d.b(d.a(d.a_4))).b(writer, customScalarAdapters, value.genders)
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
