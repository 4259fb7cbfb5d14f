/*
 * Maps the JSON response of the remove-look-from-love-wall mutation to its Data object and back.
 * It carries one nullable boolean, removeLookFromLoveWall. fromJson reads fields by their position
 * in RESPONSE_NAMES and leaves the loop at the first selectName result other than 0. toJson writes
 * the same single name.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.RemoveLookFromLoveWallMutation

object RemoveLookFromLoveWallMutation_ResponseAdapter {
    object Data : Adapter<RemoveLookFromLoveWallMutation.Data> {
        override fun fromJson(reader: JsonReader,
                              customScalarAdapters: CustomScalarAdapters): RemoveLookFromLoveWallMutation.Data {
            // This stays null by default, so a response without the field gives
            // Data(removeLookFromLoveWall = null) rather than an error.
            var removeLookFromLoveWall: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> removeLookFromLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return RemoveLookFromLoveWallMutation.Data(
                    removeLookFromLoveWall = removeLookFromLoveWall
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RemoveLookFromLoveWallMutation.Data) {
            // The name is written unconditionally, so the key appears in the output even when the
            // value is null.
            writer.name("removeLookFromLoveWall")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeLookFromLoveWall)
        }

        val RESPONSE_NAMES: List<String> = listOf("removeLookFromLoveWall")
    }
}
