/*
 * Parses the single-field response of the mark-notification-as-read mutation into its Data model
 * and writes it back. markNotificationAsRead is a required boolean: fromJson reads it with the
 * non-nullable BooleanAdapter. If the name never appears, the !! used when building Data throws a
 * NullPointerException.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

import it.galvenex.sl.query.TENTHLIFE.MarkNotificationAsReadMutation

// Response adapters used by MarkNotificationAsReadMutation.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MarkNotificationAsReadMutation_ResponseAdapter {
  object Data : Adapter<MarkNotificationAsReadMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("markNotificationAsRead")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationAsReadMutation.Data {
      var markNotificationAsRead: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markNotificationAsRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkNotificationAsReadMutation.Data(
        markNotificationAsRead = markNotificationAsRead!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkNotificationAsReadMutation.Data) {
      writer.name("markNotificationAsRead")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.markNotificationAsRead)
    }
  }
}
