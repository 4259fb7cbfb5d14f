/*
 * Writes the variables of the add-to-love-wall mutation to JSON for the request, as stylecolor,
 * sku and source in that order. Reading variables back from JSON is not supported.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.type.adapter.LoveWallProductSource_ResponseAdapter

object AddProductToLovesV2Mutation_VariablesAdapter : Adapter<AddProductToLovesV2Mutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductToLovesV2Mutation {
        // Variables only go out in requests, so fromJson always throws IllegalStateException
        // through error().
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductToLovesV2Mutation,
    ) {
        writer.name("stylecolor")
        // Both stylecolor and sku use StringAdapter, so each is written as a plain JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("source")
        // source is written with the enum's response adapter and with no Optional check, so the
        // key is always present in the output.
        LoveWallProductSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
    }
}
