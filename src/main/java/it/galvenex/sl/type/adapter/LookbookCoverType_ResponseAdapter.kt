/*
 * Maps LookbookCoverType between its JSON string and the Kotlin type. It reads through
 * LookbookCoverType.safeValueOf and writes the rawValue text.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.LookbookCoverType

public object LookbookCoverType_ResponseAdapter : Adapter<LookbookCoverType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookbookCoverType {
    // If nextString() returns null, the !! throws NullPointerException before any lookup happens.
    val rawValue = reader.nextString()!!
    return LookbookCoverType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LookbookCoverType,
  ) {
    writer.value(value.rawValue)
  }
}
