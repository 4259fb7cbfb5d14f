/*
 * Serializes the variables of a GetPlaylistQuery into JSON for a request; reading them back is not
 * supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import it.galvenex.sl.query.GetPlaylistQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
object GetPlaylistQuery_VariablesAdapter : Adapter<GetPlaylistQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPlaylistQuery {
    // These variables are only ever written, so fromJson throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPlaylistQuery,
  ) {
    // uuid is required and written unconditionally, always as the first key.
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    // Only Optional.Present writes the key: Present(20) gives "size": 20, Present(null) gives
    // "size": null, and Absent leaves size out entirely.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.size)
    }
  }
}
