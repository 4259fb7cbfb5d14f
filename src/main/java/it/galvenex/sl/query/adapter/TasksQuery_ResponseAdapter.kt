/*
 * Converts the TasksQuery response between JSON and TasksQuery.Data. Data reads the "tasks" array
 * and passes each element to Task. Task reads __typename, then rewinds and lets
 * TaskElementImpl_ResponseAdapter.TaskElement read the same object again for the fragment fields.
 * Writing follows the same path, and the fragment fields go into the same object as __typename.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.TasksQuery
import it.galvenex.sl.query.fragment.TaskElementImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName"
)
object TasksQuery_ResponseAdapter {
  /**
 * Adapter for TasksQuery.Data
 */
  object Data : Adapter<TasksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "tasks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TasksQuery.Data {
      var tasks: List<TasksQuery.Task>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each task object, which the rewind in Task.fromJson needs; list()
          // applies the adapter to each array element.
          0 -> tasks = Task.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "tasks" never appeared, the !! throws a NullPointerException instead of returning a
      // partial Data.
      return TasksQuery.Data(
        tasks = tasks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TasksQuery.Data,
    ) {
      writer.name("tasks")
      Task.obj(true).list().toJson(writer, customScalarAdapters, value.tasks)
    }
  }

  /**
 * Adapter for TasksQuery.Task
 */
  object Task : Adapter<TasksQuery.Task> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TasksQuery.Task {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field, including any that this loop skipped.
      reader.rewind()
      val taskElement = TaskElementImpl_ResponseAdapter.TaskElement.fromJson(reader,
          customScalarAdapters)
      return TasksQuery.Task(
        __typename = __typename!!,
        taskElement = taskElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TasksQuery.Task,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the same object right after __typename, not nested
      // under a key of their own.
      TaskElementImpl_ResponseAdapter.TaskElement.toJson(writer, customScalarAdapters,
          value.taskElement)
    }
  }
}
