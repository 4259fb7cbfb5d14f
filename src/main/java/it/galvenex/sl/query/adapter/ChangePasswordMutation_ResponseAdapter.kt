/*
 * Converts between JSON and the Kotlin result of ChangePasswordMutation using the Apollo adapter
 * API. Data reads or writes the top-level changePassword field and hands the nested object to
 * ChangePassword. That object is wrapped with obj(), so its braces are handled, and with
 * nullable(), so a JSON null becomes a null result. ChangePassword reads and writes firstName and
 * lastName as nullable strings. Neither object keeps state between calls, and each read builds a
 * fresh result from local variables.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ChangePasswordMutation

public object ChangePasswordMutation_ResponseAdapter {
  public object Data : Adapter<ChangePasswordMutation.Data> {
    /**
     * Order matters here: selectName returns a position in this list, so position 0 must stay
     * changePassword to match the when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("changePassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.Data {
      var changePassword: ChangePasswordMutation.ChangePassword? = null

      // Reads names until selectName gives a value other than 0. If the field is missing,
      // changePassword stays null, and if it appears twice, the later value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> changePassword = ChangePassword.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChangePasswordMutation.Data(
        changePassword = changePassword
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordMutation.Data) {
      writer.name("changePassword")
      ChangePassword.obj().nullable().toJson(writer,
          customScalarAdapters, value.changePassword)
    }
  }

  public object ChangePassword : Adapter<ChangePasswordMutation.ChangePassword> {
    /**
     * Positions 0 and 1 select the when branches below, so reordering this list without changing
     * the branches would swap firstName and lastName.
     */
    public val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangePasswordMutation.ChangePassword {
      var firstName: String? = null
      var lastName: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChangePasswordMutation.ChangePassword(
        firstName = firstName,
        lastName = lastName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ChangePasswordMutation.ChangePassword) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
}
