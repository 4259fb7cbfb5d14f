package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.q0
import com.apollographql.apollo3.api.w
import it.galvenex.sl.query.GetChatLoveWallQuery

internal object GetChatLoveWallQuery_VariablesAdapter : b<GetChatLoveWallQuery> {
  override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery {
    // Variables are only ever written, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g,
    customScalarAdapters: w,
    `value`: GetChatLoveWallQuery
  ) {
    // Only a value of type q0.c is written. Any other cursor value leaves the "cursor" key out
    // entirely.
    if (value.cursor is q0.c) {
      writer.i0("cursor")
      d.e(d.k).b(writer,
          customScalarAdapters, value.cursor)
    }
    // The same rule applies to limit, checked separately from cursor, so either key may appear
    // alone.
    if (value.limit is q0.c) {
      writer.i0("limit")
      d.e(d.k).b(writer,
          customScalarAdapters, value.limit)
    }
  }
}
