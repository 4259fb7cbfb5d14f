/*
 * Describes the task-by-id query: one nullable task field whose id argument comes from the
 * operation variable taskId. The task's fields are supplied by the shared task fragment.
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

object TaskByIdQuerySelections {
    /**
     * __typename is selected next to the Task fragment. This lets the runtime match the returned
     * object's type before it applies the fragment's fields.
     */
    private val __task = listOf(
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
     * The argument name (id) and the variable name (taskId) differ. The variable name given here
     * must match the one declared in the operation, not the argument name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "task",
            type = Task.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("taskId")
                ).build()
            )
        ).selections(
            selections = __task
        ).build()
    )
}
