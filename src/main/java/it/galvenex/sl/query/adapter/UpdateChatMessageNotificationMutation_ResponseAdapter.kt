/*
 * Converts the JSON response of the chat-notification mutation into
 * UpdateChatMessageNotificationMutation.Data and back. Data reads the top-level field and hands
 * its nested object to MarkChatMessageNotificationsAsRead through obj().nullable(). A JSON null
 * becomes a null property, and an object is read field by field. Both adapters are stateless
 * singletons, and reading and writing follow the same single-field shape at each level.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.UpdateChatMessageNotificationMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateChatMessageNotificationMutation_ResponseAdapter {
  object Data : Adapter<UpdateChatMessageNotificationMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so 0 means the key
     * markChatMessageNotificationsAsRead.
     */
    val RESPONSE_NAMES = listOf<String>("markChatMessageNotificationsAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatMessageNotificationMutation.Data {
      var markChatMessageNotificationsAsRead: UpdateChatMessageNotificationMutation.MarkChatMessageNotificationsAsRead? = null
      while (true) {
        // Any result other than 0 ends the loop, so a response missing the field leaves it null
        // rather than failing.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markChatMessageNotificationsAsRead = MarkChatMessageNotificationsAsRead.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateChatMessageNotificationMutation.Data(
          markChatMessageNotificationsAsRead = markChatMessageNotificationsAsRead
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateChatMessageNotificationMutation.Data
    ) {
      writer.name("markChatMessageNotificationsAsRead")
      // nullable() writes a JSON null for a null property; otherwise obj() wraps the nested fields
      // in a JSON object.
      MarkChatMessageNotificationsAsRead.obj().nullable().toJson(writer, customScalarAdapters, value.markChatMessageNotificationsAsRead)
    }
  }

  object MarkChatMessageNotificationsAsRead : Adapter<UpdateChatMessageNotificationMutation.MarkChatMessageNotificationsAsRead> {
    val RESPONSE_NAMES = listOf<String>("firstName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateChatMessageNotificationMutation.MarkChatMessageNotificationsAsRead {
      var firstName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // firstName may be null or absent, and in either case the property stays null.
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateChatMessageNotificationMutation.MarkChatMessageNotificationsAsRead(
          firstName = firstName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateChatMessageNotificationMutation.MarkChatMessageNotificationsAsRead
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    }
  }
}
