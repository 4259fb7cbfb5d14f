package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.w
import it.galvenex.sl.query.GetAvailableSalutationsQuery

internal object GetAvailableSalutationsQuery_VariablesAdapter : b<GetAvailableSalutationsQuery> {
  override fun fromJson(reader: f, customScalarAdapters: w): GetAvailableSalutationsQuery {
    // This adapter only writes variables, so reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g,
    customScalarAdapters: w,
    `value`: GetAvailableSalutationsQuery
  ) {
    // "country" is always written, unlike the optional variables of GetChatLoveWallQuery, which
    // are checked first.
    writer.i0("country")
    d.a_4.toJson(writer, customScalarAdapters,
        value.country)
  }
}
