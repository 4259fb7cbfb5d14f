/*
 * Writes the optional latitudeUser and longitudeUser variables of the boutiques-by-location query.
 * Reading is refused with IllegalStateException because the adapter only serves outgoing
 * variables.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.TENTHLIFE.GetBoutiquesOrderedByUserLocationQuery

object GetBoutiquesOrderedByUserLocationQuery_VariablesAdapter : Adapter<GetBoutiquesOrderedByUserLocationQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoutiquesOrderedByUserLocationQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoutiquesOrderedByUserLocationQuery) {
        // Absent optional variables are left out of the payload
        if (value.latitudeUser is Optional.Present) {
            writer.name("latitudeUser")
            // present() unwraps the Present value, so Present(null) still writes "latitudeUser":
            // null. For example, latitudeUser Present(45.0) with longitudeUser Absent writes only
            // "latitudeUser": 45.0.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitudeUser)
        }
        if (value.longitudeUser is Optional.Present) {
            writer.name("longitudeUser")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitudeUser)
        }
    }
}
