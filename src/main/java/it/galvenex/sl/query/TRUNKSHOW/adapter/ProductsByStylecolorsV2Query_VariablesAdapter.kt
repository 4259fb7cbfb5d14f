/*
 * Writes the query's variables into the request JSON: stylecolors always, as a list of non-null
 * strings, and productType only when it was supplied. Reading variables back is rejected, because
 * variables only go into requests.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

public object ProductsByStylecolorsV2Query_VariablesAdapter : Adapter<ProductsByStylecolorsV2Query> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStylecolorsV2Query {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStylecolorsV2Query) {
        writer.name("stylecolors")
        // list() writes the strings as a JSON array, so an empty stylecolors produces [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.stylecolors)
        // Optional.Absent leaves the productType key out entirely, while Optional.Present(null)
        // writes "productType": null, so the two cases produce different JSON.
        if (value.productType is Optional.Present) {
          writer.name("productType")
          // present() unwraps the Optional.Present, and nullable() then lets a null inside it be
          // written as JSON null.
          ProductType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.productType)
        }
      }
  }
