/*
 * Reads and writes the data payload of UpdateUserPreferredStoreMutation, which holds one nullable
 * Boolean under the key updateUser. fromJson pulls fields from an object the reader is already
 * inside, and toJson writes into one the caller has opened.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UpdateUserPreferredStoreMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PackageDirectoryMismatch",
    "UnnecessaryVariable", "UnusedImport", "ClassName")
public object UpdateUserPreferredStoreMutation_ResponseAdapter {
  public object Data : Adapter<UpdateUserPreferredStoreMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserPreferredStoreMutation.Data {
      var _updateUser: Boolean? = null
      while(true) {
        // selectName yields 0 when the next key is updateUser, and any other result ends the loop.
        // A missing key therefore leaves _updateUser null, and a repeated key keeps the last value
        // read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserPreferredStoreMutation.Data(
        updateUser = _updateUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserPreferredStoreMutation.Data,
    ) {
      // The key is written every time, so a null value appears as "updateUser": null instead of
      // being left out.
      writer.name("updateUser")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateUser)
    }
  }
}
