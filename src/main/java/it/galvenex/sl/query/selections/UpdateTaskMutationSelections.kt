/*
 * Describes the update-task mutation. updateTask takes the task variable and returns a nullable
 * Task. Its fields come from the shared task fragment, so the result has the same shape as those
 * of the task and tasks queries.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.query.fragment.selections.TaskElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Task

object UpdateTaskMutationSelections {
    /**
     * Requesting __typename lets the Task type condition be checked on the returned object before
     * the fragment's fields are applied.
     */
    private val __updateTask = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Task",
            possibleTypes = listOf("Task")
        ).selections(
            selections = TaskElementSelections.__root
        ).build()
    )

    /**
     * The argument and the variable are both named task. The variable holds the input passed to
     * the mutation, while the selected result is the Task that comes back.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateTask",
            type = Task.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "task",
                    value = CompiledVariable("task")
                ).build()
            )
        ).selections(
            selections = __updateTask
        ).build()
    )
}
