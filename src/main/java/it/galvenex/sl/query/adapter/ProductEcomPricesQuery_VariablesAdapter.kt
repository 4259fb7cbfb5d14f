/*
 * Serializes the variables of ProductEcomPricesQuery to JSON; this adapter only writes, and any
 * attempt to read variables back throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.ProductEcomPricesQuery

// Variables adapter.
// Suppress warnings.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
object ProductEcomPricesQuery_VariablesAdapter : Adapter<ProductEcomPricesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEcomPricesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductEcomPricesQuery
  ) {
    // stylecolor is written every time, since it is not wrapped in Optional.
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)

    val `$stores` = value.stores
    // stores is written only when the caller set it: Optional.Absent omits the key entirely,
    // Present(null) writes "stores": null, and Present(listOf("A")) writes ["A"].
    if (`$stores` is Optional.Present) {
      writer.name("stores")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, `$stores`)
    }
  }
}
