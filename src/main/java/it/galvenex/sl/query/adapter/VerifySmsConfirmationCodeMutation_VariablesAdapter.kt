/*
 * Serializes the three variables of VerifySmsConfirmationCodeMutation, transactionId, code and
 * country, as non-null JSON strings for the request; reading them back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.VerifySmsConfirmationCodeMutation

object VerifySmsConfirmationCodeMutation_VariablesAdapter : Adapter<VerifySmsConfirmationCodeMutation> {
  /**
   * The variables are only ever sent, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifySmsConfirmationCodeMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes name/value pairs only, so the caller opens and closes the enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifySmsConfirmationCodeMutation,
  ) {
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)

    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)

  }
}
