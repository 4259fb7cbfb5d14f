/*
 * Converts the JSON response of GetPendingNotificationsQuery to and from its Kotlin model through
 * three nested adapters. Data reads a list of notifications through GetPendingNotification, and
 * each notification reads its customData list through CustomDatum. Each fromJson stores fields in
 * local nullable variables as selectName matches them, in whatever order the JSON gives them, and
 * builds the model once the loop ends. Each toJson writes the same names in RESPONSE_NAMES order.
 * The date field is converted by the adapter the caller registered for DateTime in the
 * CustomScalarAdapters passed down to every call.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetPendingNotificationsQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.type.adapter.NotificationType_ResponseAdapter

import java.util.Date

public object GetPendingNotificationsQuery_ResponseAdapter {
  public object Data : Adapter<GetPendingNotificationsQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must keep the
     * same order as these names.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getPendingNotifications"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPendingNotificationsQuery.Data {
      var getPendingNotifications: List<GetPendingNotificationsQuery.GetPendingNotification>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces around each notification and list() handles the surrounding
          // array, so GetPendingNotification.fromJson only deals with the fields inside one
          // object.
          0 -> getPendingNotifications =
              GetPendingNotification.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the response has no getPendingNotifications field, the variable stays null and the !!
      // throws a NullPointerException. An empty array still passes as an empty list.
      return GetPendingNotificationsQuery.Data(
        getPendingNotifications = getPendingNotifications!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPendingNotificationsQuery.Data,
    ) {
      // Only the name and value are written here. Beginning and ending the enclosing object is
      // left to whoever calls this adapter.
      writer.name("getPendingNotifications")
      GetPendingNotification.obj().list().toJson(writer, customScalarAdapters,
          value.getPendingNotifications)
    }
  }

  public object GetPendingNotification : Adapter<GetPendingNotificationsQuery.GetPendingNotification>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "subtype",
      "date",
      "isNew",
      "linked",
      "customData"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPendingNotificationsQuery.GetPendingNotification {
      var id: String? = null
      var type: NotificationType? = null
      var subtype: String? = null
      var date: Date? = null
      var isNew: Boolean? = null
      var linked: Boolean? = null
      // Every field except customData may stay null in the model. customData is the only one
      // forced non-null below.
      var customData: List<GetPendingNotificationsQuery.CustomDatum>? = null
      while (true) {
        // Example: for {"isNew":true,"id":"7","customData":[]} selectName returns 4, then 0, then
        // 6, filling isNew, id and customData. Any result that is not a listed index ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NotificationType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> subtype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is looked up from customScalarAdapters on every read. nullable() lets
          // a JSON null leave date as null without calling that adapter.
          3 -> date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> isNew = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> linked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> customData = CustomDatum.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A notification whose customData is absent or null fails here with a NullPointerException,
      // even though every other field accepts null.
      return GetPendingNotificationsQuery.GetPendingNotification(
        id = id,
        type = type,
        subtype = subtype,
        date = date,
        isNew = isNew,
        linked = linked,
        customData = customData!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPendingNotificationsQuery.GetPendingNotification,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NotificationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("subtype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtype)
      writer.name("date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.date)
      writer.name("isNew")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)
      writer.name("linked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.linked)
      writer.name("customData")
      // customData is written through the same obj().list() chain that reads it, so the output has
      // the shape fromJson accepts.
      CustomDatum.obj().list().toJson(writer, customScalarAdapters, value.customData)
    }
  }

  public object CustomDatum : Adapter<GetPendingNotificationsQuery.CustomDatum> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPendingNotificationsQuery.CustomDatum {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // key and value are both left nullable, so a pair missing either one is still built rather
      // than rejected.
      return GetPendingNotificationsQuery.CustomDatum(
        key = key,
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPendingNotificationsQuery.CustomDatum,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
