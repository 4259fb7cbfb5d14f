/*
 * Serializes FilterEditorialContents into GraphQL variable JSON. categoryId is always written as a
 * string, while page and itemsPerPage are ints written only when the caller set them, so unset
 * paging leaves those keys out. fromJson throws because the type is input-only.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.FilterEditorialContents

public object FilterEditorialContents_InputAdapter : Adapter<FilterEditorialContents> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEditorialContents {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterEditorialContents,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    // For example, page = Optional.Present(2) writes "page": 2, while an absent page writes
    // nothing at all.
    if (value.page is Optional.Present) {
      writer.name("page")
      // IntAdapter.present() unwraps the Present wrapper so that only the Int itself reaches the
      // JSON.
      IntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.itemsPerPage)
    }
  }
}
