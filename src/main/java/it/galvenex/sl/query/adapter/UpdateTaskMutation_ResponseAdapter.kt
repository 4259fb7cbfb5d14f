/*
 * Parses and writes the task-update response. The updated task is read once for its __typename and
 * again through the TaskElement fragment adapter. Data wraps UpdateTask with obj(true), which
 * buffers the nested object so the reader can be rewound; without that buffering the second pass
 * would have nothing to re-read. A null updateTask is kept as null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.UpdateTaskMutation
import it.galvenex.sl.query.fragment.TaskElementImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateTaskMutation_ResponseAdapter {
  object Data : Adapter<UpdateTaskMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("updateTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTaskMutation.Data {
      var updateTask: UpdateTaskMutation.UpdateTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object before UpdateTask.fromJson runs, which is what makes
          // reader.rewind() possible inside it.
          0 -> updateTask = UpdateTask.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateTaskMutation.Data(
          updateTask = updateTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateTaskMutation.Data) {
      writer.name("updateTask")
      UpdateTask.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateTask)
    }
  }

  object UpdateTask : Adapter<UpdateTaskMutation.UpdateTask> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTaskMutation.UpdateTask {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken on this pass; the task's other fields are left to the
          // fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      val taskElement = TaskElementImpl_ResponseAdapter.TaskElement.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the response lacked __typename, so that field is required here.
      return UpdateTaskMutation.UpdateTask(
          __typename = __typename!!,
          taskElement = taskElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateTaskMutation.UpdateTask
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // enclosing object of their own.
      TaskElementImpl_ResponseAdapter.TaskElement.toJson(writer, customScalarAdapters,
          value.taskElement)
    }
  }
}
