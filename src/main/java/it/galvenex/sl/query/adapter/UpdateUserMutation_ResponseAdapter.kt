/*
 * Reads and writes the response of the user update: one nullable Boolean under updateUser, handled
 * by Data alone.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.UpdateUserMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
      var updateUser: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns 0 only for updateUser, and any other value ends reading, so an
          // absent or null field gives null.
          0 -> updateUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserMutation.Data(
          updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.Data
    ) {
      writer.name("updateUser")
      // Null is written as JSON null, so the updateUser key appears in every output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateUser)
    }
  }
}
