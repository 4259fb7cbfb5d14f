/*
 * Writes the one required variable of the add-look mutation as JSON and refuses to read variables
 * back, since they are only ever sent.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.AddLookMutation

object AddLookMutation_VariablesAdapter : Adapter<AddLookMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLookMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddLookMutation,
  ) {
    // Always written, so callers must supply a non-null identifier string; there is no Optional
    // wrapper to leave it out.
    writer.name("addLookToLoveWallIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.addLookToLoveWallIdentifier)
  }
}
