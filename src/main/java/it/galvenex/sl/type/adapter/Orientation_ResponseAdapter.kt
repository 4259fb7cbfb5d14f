/*
 * Maps Orientation to and from the raw string used in GraphQL JSON, going through safeValueOf on
 * read and rawValue on write.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.Orientation

object Orientation_ResponseAdapter : Adapter<Orientation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Orientation {
    // A null string throws at the !!, so this adapter handles only non-null values.
    val rawValue = reader.nextString()!!
    return Orientation.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Orientation,
  ) {
    writer.value(value.rawValue)
  }
}
