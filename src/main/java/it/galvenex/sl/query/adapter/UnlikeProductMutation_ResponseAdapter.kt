/*
 * Reads and writes the UnlikeProductMutation response, whose Data holds one nullable Boolean,
 * removeProductFromLoveWall. fromJson loops over selectName until no listed name remains. A
 * missing key and a JSON null both yield null. toJson always writes the key, writing null when the
 * value is null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UnlikeProductMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName"
)
object UnlikeProductMutation_ResponseAdapter {
  /**
 * Adapter for UnlikeProductMutation.Data
 */
  object Data : Adapter<UnlikeProductMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "removeProductFromLoveWall"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeProductMutation.Data {
      var removeProductFromLoveWall: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"removeProductFromLoveWall": true} gives Data(true), while {} gives
          // Data(null).
          0 -> removeProductFromLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnlikeProductMutation.Data(
        removeProductFromLoveWall = removeProductFromLoveWall
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnlikeProductMutation.Data,
    ) {
      writer.name("removeProductFromLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.removeProductFromLoveWall)
    }
  }
}
