/*
 * Describes a query whose only field is countTasks, a nullable Int.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLInt

object CountTasksQuerySelections {
  /**
   * The whole filter argument comes from the filter variable, unlike the count queries that
   * assemble their filter object field by field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countTasks",
      type = GraphQLInt.type
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        ).build()
      ))
      .build()
  )
}
