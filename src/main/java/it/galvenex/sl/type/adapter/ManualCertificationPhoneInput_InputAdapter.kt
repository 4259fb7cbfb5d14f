/*
 * Writes a phone's prefix and number as two required string fields. It writes no braces of its
 * own, which is why ManualCertificationInput_InputAdapter wraps it with obj() under "phone".
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.ManualCertificationPhoneInput

object ManualCertificationPhoneInput_InputAdapter :
    Adapter<ManualCertificationPhoneInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManualCertificationPhoneInput {
    // Input types are only ever serialized, so decoding fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManualCertificationPhoneInput,
  ) {
    writer.name("prefix")
    StringAdapter.toJson(writer, customScalarAdapters, value.prefix)

    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)
  }
}
