/*
 * Writes the one variable of CountUserNewNotificationsQuery, an optional type, and throws if asked
 * to decode variables.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.CountUserNewNotificationsQuery
import it.galvenex.sl.type.adapter.NotificationType_ResponseAdapter

internal object CountUserNewNotificationsQuery_VariablesAdapter : Adapter<CountUserNewNotificationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountUserNewNotificationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CountUserNewNotificationsQuery,
  ) {
    // Only a Present type is written, through NotificationType_ResponseAdapter with nullable(), so
    // Present(null) sends "type": null while an absent type omits the key.
    if (value.type is Optional.Present) {
      writer.name("type")
      NotificationType_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.type)
    }
  }
}
