/*
 * Converts the data payload of UpdateUserSizeMutation, a single nullable Boolean named
 * updateUserSizes, between JSON and its Data class. Neither direction opens or closes the JSON
 * object, so the caller handles the braces around the field.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UpdateUserSizeMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PackageDirectoryMismatch",
    "UnnecessaryVariable", "UnusedImport", "ClassName")
public object UpdateUserSizeMutation_ResponseAdapter {
  public object Data : Adapter<UpdateUserSizeMutation.Data> {
    /**
     * Position 0 in this list is the index selectName returns for updateUserSizes, matching the
     * single branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateUserSizes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserSizeMutation.Data {
      var _updateUserSizes: Boolean? = null
      while(true) {
        // Any result besides 0 stops the loop. If the key never appears the result stays null, and
        // a second occurrence overwrites the first.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateUserSizes = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserSizeMutation.Data(
        updateUserSizes = _updateUserSizes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserSizeMutation.Data,
    ) {
      // The key is always written, with null included as JSON null.
      writer.name("updateUserSizes")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateUserSizes)
    }
  }
}
