/*
 * Writes one filter entry as a filterId string plus an optionIds array, with no braces of its own.
 * PlpFiltersInput_InputAdapter supplies the braces through obj() for each element.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import it.galvenex.sl.type.PlpProductFilters

object PlpProductFilters_InputAdapter : Adapter<PlpProductFilters> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlpProductFilters {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlpProductFilters,
  ) {
    writer.name("filterId")
    StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

    writer.name("optionIds")
    // The list itself must be non-null, but its elements may be null: listOf("a", null) writes
    // ["a", null]. Both fields are always written.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters,
        value.optionIds)
  }
}
