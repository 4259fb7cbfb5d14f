/*
 * Writes the sizes argument of UpdateUserSizeMutation as a JSON array of SizeInput objects.
 * Reading these variables back is rejected with an exception.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.UpdateUserSizeMutation
import it.galvenex.sl.type.adapter.SizeInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PackageDirectoryMismatch",
    "UnnecessaryVariable", "UnusedImport", "ClassName")
public object UpdateUserSizeMutation_VariablesAdapter : Adapter<UpdateUserSizeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserSizeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserSizeMutation,
  ) {
    // Unlike the optional arguments of the other mutations, sizes has no present() or nullable()
    // wrapper, so the key is always written and the value must be a list. An empty list gives
    // "sizes": [], and each element becomes a nested object through obj().
    writer.name("sizes")
    SizeInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.sizes)
  }
}
