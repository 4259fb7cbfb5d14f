/*
 * Maps the user chat info response to GetUserChatInfoQuery.Data and back. Data reads the nullable
 * "user" object and passes its body to User, which collects three nullable strings matched by
 * index in RESPONSE_NAMES. No field here is required, so a response missing any key still builds
 * objects holding nulls instead of throwing.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetUserChatInfoQuery

public object GetUserChatInfoQuery_ResponseAdapter {
  public object Data : Adapter<GetUserChatInfoQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatInfoQuery.Data {
      var user: GetUserChatInfoQuery.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the object's braces before User.fromJson sees its fields, and
          // nullable() accepts a JSON null for the whole user.
          0 -> user = User.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an absent "user" key yields user = null, the same result as an
      // explicit null.
      return GetUserChatInfoQuery.Data(
        user = user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserChatInfoQuery.Data,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer,
          customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<GetUserChatInfoQuery.User> {
    /**
     * Indexes 0, 1 and 2 correspond to the when branches in fromJson, and the two must stay in
     * step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getStreamUserId", "getStreamToken",
        "getStreamUserSAId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatInfoQuery.User {
      var getStreamUserId: String? = null
      var getStreamToken: String? = null
      var getStreamUserSAId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getStreamUserId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> getStreamToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> getStreamUserSAId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserChatInfoQuery.User(
        getStreamUserId = getStreamUserId,
        getStreamToken = getStreamToken,
        getStreamUserSAId = getStreamUserSAId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserChatInfoQuery.User,
    ) {
      // All three keys are always written, and a null value is written as a JSON null rather than
      // the key being dropped.
      writer.name("getStreamUserId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.getStreamUserId)
      writer.name("getStreamToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.getStreamToken)
      writer.name("getStreamUserSAId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.getStreamUserSAId)
    }
  }
}
