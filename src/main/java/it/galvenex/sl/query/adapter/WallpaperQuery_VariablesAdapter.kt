/*
 * Serializes the variables of a WallpaperQuery into JSON for a request. The id is always written.
 * page, itemsPerPage and size are written only when they hold an Optional.Present. Reading
 * variables back is rejected.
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

import it.galvenex.sl.query.WallpaperQuery

/**
 * An adapter for the variables of the query document called [it.galvenex.sl.query.WallpaperQuery]
 */
public object WallpaperQuery_VariablesAdapter : Adapter<WallpaperQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WallpaperQuery {
    // Variables only travel outward, so decoding them is refused with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WallpaperQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional variables are only written when they are present
    if (value.page is Optional.Present) {
      writer.name("page")
      // present() lets an Optional be written: Optional.Present(null) writes "page": null, while
      // Optional.Absent leaves the key out entirely.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.itemsPerPage)
    }
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
  }
}
