/*
 * Writes the languageIso variable of the user-language update, omitting it when unset, and rejects
 * reading variables.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.UpdateUserLanguageMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateUserLanguageMutation_VariablesAdapter : Adapter<UpdateUserLanguageMutation> {
  /**
   * Always throws IllegalStateException, because variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserLanguageMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserLanguageMutation
  ) {
    // Absent writes nothing, which can leave an empty variables object. Present(null) sends an
    // explicit null, and Present with a string sends that string.
    if (value.languageIso is Optional.Present) {
      writer.name("languageIso")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.languageIso)
    }
  }
}
