/*
 * Writes the query's variables to JSON for the request: stylecolor always, productType only when
 * the caller set it. Reading variables back from JSON is not supported.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.PDP.GetProductIsInLoveWallQuery
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

object GetProductIsInLoveWallQuery_VariablesAdapter : Adapter<GetProductIsInLoveWallQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductIsInLoveWallQuery {
        // Variables only go out in requests, so fromJson always throws IllegalStateException
        // through error().
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductIsInLoveWallQuery,
    ) {
        writer.name("stylecolor")
        // stylecolor is always written as a plain string.
        StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        // An absent optional variable is left out of the request
        if (value.productType is Optional.Present) {
            writer.name("productType")
            // present() unwraps the Optional and nullable() allows a null inside it, so
            // Optional.Present(null) is sent as "productType": null, while Optional.Absent leaves
            // the key out.
            ProductType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.productType)
        }
    }
}
