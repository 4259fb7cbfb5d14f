/*
 * Reads a LandingResourceType as the next JSON string and resolves it with safeValueOf. Writing
 * emits rawValue as one JSON value, and the caller supplies any field name.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.LandingResourceType

public object LandingResourceType_ResponseAdapter : Adapter<LandingResourceType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingResourceType {
    // The !! enforces a non-null string and throws NullPointerException on a null result.
    val rawValue = reader.nextString()!!
    return LandingResourceType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LandingResourceType,
  ) {
    writer.value(value.rawValue)
  }
}
