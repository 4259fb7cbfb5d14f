/*
 * Converts the response data of CheckUserStatusQuery between JSON and its Data class, reading or
 * writing one nullable checkUserStatus field through the UserStatus adapter. Neither method opens
 * or closes a JSON object itself, so the caller must already be inside the enclosing object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import it.galvenex.sl.query.CheckUserStatusQuery
import it.galvenex.sl.type.UserStatus
import it.galvenex.sl.type.adapter.UserStatus_ResponseAdapter

/**
 * Used by [CheckUserStatusQuery.Data] to serialize and deserialize JSON data
 */
object CheckUserStatusQuery_ResponseAdapter {
  object Data : Adapter<CheckUserStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("checkUserStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUserStatusQuery.Data {
      var _checkUserStatus: UserStatus? = null
      while (true) {
        // selectName gives index 0 for checkUserStatus; any other result ends the loop, so when
        // the key never appears the status stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checkUserStatus = UserStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckUserStatusQuery.Data(
        checkUserStatus = _checkUserStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckUserStatusQuery.Data) {
      // The key is written even when the status is null, since the nullable wrapper accepts a null
      // value.
      writer.name("checkUserStatus")
      UserStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.checkUserStatus)
    }
  }
}
