/*
 * Writes the variables of GetChatLoveWallQuery as JSON, emitting cursor and limit only when they
 * were set as Optional.Present. Parsing the variables is rejected.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.query.GetChatLoveWallQuery

internal object GetChatLoveWallQuery_VariablesAdapter : Adapter<GetChatLoveWallQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatLoveWallQuery
  ) {
    // Only a value of type Optional.Present is written. Any other cursor value leaves the "cursor" key out
    // entirely.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // present() unwraps the Optional before NullableIntAdapter writes it, so Present(20) gives
      // 20 and Present(null) gives an explicit JSON null.
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.cursor)
    }
    // limit follows the same rule as cursor: any non-Present value omits the key, so each of the
    // two keys may appear independently of the other.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.limit)
    }
  }
}
