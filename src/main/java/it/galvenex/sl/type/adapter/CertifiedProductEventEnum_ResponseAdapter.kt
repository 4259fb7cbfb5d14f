/*
 * Converts CertifiedProductEventEnum values between the Kotlin enum and the plain strings used in
 * GraphQL JSON.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.CertifiedProductEventEnum

/**
 * Adapter for enum [CertifiedProductEventEnum].
 */
object CertifiedProductEventEnum_ResponseAdapter : Adapter<CertifiedProductEventEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CertifiedProductEventEnum {
    // nextString() followed by !! throws NullPointerException on a JSON null. Otherwise the text
    // is matched through CertifiedProductEventEnum.safeValueOf.
    val rawValue = reader.nextString()!!
    return CertifiedProductEventEnum.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CertifiedProductEventEnum) {
    writer.value(value.rawValue)
  }
}
