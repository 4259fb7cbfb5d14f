/*
 * Reads and writes DeviceVendor enum values as plain JSON strings for GraphQL data.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.DeviceVendor

/**
 * Adapter for enum [DeviceVendor].
 */
object DeviceVendor_ResponseAdapter : Adapter<DeviceVendor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceVendor {
    val rawValue = reader.nextString()!!
    return DeviceVendor.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceVendor) {
    // Writes the rawValue string as a bare value, so the field name must already be on the writer.
    writer.value(value.rawValue)
  }
}
