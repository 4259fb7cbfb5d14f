/*
 * Reads a FAQSectionEnum from a JSON string through FAQSectionEnum.safeValueOf and writes it back
 * out as its rawValue string.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.FAQSectionEnum

public object FAQSectionEnum_ResponseAdapter : Adapter<FAQSectionEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FAQSectionEnum {
    // A null from the reader fails here through !! rather than being passed on to safeValueOf.
    val rawValue = reader.nextString()!!
    return FAQSectionEnum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FAQSectionEnum,
  ) {
    writer.value(value.rawValue)
  }
}
