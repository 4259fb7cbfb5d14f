/*
 * Serializes the single required variable of the add-collection-to-love-wall mutation; parsing is
 * rejected because variables only travel to the server.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.AddCollectionToLoveWallMutation

object AddCollectionToLoveWallMutation_VariablesAdapter : Adapter<AddCollectionToLoveWallMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCollectionToLoveWallMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddCollectionToLoveWallMutation,
  ) {
    // The key is addLookToLoveWallIdentifier, the same name the add-look mutation uses, and it is
    // always written because the value is a plain non-optional string.
    writer.name("addLookToLoveWallIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.addLookToLoveWallIdentifier)
  }
}
