/*
 * Describes the countTasks query for an Apollo client. The constructor holds the optional filter,
 * and serializeVariables passes the whole instance to the variables adapter, which writes it as
 * JSON. On the way back, adapter() and rootField() read the reply into Data, which holds the
 * single count the document selects.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CountTasksQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CountTasksQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CountTasksQuerySelections
import it.galvenex.sl.type.CountTaskFilter

/**
 * filter defaults to Optional.Absent, which is a different value from Optional.Present(null).
 * Because this is a data class, two queries with equal filters compare equal.
 */
data class CountTasksQuery(
  val filter: Optional<CountTaskFilter?> = Optional.Absent
) : Query<CountTasksQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "3bd0aaef268afd4b30a7566da0d0fa2503c246ba0e9c8b377224f86b1b502f67"

    const val OPERATION_NAME: String = "countTasks"

    val OPERATION_DOCUMENT: String
      get() = "query countTasks(\$filter: CountTaskFilter) { countTasks(filter: \$filter) }"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CountTasksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CountTasksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CountTasksQuerySelections.__root).build()

  /**
   * countTasks is Int?, so callers must handle a null count separately from a count of zero.
   */
  data class Data(
    val countTasks: Int?,
  ) : Query.Data
}
