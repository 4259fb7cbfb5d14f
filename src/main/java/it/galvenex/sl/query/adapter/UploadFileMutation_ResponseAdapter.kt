/*
 * Maps the data payload of UploadFileMutation, one nullable String named uploadProfilePhoto,
 * between JSON and UploadFileMutation.Data. fromJson reads it from an already opened object, and
 * toJson writes it into one.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UploadFileMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PackageDirectoryMismatch",
    "UnnecessaryVariable", "UnusedImport", "ClassName")
public object UploadFileMutation_ResponseAdapter {
  public object Data : Adapter<UploadFileMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("uploadProfilePhoto")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UploadFileMutation.Data {
      // Starts as null, so a response missing the key still builds a Data with uploadProfilePhoto
      // = null.
      var _uploadProfilePhoto: String? = null
      while(true) {
        // selectName returns 0 for uploadProfilePhoto, and any other result breaks out of the
        // loop. A repeated key overwrites the earlier string.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uploadProfilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UploadFileMutation.Data(
        uploadProfilePhoto = _uploadProfilePhoto
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UploadFileMutation.Data,
    ) {
      // The key is always emitted, with a null value written as JSON null.
      writer.name("uploadProfilePhoto")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadProfilePhoto)
    }
  }
}
