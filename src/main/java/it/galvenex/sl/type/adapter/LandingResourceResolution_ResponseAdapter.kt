/*
 * Decodes the LandingResourceResolution enum from a JSON string token through safeValueOf and
 * encodes it by writing rawValue. The object has no fields, so its single instance can be shared
 * by all callers.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.LandingResourceResolution

public object LandingResourceResolution_ResponseAdapter : Adapter<LandingResourceResolution> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingResourceResolution {
    val rawValue = reader.nextString()!!
    return LandingResourceResolution.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LandingResourceResolution,
  ) {
    // Emits a bare value and leaves any enclosing field name to the caller.
    writer.value(value.rawValue)
  }
}
