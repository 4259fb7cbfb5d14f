/*
 * Writes the variables of LookBookSuggestedQuery as request JSON: uuid always, and size only when
 * it was supplied. Reading these variables back from JSON is rejected.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.LookBookSuggestedQuery

object LookBookSuggestedQuery_VariablesAdapter : Adapter<LookBookSuggestedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookBookSuggestedQuery {
    // Throws at once, whatever the reader holds, because this type only ever appears as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LookBookSuggestedQuery
  ) {
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    // An Optional.Absent size writes no key at all, while Optional.Present(null) writes size:
    // null.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
  }
}
