/*
 * Converts the add-favourite-look mutation's JSON response to and from its Data model through the
 * Apollo Adapter interface. The Data adapter reads the single field addFavouriteLook by its index
 * in RESPONSE_NAMES. It writes the same field back with the nullable boolean adapter, so a null
 * value stays null in both directions.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TRUNKSHOW.AddFavouriteLookMutation

public object AddFavouriteLookMutation_ResponseAdapter {
  public object Data : Adapter<AddFavouriteLookMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "addFavouriteLook"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavouriteLookMutation.Data {
        var addFavouriteLook: Boolean? = null

        // The loop ends as soon as selectName returns something other than 0, meaning no further
        // listed name is found in the object.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addFavouriteLook = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        // No !! is applied here, so a response without addFavouriteLook still yields Data, with
        // that field null.
        return AddFavouriteLookMutation.Data(
            addFavouriteLook = addFavouriteLook
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFavouriteLookMutation.Data) {
        writer.name("addFavouriteLook")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addFavouriteLook)
      }
  }
}
