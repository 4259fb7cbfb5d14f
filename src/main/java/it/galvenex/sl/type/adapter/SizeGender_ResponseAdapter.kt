/*
 * Converts the SizeGender enum to and from a JSON string, writing rawValue and reading through
 * SizeGender.Companion.safeValueOf.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.type.SizeGender

object SizeGender_ResponseAdapter : Adapter<SizeGender> {
  /**
   * A JSON null here makes the !! throw a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGender
      = SizeGender.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SizeGender,
  ) {
    writer.value(value.rawValue)
  }
}
