/*
 * Writes the LikeProduct mutation's stylecolor and sku variables as JSON, with both keys written
 * on every call.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.LikeProductMutation

// Variables adapter for the LikeProduct operation. Converts operation variables to JSON.
public object LikeProductMutation_VariablesAdapter : Adapter<LikeProductMutation> {
  /**
   * Variables only travel outward, so reading this adapter from JSON fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeProductMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeProductMutation) {
    // Both values are non-null strings with no Optional wrapper, so every request carries both
    // keys in this order.
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
  }
}
