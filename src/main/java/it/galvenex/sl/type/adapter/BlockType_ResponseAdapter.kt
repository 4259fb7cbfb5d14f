/*
 * Reads and writes BlockType enum values as plain JSON strings.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.BlockType

/**
 * Adapter for enum [BlockType].
 */
object BlockType_ResponseAdapter : Adapter<BlockType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockType {
    val rawValue = reader.nextString()!!
    // The string is read with !!, so a null token throws. Any non-null text is handed to
    // BlockType.safeValueOf for the lookup.
    return BlockType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockType) {
    writer.value(value.rawValue)
  }
}
