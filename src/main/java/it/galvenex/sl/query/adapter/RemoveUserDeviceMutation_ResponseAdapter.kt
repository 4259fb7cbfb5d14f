/*
 * Converts the remove-user-device mutation's response between JSON and Data, covering only the
 * nullable removeUserDevice boolean. fromJson keeps the value in a local variable, leaves the loop
 * when selectName returns anything other than 0, and then builds Data. toJson writes that one key
 * back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.RemoveUserDeviceMutation

object RemoveUserDeviceMutation_ResponseAdapter {
    object Data : Adapter<RemoveUserDeviceMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RemoveUserDeviceMutation.Data {
            var removeUserDevice: Boolean? = null
            // For input {"removeUserDevice": true}, the first pass matches index 0 and stores
            // true. The next call returns a value other than 0 and the loop exits. If the key
            // never appears, the value stays null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> removeUserDevice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return RemoveUserDeviceMutation.Data(
                    removeUserDevice = removeUserDevice
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RemoveUserDeviceMutation.Data) {
            writer.name("removeUserDevice")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeUserDevice)
        }

        val RESPONSE_NAMES: List<String> = listOf("removeUserDevice")
    }
}
