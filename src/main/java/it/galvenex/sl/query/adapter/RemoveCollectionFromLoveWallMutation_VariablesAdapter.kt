/*
 * Writes the remove-collection mutation's one variable, the loveWallLooksIdentifier string, as
 * JSON; reading variables back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.RemoveCollectionFromLoveWallMutation

object RemoveCollectionFromLoveWallMutation_VariablesAdapter : Adapter<RemoveCollectionFromLoveWallMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCollectionFromLoveWallMutation {
        // Variables are an input type, so any attempt to parse them fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: RemoveCollectionFromLoveWallMutation) {
        // Writes one name/value pair and opens no object, so the writer must already be inside an
        // open object.
        writer.name("loveWallLooksIdentifier")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.loveWallLooksIdentifier)
    }
}
