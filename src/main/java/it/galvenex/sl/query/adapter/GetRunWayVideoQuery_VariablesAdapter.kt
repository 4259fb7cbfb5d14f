/*
 * Writes the variables of GetRunWayVideoQuery as JSON name and value pairs; reading them back is
 * not supported. uuid is always written, and size only when it holds Optional.Present.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetRunWayVideoQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS",
    "UNUSED_VARIABLE", "UNCHECKED_CAST")
public object GetRunWayVideoQuery_VariablesAdapter : Adapter<GetRunWayVideoQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRunWayVideoQuery {
    // Reading variables from JSON is rejected: every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRunWayVideoQuery,
  ) {
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.uuid)
    // Optional variables are only written when a value was given
    if (value.size is Optional.Present) {
      writer.name("size")
      // present() unwraps the Present value before NullableIntAdapter writes it, so a Present
      // holding null is written as "size": null, while an absent size leaves the key out entirely.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
  }
}
