/*
 * Reads and writes the response of CreateTaskMutation, a nullable createTask object made of a
 * __typename plus the fields of the TaskElement fragment. Data wraps the CreateTask adapter with
 * obj(true), which buffers the whole nested object. CreateTask.fromJson can then read __typename,
 * rewind, and let TaskElementImpl_ResponseAdapter read the same object again for the fragment.
 * toJson writes __typename and then the fragment fields into one object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.CreateTaskMutation
import it.galvenex.sl.query.fragment.TaskElementImpl_ResponseAdapter

internal object CreateTaskMutation_ResponseAdapter {
  object Data : Adapter<CreateTaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTaskMutation.Data {
      var _createTask: CreateTaskMutation.CreateTask? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The rewind in CreateTask.fromJson relies on the buffered copy of the object that
          // obj(true) provides.
          0 -> _createTask = CreateTask.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateTaskMutation.Data(
        createTask = _createTask
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateTaskMutation.Data,
    ) {
      writer.name("createTask")
      CreateTask.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.createTask)
    }
  }

  object CreateTask : Adapter<CreateTaskMutation.CreateTask> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTaskMutation.CreateTask {
      var __typename: String? = null

      while (true) {
        // Only __typename is picked out in this pass; every other key is passed over and left for
        // the fragment reader after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read again from the start of the same object
      reader.rewind()
      val taskElement =
          TaskElementImpl_ResponseAdapter.TaskElement.fromJson(reader,
              customScalarAdapters)

      // __typename must be in the response, otherwise the !! throws NullPointerException.
      return CreateTaskMutation.CreateTask(
        __typename = __typename!!,
        taskElement = taskElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateTaskMutation.CreateTask,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TaskElementImpl_ResponseAdapter.TaskElement.toJson(writer,
          customScalarAdapters, value.taskElement)
    }
  }
}
