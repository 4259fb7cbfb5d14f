/*
 * Writes GridLookBookQuery's variables as JSON; reading them back is not supported, and fromJson
 * always throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.GridLookBookQuery

object GridLookBookQuery_VariablesAdapter : Adapter<GridLookBookQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GridLookBookQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GridLookBookQuery
  ) {
    // uuid is required and is always written first.
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    // size is written only when it is Optional.Present: Absent leaves the key out entirely, while
    // Present(null) writes an explicit null through NullableIntAdapter.
    val `$size` = value.size
    if (`$size` is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, `$size`)
    }
  }
}
