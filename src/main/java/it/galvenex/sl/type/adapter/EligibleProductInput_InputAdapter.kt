/*
 * Serializes an EligibleProductInput into GraphQL variable JSON by writing its one categoryName
 * field as a string. fromJson throws IllegalStateException, so this input type can only be
 * written, never read back.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.EligibleProductInput

public object EligibleProductInput_InputAdapter : Adapter<EligibleProductInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EligibleProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EligibleProductInput,
  ) {
    // Only the name/value pair is emitted, so the caller must already have opened the enclosing
    // JSON object and must close it afterwards.
    writer.name("categoryName")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
  }
}
