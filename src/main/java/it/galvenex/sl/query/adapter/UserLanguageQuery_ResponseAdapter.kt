/*
 * Converts the response of UserLanguageQuery between JSON and its Data and User models. Data reads
 * the nullable "user" object and passes it to User, which reads the nullable "appLanguage" string.
 * A missing user and a user without a language both come out as nulls rather than errors. toJson
 * writes each field even when its value is null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.UserLanguageQuery

/**
 * Adapters for the response of [it.galvenex.sl.query.UserLanguageQuery]
 */
object UserLanguageQuery_ResponseAdapter {
  object Data : Adapter<UserLanguageQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguageQuery.Data {
      var _user: UserLanguageQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested user object around User.fromJson, and nullable()
          // returns null for a JSON null without calling User.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserLanguageQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserLanguageQuery.Data,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("user")
  }

  object User : Adapter<UserLanguageQuery.User> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguageQuery.User {
      var _appLanguage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is "appLanguage"; any other result from selectName ends the loop, and the
          // language stays null if it never appeared.
          0 -> _appLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserLanguageQuery.User(
        appLanguage = _appLanguage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserLanguageQuery.User,
    ) {
      writer.name("appLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appLanguage)
    }

    /**
     * The branch numbers in fromJson are positions in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("appLanguage")
  }
}
