/*
 * Reads and writes the CheckUserExistenceByEmailQuery result, whose only field,
 * checkUserExistenceByEmail, is a Boolean that must not be null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CheckUserExistenceByEmailQuery

public object CheckUserExistenceByEmailQuery_ResponseAdapter {
  public object Data : Adapter<CheckUserExistenceByEmailQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("checkUserExistenceByEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUserExistenceByEmailQuery.Data {
      var checkUserExistenceByEmail: Boolean? = null

      // Any selectName result other than 0 ends the loop. The field is read with the non-null
      // BooleanAdapter.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkUserExistenceByEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks checkUserExistenceByEmail, the variable is still null here and the
      // !! throws NullPointerException, so a missing field fails the whole parse.
      return CheckUserExistenceByEmailQuery.Data(
        checkUserExistenceByEmail = checkUserExistenceByEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserExistenceByEmailQuery.Data
    ) {
      writer.name("checkUserExistenceByEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.checkUserExistenceByEmail)
    }
  }
}
