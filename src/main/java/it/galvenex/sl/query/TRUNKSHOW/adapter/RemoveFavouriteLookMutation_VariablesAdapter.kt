/*
 * Serializes the remove-favourite-look mutation's variables, writing eventCode and then lookId as
 * non-null strings into an object the caller has already opened.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TRUNKSHOW.RemoveFavouriteLookMutation

public object RemoveFavouriteLookMutation_VariablesAdapter : Adapter<RemoveFavouriteLookMutation> {
    /**
     * Reading variables from JSON is not supported, so any call throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavouriteLookMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavouriteLookMutation) {
        writer.name("eventCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
        writer.name("lookId")
        StringAdapter.toJson(writer, customScalarAdapters, value.lookId)
      }
  }
