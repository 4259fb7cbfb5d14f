/*
 * Writes the single preferredStoreCode argument of UpdateUserPreferredStoreMutation as JSON. The
 * object only serializes, and any attempt to read through it throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.UpdateUserPreferredStoreMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PackageDirectoryMismatch",
    "UnnecessaryVariable", "UnusedImport", "ClassName")
public object UpdateUserPreferredStoreMutation_VariablesAdapter :
    Adapter<UpdateUserPreferredStoreMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserPreferredStoreMutation {
    // Variables only flow outward, so a JSON read of them is treated as misuse rather than
    // returning a partial object.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserPreferredStoreMutation,
  ) {
    // Absent leaves the key out entirely. Present("X") writes the string "X", while Present(null)
    // writes "preferredStoreCode": null, so null and missing reach the JSON as different things.
    if (value.preferredStoreCode is Optional.Present) {
      writer.name("preferredStoreCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.preferredStoreCode)
    }
  }
}
