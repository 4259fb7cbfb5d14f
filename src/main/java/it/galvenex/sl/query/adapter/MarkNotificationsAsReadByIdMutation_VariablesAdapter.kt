/*
 * Writes the id variable of MarkNotificationsAsReadByIdMutation into the request JSON. Reading
 * variables back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.MarkNotificationsAsReadByIdMutation

object MarkNotificationsAsReadByIdMutation_VariablesAdapter : Adapter<MarkNotificationsAsReadByIdMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsReadByIdMutation {
    // Any attempt to read this type from JSON throws, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MarkNotificationsAsReadByIdMutation
  ) {
    // An absent id writes no key, while Optional.Present(null) writes id: null, since the adapter
    // is NullableStringAdapter.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
