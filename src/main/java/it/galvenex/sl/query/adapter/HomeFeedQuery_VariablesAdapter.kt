/*
 * Writes HomeFeedQuery's paging variables as JSON: itemsPerPage and page are always present, and
 * size only when it is set. fromJson throws instead of reading.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.HomeFeedQuery

object HomeFeedQuery_VariablesAdapter : Adapter<HomeFeedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeFeedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeFeedQuery
  ) {
    // Both paging values use the non-null IntAdapter, so every call writes them.
    writer.name("itemsPerPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.itemsPerPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    val `$size` = value.size
    // For example, size = Optional.Present(20) writes "size":20, while Optional.Absent writes no
    // size key at all.
    if (`$size` is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, `$size`)
    }
  }
}
