/*
 * Serializes the mutation's variables into the request JSON: toJson writes eventCode and then
 * lookId as non-null strings into an object the caller has already opened.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TRUNKSHOW.AddFavouriteLookMutation

public object AddFavouriteLookMutation_VariablesAdapter : Adapter<AddFavouriteLookMutation> {
    /**
     * Variables are only ever written, so any attempt to read them back throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavouriteLookMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFavouriteLookMutation) {
        writer.name("eventCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
        writer.name("lookId")
        StringAdapter.toJson(writer, customScalarAdapters, value.lookId)
      }
  }
