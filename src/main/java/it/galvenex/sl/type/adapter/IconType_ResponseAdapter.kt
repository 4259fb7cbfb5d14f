/*
 * Converts IconType to and from its GraphQL string form. The string read from the response is
 * resolved with IconType.safeValueOf, and output uses rawValue.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.IconType

public object IconType_ResponseAdapter : Adapter<IconType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconType {
    // A null result from nextString() fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return IconType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IconType,
  ) {
    writer.value(value.rawValue)
  }
}
