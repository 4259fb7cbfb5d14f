/*
 * Writes the variables of RemoveProductFromLovesV2Mutation as JSON. stylecolor is always written,
 * and source only when it is Optional.Present: Present(null) is written as null, and Absent omits
 * the key.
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

import it.galvenex.sl.query.PDP.RemoveProductFromLovesV2Mutation
import it.galvenex.sl.type.adapter.LoveWallProductSource_ResponseAdapter

object RemoveProductFromLovesV2Mutation_VariablesAdapter : Adapter<RemoveProductFromLovesV2Mutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductFromLovesV2Mutation {
        // Variables are write-only, so reading them always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductFromLovesV2Mutation) {
        writer.name("stylecolor")
        StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        if (value.source is Optional.Present) {
            writer.name("source")
            // present() unwraps the Present value and nullable() lets it be null; the is-check
            // above makes sure only a Present value reaches it.
            LoveWallProductSource_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
        }
    }
}
