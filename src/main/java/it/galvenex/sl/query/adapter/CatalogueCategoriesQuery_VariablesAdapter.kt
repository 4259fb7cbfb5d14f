/*
 * Serializes the single optional variable of the category listing query into JSON and rejects
 * reading variables back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.CatalogueCategoriesQuery

object CatalogueCategoriesQuery_VariablesAdapter : Adapter<CatalogueCategoriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogueCategoriesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CatalogueCategoriesQuery,
  ) {
    // Absent writes no parentCategoryId at all, Present(null) writes an explicit null, and
    // Present(id) writes that id, so callers can tell omitting the filter apart from sending null.
    if (`value`.parentCategoryId is Optional.Present) {
      writer.name("parentCategoryId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (`value`.parentCategoryId as Optional.Present))
    }
  }
}
