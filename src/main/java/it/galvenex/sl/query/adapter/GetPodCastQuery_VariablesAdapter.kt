/*
 * Writes the variables of a GetPodCastQuery as JSON for a request; it has no way to read them
 * back.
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
import it.galvenex.sl.query.GetPodCastQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
object GetPodCastQuery_VariablesAdapter : Adapter<GetPodCastQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPodCastQuery {
    // These variables are only sent, never parsed, so this throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPodCastQuery,
  ) {
    // uuid is non-optional and is written first on every call.
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    // The size key appears only for Optional.Present, so Absent omits it, which GraphQL treats
    // differently from the explicit null that Present(null) sends.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.size)
    }
  }
}
