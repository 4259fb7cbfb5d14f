/*
 * Writes HideTicketMutation's one variable, ticketId, as a required string; fromJson throws
 * IllegalStateException instead of reading.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.HideTicketMutation

object HideTicketMutation_VariablesAdapter : Adapter<HideTicketMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HideTicketMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HideTicketMutation
  ) {
    // ticketId is not optional, so this key is written for every mutation value.
    writer.name("ticketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.ticketId)
  }
}
