/*
 * Writes a PlpFiltersInput as GraphQL input fields: a required categoryId, then an optional
 * filters list that is written only when Present.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.PlpFiltersInput

object PlpFiltersInput_InputAdapter : Adapter<PlpFiltersInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlpFiltersInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlpFiltersInput,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

    if (value.filters is Optional.Present) {
        writer.name("filters")
        // Read the chain from the inside out. obj() puts braces around each PlpProductFilters
        // element, nullable() allows null elements, and list() makes the array. The outer
        // nullable() allows a null array, and present() unwraps the Optional. For example,
        // Present(listOf(f, null)) writes "filters": [{...}, null].
        PlpProductFilters_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
            customScalarAdapters, value.filters)
    }
  }
}
