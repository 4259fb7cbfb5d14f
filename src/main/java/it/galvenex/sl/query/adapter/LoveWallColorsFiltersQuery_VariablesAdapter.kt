/*
 * Writes the variables of LoveWallColorsFiltersQuery as request JSON, adding genders only when it
 * was given. Reading them back is refused.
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
import it.galvenex.sl.query.LoveWallColorsFiltersQuery

object LoveWallColorsFiltersQuery_VariablesAdapter : Adapter<LoveWallColorsFiltersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallColorsFiltersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoveWallColorsFiltersQuery
  ) {
    // An absent genders leaves the key out, unlike Optional.Present(null), which writes genders:
    // null.
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // The list itself may be null, but each element goes through StringAdapter, which takes
      // non-null strings.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.genders)
    }
  }
}
