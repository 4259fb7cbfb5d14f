/*
 * Writes a TicketOptions as a GraphQL input object with two optional fields, a nullable Boolean
 * and a nullable String, and reading one throws IllegalStateException.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.type.TicketOptions

object TicketOptions_InputAdapter : Adapter<TicketOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TicketOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TicketOptions,
  ) {
    // Each field is emitted only when it is Optional.Present. With both absent, nothing is written
    // inside the object the caller opened, while a present null is still written as JSON null.
    if (value.tenthLifeEligible is Optional.Present) {
      writer.name("tenthLifeEligible")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.tenthLifeEligible)
    }
    // tenthLifeProductCategory is checked on its own, so it can be sent whether or not
    // tenthLifeEligible was.
    if (value.tenthLifeProductCategory is Optional.Present) {
      writer.name("tenthLifeProductCategory")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.tenthLifeProductCategory)
    }
  }
}
