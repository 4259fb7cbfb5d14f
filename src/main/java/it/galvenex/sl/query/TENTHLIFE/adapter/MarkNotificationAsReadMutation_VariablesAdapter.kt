/*
 * Writes the variables of the mark-notification-as-read mutation, and its fromJson always throws.
 * notificationId is a required string, so toJson writes it unconditionally with the non-nullable
 * StringAdapter, with no Optional check like the one used for variables that may be absent.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

import it.galvenex.sl.query.TENTHLIFE.MarkNotificationAsReadMutation

// Variable adapters used by MarkNotificationAsReadMutation.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MarkNotificationAsReadMutation_VariablesAdapter : Adapter<MarkNotificationAsReadMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationAsReadMutation {
      throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkNotificationAsReadMutation) {
    writer.name("notificationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.notificationId)
  }
}
