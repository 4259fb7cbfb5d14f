/*
 * Converts AddressTypology values to and from their JSON string form, both for responses and for
 * input fields such as AddressInput.typeEnum.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.AddressTypology

/**
 * Adapter for enum [AddressTypology].
 */
object AddressTypology_ResponseAdapter : Adapter<AddressTypology> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressTypology {
    // If nextString() yields null, the !! throws NullPointerException. Otherwise the string is
    // resolved by AddressTypology.safeValueOf.
    val rawValue = reader.nextString()!!
    return AddressTypology.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddressTypology) {
    writer.value(value.rawValue)
  }
}
