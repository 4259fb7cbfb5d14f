/*
 * Converts the taskById response between JSON and TaskByIdQuery models. Data reads an optional
 * task; Task reads __typename, rewinds, and passes the whole object to the shared TaskElement
 * fragment adapter, which reads the remaining fields. On write, __typename is followed by the
 * fragment's fields in the same object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TaskByIdQuery
import it.galvenex.sl.query.fragment.TaskElementImpl_ResponseAdapter

object TaskByIdQuery_ResponseAdapter {
  object Data : Adapter<TaskByIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("task")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskByIdQuery.Data {
      var _task: TaskByIdQuery.Task? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the task object so that the rewind in Task.fromJson can replay it; a
          // null task gives Data with task null.
          0 -> _task = Task.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TaskByIdQuery.Data(
        task = _task
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaskByIdQuery.Data,
    ) {
      writer.name("task")
      Task.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.task)
    }
  }

  object Task : Adapter<TaskByIdQuery.Task> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskByIdQuery.Task {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind the fragment adapter would start after the fields the loop already
      // consumed; a missing __typename fails only afterwards, at the !! below.
      reader.rewind()
      val taskElement = TaskElementImpl_ResponseAdapter.TaskElement.fromJson(reader,
          customScalarAdapters)
      return TaskByIdQuery.Task(
        __typename = __typename!!,
        taskElement = taskElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaskByIdQuery.Task,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TaskElementImpl_ResponseAdapter.TaskElement.toJson(writer, customScalarAdapters,
          value.taskElement)
    }
  }
}
