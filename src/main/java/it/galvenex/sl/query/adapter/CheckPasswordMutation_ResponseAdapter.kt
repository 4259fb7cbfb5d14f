/*
 * Reads and writes the single checkPassword field of the CheckPasswordMutation result, a Boolean
 * that may be null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CheckPasswordMutation

public object CheckPasswordMutation_ResponseAdapter {
  public object Data : Adapter<CheckPasswordMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("checkPassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckPasswordMutation.Data {
      var checkPassword: Boolean? = null

      // Loops while selectName returns 0, and any other value ends the read. Both an absent
      // checkPassword and a JSON null one end up as a null Boolean in Data.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckPasswordMutation.Data(
        checkPassword = checkPassword
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckPasswordMutation.Data) {
      // Writes the name before its value. A null checkPassword is written as JSON null rather than
      // left out.
      writer.name("checkPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.checkPassword)
    }
  }
}
