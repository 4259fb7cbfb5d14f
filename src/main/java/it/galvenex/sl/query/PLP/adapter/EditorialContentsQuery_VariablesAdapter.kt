/*
 * Writes the filters variable of EditorialContentsQuery as a nested JSON object through the filter
 * input adapter; reading variables back is not supported.
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PLP.EditorialContentsQuery
import it.galvenex.sl.type.adapter.FilterEditorialContents_InputAdapter

object EditorialContentsQuery_VariablesAdapter : Adapter<EditorialContentsQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): EditorialContentsQuery {
    // Variables are only written, so this method always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditorialContentsQuery,
  ) {
    writer.name("filters")
    // obj() wraps the input adapter so that filters is written as its own object under the filters
    // key, inside an object the caller has opened.
    FilterEditorialContents_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filters)
  }
}
