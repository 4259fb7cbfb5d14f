/*
 * Writes an EditTask input into request JSON: the required id first, then each optional change the
 * caller set, in a fixed order. Absent fields are omitted, so the server sees only the edits being
 * made, while a Present null is sent as an explicit null. Decoding throws, as in the other input
 * adapters here.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.EditTask
import java.util.Date

/**
 * Adapter for the [EditTask] input object type.
 */
object EditTask_InputAdapter : Adapter<EditTask> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditTask {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditTask) {
    // id is the only mandatory field, so it is always written, through the non-null StringAdapter.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.status is Optional.Present) {
      writer.name("status")
      TaskStatus_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.appointmentDate is Optional.Present) {
      writer.name("appointmentDate")
      // appointmentDate uses whatever adapter customScalarAdapters holds for the DateTime scalar,
      // so its text form depends on that registration.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().optional().toJson(writer, customScalarAdapters, value.appointmentDate)
    }
    if (value.saCode is Optional.Present) {
      writer.name("saCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.saCode)
    }
    if (value.storeCode is Optional.Present) {
      writer.name("storeCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.storeCode)
    }
    if (value.skus is Optional.Present) {
      writer.name("skus")
      // The list may be null when Present, but its elements go through the non-null StringAdapter.
      // For example, Present(listOf("A", "B")) writes ["A","B"], and Present(null) writes null.
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.skus)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.message)
    }
  }
}
