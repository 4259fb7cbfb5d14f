/*
 * Writes the reset-password mutation's two string variables, newPassword and then token, into the
 * JSON request; reading them is refused.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.ResetPasswordMutation

object ResetPasswordMutation_VariablesAdapter : Adapter<ResetPasswordMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation {
        // Variables are an input type, so parsing them fails at once with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ResetPasswordMutation) {
        // Both pairs are written in this order into an object that is already open on the writer;
        // no object is opened here.
        writer.name("newPassword")
        StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
