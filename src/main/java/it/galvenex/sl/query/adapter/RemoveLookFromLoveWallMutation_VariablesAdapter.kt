/*
 * Writes the remove-look mutation's one variable, loveWallLooksIdentifier, as a JSON string; the
 * remove-collection variables adapter writes the same key.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.RemoveLookFromLoveWallMutation

object RemoveLookFromLoveWallMutation_VariablesAdapter : Adapter<RemoveLookFromLoveWallMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveLookFromLoveWallMutation {
        // Variables can only be written here, so parsing them is rejected with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: RemoveLookFromLoveWallMutation) {
        // Writes one name/value pair and opens no object, so the writer must already be inside
        // one.
        writer.name("loveWallLooksIdentifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.loveWallLooksIdentifier)
    }
}
