/*
 * Writes a SizeInput as the type and value fields of a GraphQL input object, and reading one
 * throws IllegalStateException.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.type.SizeInput

object SizeInput_InputAdapter : Adapter<SizeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SizeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SizeInput,
  ) {
    writer.name("type")
    // The same StringAdapter serves both fields. So type and value are each a required non-null
    // string, and both are always written, type first.
    var adapter = StringAdapter
    adapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    adapter = StringAdapter
    adapter.toJson(writer, customScalarAdapters, value.value)
  }
}
