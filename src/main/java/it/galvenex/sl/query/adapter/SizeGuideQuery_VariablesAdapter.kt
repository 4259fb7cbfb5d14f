/*
 * Serialises the variables of a SizeGuideQuery into JSON, writing only those of its four optional
 * arguments whose values are present. Variables are only ever written, so reading them back from
 * JSON is refused.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.adapter.SizeGender_ResponseAdapter

public object SizeGuideQuery_VariablesAdapter : Adapter<SizeGuideQuery> {
    /**
     * Any attempt to parse variables fails with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes bare name/value pairs, so the caller must already have opened the enclosing JSON
     * object. Optional.Absent skips the key entirely, while Optional.Present(null) writes an
     * explicit null. Example: with only gender present, the output is just the "gender" pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideQuery) {
        if (value.sizeType is Optional.Present) {
            writer.name("sizeType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sizeType)
        }
        if (value.gender is Optional.Present) {
            writer.name("gender")
            // gender goes through the SizeGender adapter, made nullable so that a present null is
            // written as null.
            SizeGender_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.gender)
        }
        if (value.siebelDefaultSize is Optional.Present) {
            writer.name("siebelDefaultSize")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siebelDefaultSize)
        }
        if (value.countryISO is Optional.Present) {
            writer.name("countryISO")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryISO)
        }
    }
}
