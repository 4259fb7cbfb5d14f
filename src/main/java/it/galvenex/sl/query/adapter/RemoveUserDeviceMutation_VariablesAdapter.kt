/*
 * Writes the remove-user-device mutation's variables as JSON, namely the deviceToken string;
 * parsing them back throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.RemoveUserDeviceMutation

object RemoveUserDeviceMutation_VariablesAdapter : Adapter<RemoveUserDeviceMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveUserDeviceMutation {
        // Rejects reading because variables are an input type and this adapter has no path for
        // reading them.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: RemoveUserDeviceMutation) {
        // Adds one name/value pair to an object that the writer already has open.
        writer.name("deviceToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    }
}
