/*
 * Writes a NewTask as GraphQL input JSON fields: the appointment date, an optional saCode, and
 * required storeCode, skus and message values. Only saCode can be left out of the output.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.NewTask

object NewTask_InputAdapter : Adapter<NewTask> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewTask {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewTask,
  ) {
    writer.name("appointmentDate")
    // Uses the adapter registered for the DateTime scalar, so the written date format follows that
    // registration.
    customScalarAdapters.responseAdapterFor<Any>(DateTime.type).toJson(writer, customScalarAdapters,
        value.appointmentDate)

    // When saCode is Absent, no key is written; Present(null) writes an explicit null.
    if (value.saCode is Optional.Present) {
        writer.name("saCode")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.saCode)
    }

    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)

    writer.name("skus")
    // list() writes a JSON array in which each element must be a non-null string. An empty list
    // becomes [] rather than being omitted.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.skus)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
