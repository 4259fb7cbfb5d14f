/*
 * Converts the Salutation enum to and from a JSON string, writing rawValue and reading through
 * Salutation.Companion.safeValueOf.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.type.Salutation

object Salutation_ResponseAdapter : Adapter<Salutation> {
  /**
   * The !! makes a JSON null here throw a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Salutation = Salutation.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Salutation,
  ) {
    writer.value(value.rawValue)
  }
}
