/*
 * Reads and writes the response data of CountTasksQuery, whose only field is the nullable integer
 * countTasks. fromJson loops over the fields the reader offers and keeps the one it knows, and
 * toJson writes that same single field back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CountTasksQuery

internal object CountTasksQuery_ResponseAdapter {
  object Data : Adapter<CountTasksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("countTasks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CountTasksQuery.Data {
      var _countTasks: Int? = null

      while (true) {
        // selectName gives 0 for countTasks and any other result ends the loop, so a response
        // without the field leaves countTasks null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _countTasks = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CountTasksQuery.Data(
        countTasks = _countTasks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CountTasksQuery.Data,
    ) {
      writer.name("countTasks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.countTasks)
    }
  }
}
