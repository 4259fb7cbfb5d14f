/*
 * Writes the query's variables as JSON and does not support reading them. The stylecolors list is
 * always written, while productType is written only when it is Optional.Present. So an Absent
 * value leaves the key out entirely, whereas Present(null) writes an explicit null.
 */
package it.galvenex.sl.query.LOOK.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.LOOK.LooksByStylecolorsV2Query
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

// Variables adapters used to map GraphQL variables into json string.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object LooksByStylecolorsV2Query_VariablesAdapter : Adapter<LooksByStylecolorsV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query {
    // This adapter only serialises variables, so any attempt to read them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query) {
    writer.name("stylecolors")
    // The list is required and its items are non-null strings.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.stylecolors)
    // This check is what separates an omitted variable from one that was set to null.
    if (value.productType is Optional.Present) {
      writer.name("productType")
      // present() unwraps the Optional.Present and nullable() allows its contents to be null, so
      // the ProductType adapter receives only a real value.
      ProductType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.productType)
    }
  }
}
