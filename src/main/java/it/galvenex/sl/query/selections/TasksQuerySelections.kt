/*
 * Describes the tasks query: a list of tasks filtered by the filter variable. Each task is
 * selected through the same task fragment that the task-by-id and update-task selections use, so
 * any change to that fragment alters all three result shapes at once.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.query.fragment.selections.TaskElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Task

object TasksQuerySelections {
    /**
     * Per-task selections. __typename accompanies the Task fragment so each list element's type
     * can be checked against the condition before the fragment's fields are read.
     */
    private val __tasks = listOf(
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
     * Typed [Task!]!: neither the list nor its elements may be null. This is stricter than the
     * single task field, which is nullable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "tasks",
            type = CompiledNotNullType(
                ofType = CompiledListType(
                    ofType = CompiledNotNullType(ofType = Task.type)
                )
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "filter",
                    value = CompiledVariable("filter")
                ).build()
            )
        ).selections(
            selections = __tasks
        ).build()
    )
}
