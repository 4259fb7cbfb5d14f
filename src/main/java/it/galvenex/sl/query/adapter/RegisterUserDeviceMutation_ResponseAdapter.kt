/*
 * Decodes the mutation response root, a single nullable boolean named registerUserDevice, into
 * RegisterUserDeviceMutation.Data and writes it back under the same key.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.RegisterUserDeviceMutation

object RegisterUserDeviceMutation_ResponseAdapter {
  object Data: Adapter<RegisterUserDeviceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "registerUserDevice"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserDeviceMutation.Data {
      var _registerUserDevice: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both produce Data(registerUserDevice = null); otherwise
          // the value is true or false, and a repeated key keeps its last value.
          0 -> _registerUserDevice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterUserDeviceMutation.Data(
        registerUserDevice = _registerUserDevice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterUserDeviceMutation.Data) {
      // The key is written even when the value is null, so it is never omitted from the output.
      writer.name("registerUserDevice")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.registerUserDevice)
    }
  }
}
