/*
 * Decodes the registerUser field of the response root into RegisterUserMutation.Data as a nullable
 * string and writes it back under the same key.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.RegisterUserMutation

object RegisterUserMutation_ResponseAdapter {
  object Data: Adapter<RegisterUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "registerUser"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserMutation.Data {
      var _registerUser: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a JSON null and an absent key give registerUser = null; if the key occurs twice,
          // the later value overwrites the earlier one.
          0 -> _registerUser = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterUserMutation.Data(
        registerUser = _registerUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterUserMutation.Data) {
      // A null value is written as an explicit JSON null instead of dropping the key.
      writer.name("registerUser")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registerUser)
    }
  }
}
