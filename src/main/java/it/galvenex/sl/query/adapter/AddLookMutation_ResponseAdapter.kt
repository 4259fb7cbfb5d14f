/*
 * Parses and writes the response data of the add-look mutation with the same two-level pattern as
 * the collection variant. Data reads the nullable addLookToLoveWall object through
 * AddLookToLoveWall wrapped in obj() and nullable(), and that adapter reads only contentId.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.AddLookMutation

object AddLookMutation_ResponseAdapter {
  object Data : Adapter<AddLookMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addLookToLoveWall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLookMutation.Data {
      // Stays null when the key is missing or carries JSON null, which Data accepts because its
      // field is nullable.
      var _addLookToLoveWall: AddLookMutation.AddLookToLoveWall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addLookToLoveWall = AddLookToLoveWall.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddLookMutation.Data(
        addLookToLoveWall = _addLookToLoveWall
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddLookMutation.Data,
    ) {
      writer.name("addLookToLoveWall")
      // The nullable wrapper writes JSON null when addLookToLoveWall is null.
      AddLookToLoveWall.obj().nullable().toJson(writer, customScalarAdapters, `value`.addLookToLoveWall)
    }
  }

  object AddLookToLoveWall : Adapter<AddLookMutation.AddLookToLoveWall> {
    val RESPONSE_NAMES: List<String> = listOf("contentId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLookMutation.AddLookToLoveWall {
      var _contentId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only contentId is mapped; any other selectName result stops the loop.
          0 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // contentId is required: if it never arrived, !! throws a NullPointerException instead of
      // returning an object with no id.
      return AddLookMutation.AddLookToLoveWall(
        contentId = _contentId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddLookMutation.AddLookToLoveWall,
    ) {
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.contentId)
    }
  }
}
