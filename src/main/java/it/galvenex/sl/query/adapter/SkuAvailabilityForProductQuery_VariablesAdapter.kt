/*
 * Serializes the variables of SkuAvailabilityForProductQuery into the request JSON as name/value
 * pairs, with no enclosing braces. It only writes: reading the variables back is rejected.
 * stylecolor is always written as a non-null string. store and isAvailable are each written only
 * when they hold Optional.Present, so an absent variable is left out rather than sent.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.SkuAvailabilityForProductQuery

public object SkuAvailabilityForProductQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<SkuAvailabilityForProductQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuAvailabilityForProductQuery {
    // Variables only travel from client to server, so no JSON is ever parsed into this query type.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SkuAvailabilityForProductQuery,
  ) {
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    // Present(null) still writes the "store" name followed by a JSON null, while Optional.Absent
    // writes nothing at all; isAvailable below follows the same rule.
    if (value.store is Optional.Present) {
      writer.name("store")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.store as Optional.Present<kotlin.String?>))
    }
    if (value.isAvailable is Optional.Present) {
      writer.name("isAvailable")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.isAvailable as Optional.Present<kotlin.Boolean?>))
    }
  }
}
