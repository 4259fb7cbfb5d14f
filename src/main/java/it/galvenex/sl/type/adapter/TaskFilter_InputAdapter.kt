/*
 * Writes a TaskFilter as a GraphQL input object whose four fields are all optional, and reading
 * one throws IllegalStateException. Each field is written only when it is Optional.Present. A
 * filter with nothing set therefore writes no entries inside the object the caller opened.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.type.TaskFilter

object TaskFilter_InputAdapter : Adapter<TaskFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskFilter
      {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskFilter,
  ) {
    // The Present check is what separates leaving a field out from sending it. For example, page
    // set to Optional.Present(null) writes "page": null, while Optional.Absent writes nothing.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.page)
    }
    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.itemsPerPage)
    }
    if (value.confirmed is Optional.Present) {
      writer.name("confirmed")
      // confirmed and past are nullable Booleans, unlike the two Int paging fields above.
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.confirmed)
    }
    if (value.past is Optional.Present) {
      writer.name("past")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.past)
    }
  }
}
