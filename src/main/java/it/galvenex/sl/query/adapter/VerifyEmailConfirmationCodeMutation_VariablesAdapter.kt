/*
 * Writes the two mutation variables, transactionId and token, as JSON strings. Reading variables
 * back is not supported, and fromJson always throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.VerifyEmailConfirmationCodeMutation

object VerifyEmailConfirmationCodeMutation_VariablesAdapter :
    Adapter<VerifyEmailConfirmationCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailConfirmationCodeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyEmailConfirmationCodeMutation
  ) {
    // No beginObject or endObject is called here, so the caller must already have opened the
    // object these two names go into. Both values use the non-null StringAdapter.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
