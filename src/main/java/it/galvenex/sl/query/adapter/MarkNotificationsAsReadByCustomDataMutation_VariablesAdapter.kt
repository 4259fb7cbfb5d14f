/*
 * Writes the key and type variables of MarkNotificationsAsReadByCustomDataMutation as request
 * JSON, each only when present. Reading them back is refused because variables are input only.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.MarkNotificationsAsReadByCustomDataMutation
import it.galvenex.sl.type.adapter.NotificationType_ResponseAdapter

object MarkNotificationsAsReadByCustomDataMutation_VariablesAdapter :
    Adapter<MarkNotificationsAsReadByCustomDataMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsReadByCustomDataMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MarkNotificationsAsReadByCustomDataMutation
  ) {
    // Each variable is checked on its own, so a request may carry key, type, both or neither.
    // Optional.Present(null) still writes an explicit null.
    if (value.key is Optional.Present) {
      writer.name("key")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.key)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      // type is written through NotificationType_ResponseAdapter wrapped as nullable, so a present
      // null value is accepted and written as null.
      NotificationType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.type)
    }
  }
}
