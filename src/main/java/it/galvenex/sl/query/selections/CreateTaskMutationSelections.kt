/*
 * Describes a mutation that creates a task from the task variable and reads the result through a
 * fragment. __root holds createTask, whose sub-selection pairs __typename with a fragment that
 * reuses TaskElementSelections.__root.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.TaskElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Task

object CreateTaskMutationSelections {
  /**
   * __typename is selected next to the fragment because the fragment applies only when the
   * returned object's typename matches its Task type condition. Task is also the only listed
   * possible type.
   */
  private val createTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Task",
      possibleTypes = listOf(
        "Task"
      )
    )
      .selections(TaskElementSelections.__root)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createTask",
      type = Task.type
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "task",
          value = CompiledVariable("task")
        ).build()
      ))
      .selections(createTask)
      .build()
  )
}
