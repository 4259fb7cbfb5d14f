/*
 * Writes the three string variables of the SMS confirmation-code mutation as JSON name/value pairs
 * into an object the caller has already opened. Reading variables back is not supported, so
 * fromJson always throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.SendSmsConfirmationCodeMutation

object SendSmsConfirmationCodeMutation_VariablesAdapter : Adapter<SendSmsConfirmationCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendSmsConfirmationCodeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendSmsConfirmationCodeMutation,
  ) {
    // All three are written unconditionally, in this fixed order, through the non-null
    // StringAdapter, with no Optional checks.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)

    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    writer.name("phonePrefix")
    StringAdapter.toJson(writer, customScalarAdapters, value.phonePrefix)
  }
}
