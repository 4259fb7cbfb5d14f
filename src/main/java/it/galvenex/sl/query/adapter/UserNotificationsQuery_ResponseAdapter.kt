/*
 * Converts the response of UserNotificationsQuery between JSON and nested models along the path
 * Data, User, a list of Notification, then a list of CustomDatum. At each level, fromJson walks
 * field names through its RESPONSE_NAMES list, fills local variables and builds the model once the
 * loop ends, and toJson writes the same fields back in list order. Almost every field may be null
 * or absent, but customData is required on each notification. The date field depends on a DateTime
 * adapter registered in the CustomScalarAdapters passed in.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.UserNotificationsQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.type.adapter.NotificationType_ResponseAdapter
import java.util.Date

/**
 * Adapters for the response of [it.galvenex.sl.query.UserNotificationsQuery]
 */
object UserNotificationsQuery_ResponseAdapter {
  object Data : Adapter<UserNotificationsQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNotificationsQuery.Data {
      var _user: UserNotificationsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing "user" gives Data with a null user; otherwise obj() reads the nested
          // object through User.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserNotificationsQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationsQuery.Data,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("user")
  }

  object User : Adapter<UserNotificationsQuery.User> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNotificationsQuery.User {
      var _notifications: List<UserNotificationsQuery.Notification>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list as a whole may be null, but its elements are not wrapped in nullable(), so
          // each one must be a JSON object.
          0 -> _notifications = Notification.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserNotificationsQuery.User(
        notifications = _notifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationsQuery.User,
    ) {
      writer.name("notifications")
      Notification.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }

    val RESPONSE_NAMES: List<String> = listOf("notifications")
  }

  object Notification : Adapter<UserNotificationsQuery.Notification> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNotificationsQuery.Notification {
      // Every field starts as null, so any field absent from the JSON stays null in the result.
      var _id: String? = null
      var _type: NotificationType? = null
      var _subject: String? = null
      var _message: String? = null
      var _date: Date? = null
      var _isNew: Boolean? = null
      var _customData: List<UserNotificationsQuery.CustomDatum>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The type goes through NotificationType_ResponseAdapter, which is wrapped so that a
          // JSON null gives a null type.
          1 -> _type = NotificationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // responseAdapterFor fetches the adapter registered for DateTime.type in
          // customScalarAdapters, typed to produce a java.util.Date, and nullable() passes a JSON
          // null through as null.
          4 -> _date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> _isNew = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other fields, this list adapter is not wrapped in nullable(), so a JSON
          // null for customData is not read as null.
          6 -> _customData = CustomDatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "customData" never appeared, _customData is still null and the !! throws a
      // NullPointerException, so every notification must carry that field.
      return UserNotificationsQuery.Notification(
        id = _id,
        type = _type,
        subject = _subject,
        message = _message,
        date = _date,
        isNew = _isNew,
        customData = _customData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationsQuery.Notification,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NotificationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.date)
      writer.name("isNew")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)
      writer.name("customData")
      CustomDatum.obj().list().toJson(writer, customScalarAdapters, value.customData)
    }

    /**
     * The fromJson branch numbers are positions in this list; for example, 4 is "date". Reordering
     * or inserting names without updating the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "subject", "message", "date", "isNew", "customData")
  }

  object CustomDatum : Adapter<UserNotificationsQuery.CustomDatum> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNotificationsQuery.CustomDatum {
      var _key: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is "key" and index 1 is "value", both nullable strings; any other result ends
          // the loop.
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserNotificationsQuery.CustomDatum(
        key = _key,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationsQuery.CustomDatum,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }
}
