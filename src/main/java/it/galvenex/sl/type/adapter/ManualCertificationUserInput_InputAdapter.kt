/*
 * Writes a user's salutation, first name and last name as three required string fields, in that
 * order, without opening or closing an object. ManualCertificationInput_InputAdapter supplies the
 * braces through obj() when it nests this under "user".
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.ManualCertificationUserInput

object ManualCertificationUserInput_InputAdapter :
    Adapter<ManualCertificationUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManualCertificationUserInput {
    // Input types are never read back from a response, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManualCertificationUserInput,
  ) {
    writer.name("salutation")
    StringAdapter.toJson(writer, customScalarAdapters, value.salutation)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  }
}
