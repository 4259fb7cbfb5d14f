/*
 * Maps the reset-password mutation's response between JSON and Data; the response holds only the
 * nullable boolean resetPassword. fromJson fills a local variable until selectName returns
 * something other than 0, then wraps it in Data. toJson writes the key and its value, including
 * null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.ResetPasswordMutation

object ResetPasswordMutation_ResponseAdapter {
    object Data : Adapter<ResetPasswordMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ResetPasswordMutation.Data {
            // This stays null when the response has no resetPassword field, so a missing result
            // reaches Data as null, which is different from false.
            var resetPassword: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> resetPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ResetPasswordMutation.Data(
                    resetPassword = resetPassword
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: ResetPasswordMutation.Data) {
            writer.name("resetPassword")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.resetPassword)
        }

        val RESPONSE_NAMES: List<String> = listOf("resetPassword")
    }
}
