/*
 * Serializes a CountTaskFilter into request JSON, writing only the filter flags the caller
 * actually set. Decoding is refused because the type is input-only.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.CountTaskFilter

/**
 * Adapter for the [CountTaskFilter] input object type.
 */
object CountTaskFilter_InputAdapter : Adapter<CountTaskFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountTaskFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountTaskFilter) {
    // Each flag is skipped when Absent and written as true, false or null when Present. For
    // example, confirmed = Present(true) with past Absent yields only "confirmed": true, and both
    // Absent yields an empty object body.
    if (value.confirmed is Optional.Present) {
      writer.name("confirmed")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.confirmed)
    }
    if (value.past is Optional.Present) {
      writer.name("past")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.past)
    }
  }
}
