/*
 * Converts the remove-favourite-look mutation's JSON response to and from its Data model. fromJson
 * reads the single field removeFavouriteLook by its index in RESPONSE_NAMES and builds Data once
 * selectName finds no further match. toJson writes that field back with the nullable boolean
 * adapter.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TRUNKSHOW.RemoveFavouriteLookMutation

public object RemoveFavouriteLookMutation_ResponseAdapter {
  public object Data : Adapter<RemoveFavouriteLookMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "removeFavouriteLook"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavouriteLookMutation.Data {
        var removeFavouriteLook: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeFavouriteLook = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        // No !! is applied here, so a response lacking removeFavouriteLook still yields Data, with
        // that field null.
        return RemoveFavouriteLookMutation.Data(
            removeFavouriteLook = removeFavouriteLook
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavouriteLookMutation.Data) {
        writer.name("removeFavouriteLook")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeFavouriteLook)
      }
  }
}
