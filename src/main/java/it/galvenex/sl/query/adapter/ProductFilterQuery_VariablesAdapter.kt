/*
 * Serializes the two optional variables of ProductFilterQuery, fulltext and categoryIds, to JSON;
 * reading variables back is not supported and throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.ProductFilterQuery

// Variables adapter.
// Suppress warnings.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "INVISIBLE_REFERENCE")
object ProductFilterQuery_VariablesAdapter : Adapter<ProductFilterQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFilterQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductFilterQuery
  ) {
    val `$fulltext` = value.fulltext
    // Only a value wrapped in Optional.Present is written: if both variables are Absent, nothing
    // is emitted at all, and Present(null) sends an explicit null.
    if (`$fulltext` is Optional.Present) {
      writer.name("fulltext")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$fulltext`)
    }

    val `$categoryIds` = value.categoryIds
    // The list itself may be null, but its elements go through StringAdapter and must be non-null
    // strings; Present(listOf("1", "2")) writes ["1", "2"].
    if (`$categoryIds` is Optional.Present) {
      writer.name("categoryIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, `$categoryIds`)
    }
  }
}
