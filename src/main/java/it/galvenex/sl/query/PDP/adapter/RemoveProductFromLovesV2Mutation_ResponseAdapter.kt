/*
 * Reads the mutation's single nullable Boolean result from the response JSON into
 * RemoveProductFromLovesV2Mutation.Data, and writes a Data value back out in the same one-key
 * shape.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.PDP.RemoveProductFromLovesV2Mutation

object RemoveProductFromLovesV2Mutation_ResponseAdapter {
    object Data : Adapter<RemoveProductFromLovesV2Mutation.Data> {
        /**
         * selectName returns positions in this list, so 0 stands for removeProductFromLoveWall in
         * the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("removeProductFromLoveWall")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductFromLovesV2Mutation.Data {
            // Stays null if the key never appears, so a missing field and an explicit JSON null
            // both give Data(null).
            var removeProductFromLoveWall: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> removeProductFromLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Any result other than 0 ends the read and builds Data from whatever was
                        // collected so far.
                        return RemoveProductFromLovesV2Mutation.Data(
                            removeProductFromLoveWall = removeProductFromLoveWall
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductFromLovesV2Mutation.Data) {
            writer.name("removeProductFromLoveWall")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeProductFromLoveWall)
        }
    }
}
