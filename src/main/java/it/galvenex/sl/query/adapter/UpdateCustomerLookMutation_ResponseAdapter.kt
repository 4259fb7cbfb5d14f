/*
 * Reads and writes the response of the customer-look update, a single nullable Boolean under
 * updateCustomerLook, with Data as the only adapter.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.UpdateCustomerLookMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateCustomerLookMutation_ResponseAdapter {
  object Data : Adapter<UpdateCustomerLookMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("updateCustomerLook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerLookMutation.Data {
      var updateCustomerLook: Boolean? = null
      while (true) {
        // Index 0 is the only known key, and any other result ends the loop. A missing field
        // leaves updateCustomerLook null, and a JSON null also yields null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateCustomerLook = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCustomerLookMutation.Data(
          updateCustomerLook = updateCustomerLook
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCustomerLookMutation.Data
    ) {
      writer.name("updateCustomerLook")
      // A null value is written as JSON null, so the key is always present in the output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateCustomerLook)
    }
  }
}
