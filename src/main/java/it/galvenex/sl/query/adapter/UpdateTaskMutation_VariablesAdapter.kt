/*
 * Writes the single task variable of the task update by delegating the EditTask input object to
 * EditTask_InputAdapter; reading variables is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.UpdateTaskMutation
import it.galvenex.sl.type.adapter.EditTask_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateTaskMutation_VariablesAdapter : Adapter<UpdateTaskMutation> {
  /**
   * Always throws IllegalStateException, since variables are only serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTaskMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTaskMutation
  ) {
    writer.name("task")
    // obj() opens and closes a JSON object around the fields that EditTask_InputAdapter writes.
    EditTask_InputAdapter.obj().toJson(writer, customScalarAdapters, value.task)
  }
}
