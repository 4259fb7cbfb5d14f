/*
 * Reads and writes the response of the user-language update, which is a single nullable Boolean
 * under saveAppLanguage.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.UpdateUserLanguageMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateUserLanguageMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserLanguageMutation.Data> {
    /**
     * The order here fixes the indexes selectName returns; with one name, only 0 signals a match.
     */
    val RESPONSE_NAMES = listOf<String>("saveAppLanguage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserLanguageMutation.Data {
      var saveAppLanguage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 matches saveAppLanguage, and any other result stops the loop, so a missing or
          // null field leaves the value null.
          0 -> saveAppLanguage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserLanguageMutation.Data(
          saveAppLanguage = saveAppLanguage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserLanguageMutation.Data
    ) {
      writer.name("saveAppLanguage")
      // The key is always written, with JSON null when saveAppLanguage is null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.saveAppLanguage)
    }
  }
}
