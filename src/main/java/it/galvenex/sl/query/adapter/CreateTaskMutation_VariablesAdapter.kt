/*
 * Writes the single required variable of CreateTaskMutation, the task object, and throws if asked
 * to decode variables.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.CreateTaskMutation
import it.galvenex.sl.type.adapter.NewTask_InputAdapter

internal object CreateTaskMutation_VariablesAdapter : Adapter<CreateTaskMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTaskMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateTaskMutation,
  ) {
    // task is not Optional, so every call writes it; obj() opens and closes the JSON object around
    // the fields that NewTask_InputAdapter writes.
    writer.name("task")
    NewTask_InputAdapter.obj().toJson(writer, customScalarAdapters, value.task)
  }
}
