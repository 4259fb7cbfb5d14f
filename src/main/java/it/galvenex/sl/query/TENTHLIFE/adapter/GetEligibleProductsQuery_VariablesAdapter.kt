/*
 * Writes the single options variable of the eligible-products query by passing it to the
 * EligibleProductInput input adapter. Reading is refused with IllegalStateException since the
 * adapter only serves outgoing variables.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetEligibleProductsQuery
import it.galvenex.sl.type.adapter.EligibleProductInput_InputAdapter

object GetEligibleProductsQuery_VariablesAdapter : Adapter<GetEligibleProductsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEligibleProductsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEligibleProductsQuery) {
        // No presence check is made here, so options is always written under its name.
        writer.name("options")
        EligibleProductInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.options)
    }
}
