/*
 * Serializes the variables of ProductByStylecolorV2Query into the JSON object sent with the
 * request, and works in the write direction only. stylecolor is always written. productType and
 * store are written only when the query holds them as Optional.Present, so an Absent variable
 * leaves its key out entirely and a Present(null) one is written as JSON null.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.PDP.ProductByStylecolorV2Query
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

object ProductByStylecolorV2Query_VariablesAdapter : Adapter<ProductByStylecolorV2Query> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductByStylecolorV2Query {
        // Variables only travel from client to server, so any attempt to parse them back fails
        // here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductByStylecolorV2Query) {
        writer.name("stylecolor")
        StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        if (value.productType is Optional.Present) {
            writer.name("productType")
            ProductType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.productType)
        }
        if (value.store is Optional.Present) {
            writer.name("store")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.store)
        }
    }
}
