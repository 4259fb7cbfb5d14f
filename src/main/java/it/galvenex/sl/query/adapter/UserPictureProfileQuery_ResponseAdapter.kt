/*
 * Converts the JSON response of the user picture query into UserPictureProfileQuery.Data and back.
 * Data reads the single "user" key and hands its value to the User adapter, which reads only
 * profilePhotoPresignedUrl. Both levels are reached through obj(false) and nullable(), so the
 * object braces and the JSON null handling happen outside these methods.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.UserPictureProfileQuery

object UserPictureProfileQuery_ResponseAdapter {
  object Data : Adapter<UserPictureProfileQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPictureProfileQuery.Data {
      var user: UserPictureProfileQuery.User? = null
      while (true) {
        // selectName returns the position of the key in RESPONSE_NAMES, so branch 0 matches
        // "user", and any other result ends the loop. For {"user": null}, and for a body with no
        // "user" key, user stays null and Data(user = null) is returned, so the two cases cannot
        // be told apart afterwards.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            user =
              User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserPictureProfileQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPictureProfileQuery.Data
    ) {
      writer.name("user")
      User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserPictureProfileQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("profilePhotoPresignedUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPictureProfileQuery.User {
      var profilePhotoPresignedUrl: String? = null
      while (true) {
        // A null URL, an absent key and an empty object {} all give User(profilePhotoPresignedUrl
        // = null).
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            profilePhotoPresignedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserPictureProfileQuery.User(
        profilePhotoPresignedUrl = profilePhotoPresignedUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPictureProfileQuery.User
    ) {
      writer.name("profilePhotoPresignedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhotoPresignedUrl)
    }
  }
}
