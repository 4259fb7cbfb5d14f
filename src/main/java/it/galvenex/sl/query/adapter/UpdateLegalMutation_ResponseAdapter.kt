/*
 * Parses and writes the response of the legal-settings update: one nullable Boolean under
 * updateLegal, handled by Data.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.UpdateLegalMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateLegalMutation_ResponseAdapter {
  object Data : Adapter<UpdateLegalMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("updateLegal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLegalMutation.Data {
      var updateLegal: Boolean? = null
      while (true) {
        // selectName gives 0 only for updateLegal, and anything else stops reading, so a missing
        // field yields a Data with updateLegal null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateLegal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateLegalMutation.Data(
          updateLegal = updateLegal
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateLegalMutation.Data) {
      writer.name("updateLegal")
      // Null is written as an explicit JSON null rather than by omitting the key.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateLegal)
    }
  }
}
