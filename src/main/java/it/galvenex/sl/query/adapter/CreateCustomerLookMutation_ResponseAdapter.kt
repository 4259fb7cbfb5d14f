/*
 * Reads and writes the response data of CreateCustomerLookMutation, whose single field
 * createCustomerLook is a nullable Boolean.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CreateCustomerLookMutation

internal object CreateCustomerLookMutation_ResponseAdapter {
  object Data : Adapter<CreateCustomerLookMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createCustomerLook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCustomerLookMutation.Data {
      var _createCustomerLook: Boolean? = null

      while (true) {
        // Index 0 is createCustomerLook and other results end the loop, so a response without the
        // field still builds Data with createCustomerLook = null instead of failing.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createCustomerLook = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateCustomerLookMutation.Data(
        createCustomerLook = _createCustomerLook
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateCustomerLookMutation.Data,
    ) {
      // The value is written even when it is null, as "createCustomerLook": null, so the key is
      // always present in the output.
      writer.name("createCustomerLook")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.createCustomerLook)
    }
  }
}
