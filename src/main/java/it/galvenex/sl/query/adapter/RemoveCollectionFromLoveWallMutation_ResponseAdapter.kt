/*
 * Converts the JSON response of the remove-collection-from-love-wall mutation to its Data object
 * and back. The only field is the nullable boolean removeAdCampaignPictureFromLoveWall. Reading
 * and writing match: the name that toJson writes is the single entry that fromJson looks up in
 * RESPONSE_NAMES.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.RemoveCollectionFromLoveWallMutation

object RemoveCollectionFromLoveWallMutation_ResponseAdapter {
    object Data : Adapter<RemoveCollectionFromLoveWallMutation.Data> {
        override fun fromJson(reader: JsonReader,
                              customScalarAdapters: CustomScalarAdapters): RemoveCollectionFromLoveWallMutation.Data {
            // This starts as null, so a response without the field still produces Data with a null
            // value instead of failing.
            var removeAdCampaignPictureFromLoveWall: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> removeAdCampaignPictureFromLoveWall = NullableBooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }

            return RemoveCollectionFromLoveWallMutation.Data(
                    removeAdCampaignPictureFromLoveWall = removeAdCampaignPictureFromLoveWall
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RemoveCollectionFromLoveWallMutation.Data) {
            writer.name("removeAdCampaignPictureFromLoveWall")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters,
                value.removeAdCampaignPictureFromLoveWall)
        }

        /**
         * Index 0 in this list is the 0 branch in fromJson, so the list order and the branch
         * numbers must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("removeAdCampaignPictureFromLoveWall")
    }
}
