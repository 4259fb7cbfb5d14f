/*
 * Writes an AddressInput into the JSON body of a GraphQL request, one field at a time in a fixed
 * order that ends with country. Every field except country is an Optional. A Present value is
 * written even when it holds null, while an Absent one leaves its key out entirely, so callers can
 * tell "set to null" apart from "leave unchanged". Enum and date fields go through the
 * AddressTypology adapter and through whatever adapter customScalarAdapters holds for DateTime.
 * Reading is not supported.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.AddressInput
import it.galvenex.sl.type.DateTime
import java.util.Date

/**
 * Adapter for the [AddressInput] input object type.
 */
object AddressInput_InputAdapter : Adapter<AddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressInput {
    // An input object only flows from client to server, so decoding one is treated as a
    // programming error and throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddressInput) {
    // Example: name = Optional.Present(null) emits "name": null, while Optional.Absent emits
    // nothing at all. The check sits before writer.name so that an Absent field leaves no key
    // behind.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.primary is Optional.Present) {
      writer.name("primary")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.primary)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.typeEnum is Optional.Present) {
      writer.name("typeEnum")
      // The nullable().optional() chain unwraps Present and writes JSON null for a null enum.
      // Otherwise it writes the enum's rawValue through AddressTypology_ResponseAdapter.
      AddressTypology_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.typeEnum)
    }
    if (value.mailValFlag is Optional.Present) {
      writer.name("mailValFlag")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.mailValFlag)
    }
    if (value.mailValReas is Optional.Present) {
      writer.name("mailValReas")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.mailValReas)
    }
    if (value.mailReturn is Optional.Present) {
      writer.name("mailReturn")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.mailReturn)
    }
    if (value.startDt is Optional.Present) {
      writer.name("startDt")
      // DateTime values are Date objects in Kotlin. Their JSON form comes from the adapter
      // registered in customScalarAdapters for DateTime.type, so startDt and endDt share the one
      // format that registration defines.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().optional().toJson(writer, customScalarAdapters, value.startDt)
    }
    if (value.endDt is Optional.Present) {
      writer.name("endDt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().optional().toJson(writer, customScalarAdapters, value.endDt)
    }
    if (value.line1 is Optional.Present) {
      writer.name("line1")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.line1)
    }
    if (value.line2 is Optional.Present) {
      writer.name("line2")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.line2)
    }
    if (value.floorAptN is Optional.Present) {
      writer.name("floorAptN")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.floorAptN)
    }
    if (value.building is Optional.Present) {
      writer.name("building")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.building)
    }
    if (value.block is Optional.Present) {
      writer.name("block")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.block)
    }
    if (value.district is Optional.Present) {
      writer.name("district")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.district)
    }
    if (value.poBox is Optional.Present) {
      writer.name("poBox")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.poBox)
    }
    if (value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.zipCode)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.state)
    }
    if (value.province is Optional.Present) {
      writer.name("province")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.province)
    }
    // country is the only non-Optional field. It is written on every call, after all the optional
    // keys, through the non-null StringAdapter, so a value is always required.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
