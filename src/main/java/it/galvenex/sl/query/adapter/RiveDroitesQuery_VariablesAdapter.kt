/*
 * Writes the riveDroites query's variables as JSON: an optional list of uuid strings and an
 * optional size. Reading them throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.RiveDroitesQuery

object RiveDroitesQuery_VariablesAdapter : Adapter<RiveDroitesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RiveDroitesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RiveDroitesQuery) {
        // Optional variables are only written when a value is present
        if (value.uuids is Optional.Present) {
            writer.name("uuids")
            StringAdapter.list().nullable().present().toJson(writer,
                customScalarAdapters, value.uuids)
        }
        if (value.size is Optional.Present) {
            writer.name("size")
            // size follows the same rule: Present(5) writes "size": 5, and Present(null) writes
            // null.
            NullableIntAdapter.present().toJson(writer,
                customScalarAdapters, value.size)
        }
    }
}
