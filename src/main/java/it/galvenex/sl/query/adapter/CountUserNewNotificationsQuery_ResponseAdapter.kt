/*
 * Decodes and encodes the response of CountUserNewNotificationsQuery, a nullable user object
 * holding a nullable notification count. Data.fromJson hands the user field to the User adapter
 * wrapped by obj() and nullable(). nullable() turns a JSON null into a null user, and obj() opens
 * and closes the nested object around User's own field loop. toJson follows the same path, so the
 * output nests the same way.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.CountUserNewNotificationsQuery

internal object CountUserNewNotificationsQuery_ResponseAdapter {
  object Data : Adapter<CountUserNewNotificationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CountUserNewNotificationsQuery.Data {
      var _user: CountUserNewNotificationsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When user is JSON null the User adapter is never called, and a missing user key also
          // leaves _user null.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CountUserNewNotificationsQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CountUserNewNotificationsQuery.Data,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters,
          value.user)
    }
  }

  /**
   * Handles only the inside of the user object; the surrounding braces come from the obj() wrapper
   * used in Data.
   */
  object User : Adapter<CountUserNewNotificationsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("countNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CountUserNewNotificationsQuery.User {
      var _countNotifications: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null countNotifications yields a User with a null count, e.g. {"user":{}}
          // decodes to User(countNotifications = null).
          0 -> _countNotifications = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CountUserNewNotificationsQuery.User(
        countNotifications = _countNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CountUserNewNotificationsQuery.User,
    ) {
      writer.name("countNotifications")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.countNotifications)
    }
  }
}
