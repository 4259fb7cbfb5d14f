/*
 * Writes the single categoryId variable of CategoryGridTemplateQuery as a JSON string; reading
 * variables back is not supported.
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.PLP.CategoryGridTemplateQuery

object CategoryGridTemplateQuery_VariablesAdapter : Adapter<CategoryGridTemplateQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CategoryGridTemplateQuery {
    // Variables are only written, so any call to fromJson throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryGridTemplateQuery,
  ) {
    // Only a name and its value are written, with no enclosing object, so the caller must already
    // have the variables object open.
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
  }
}
