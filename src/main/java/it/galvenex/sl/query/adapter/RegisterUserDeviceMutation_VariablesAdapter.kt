/*
 * Writes the two variables of RegisterUserDeviceMutation into the variables object: deviceToken as
 * a string and deviceVendor through its enum adapter. Decoding is not supported, and fromJson
 * throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.RegisterUserDeviceMutation
import it.galvenex.sl.type.adapter.DeviceVendor_ResponseAdapter

object RegisterUserDeviceMutation_VariablesAdapter: Adapter<RegisterUserDeviceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterUserDeviceMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterUserDeviceMutation
  ) {
    writer.name("deviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    writer.name("deviceVendor")
    // deviceVendor is written without a nullable wrapper, so the mutation always sends a vendor
    // value.
    DeviceVendor_ResponseAdapter.toJson(writer, customScalarAdapters, value.deviceVendor)
  }
}
