/*
 * Serializes the three string variables of SendConfirmationEmailMutation, transactionId, email and
 * country, into the request JSON; this adapter cannot read them back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.SendConfirmationEmailMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SendConfirmationEmailMutation_VariablesAdapter : Adapter<SendConfirmationEmailMutation> {
  /**
   * Throws IllegalStateException on every call, because these variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendConfirmationEmailMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendConfirmationEmailMutation) {
    // Keys are written in the order transactionId, email, country, each with the non-null
    // StringAdapter, inside an object the caller has already opened.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
