/*
 * Reads and writes the UnlikeLoveWallUserItemMutation response, whose Data holds one nullable
 * Boolean, removeContentFromLoveWall. fromJson loops over selectName until no listed name remains.
 * A missing key and a JSON null both end as null, so callers must handle that case. toJson always
 * writes the key, writing null when the value is null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UnlikeLoveWallUserItemMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName"
)
object UnlikeLoveWallUserItemMutation_ResponseAdapter {
  /**
 * Adapter for UnlikeLoveWallUserItemMutation.Data
 */
  object Data : Adapter<UnlikeLoveWallUserItemMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "removeContentFromLoveWall"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeLoveWallUserItemMutation.Data {
      var removeContentFromLoveWall: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"removeContentFromLoveWall": false} gives Data(false), which differs
          // from the null produced by {}.
          0 -> removeContentFromLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnlikeLoveWallUserItemMutation.Data(
        removeContentFromLoveWall = removeContentFromLoveWall
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnlikeLoveWallUserItemMutation.Data,
    ) {
      writer.name("removeContentFromLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.removeContentFromLoveWall)
    }
  }
}
