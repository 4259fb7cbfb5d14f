/*
 * Describes a query with a single root field, the nullable boolean hasPendingStatus. Its email and
 * locale arguments come from the operation's variables, and it has no sub-selection because it is
 * a scalar.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UserHasPendingStatusQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasPendingStatus", GraphQLBoolean.type)
      .arguments(listOf(
        CompiledArgument.Builder("email", CompiledVariable("email")).build(),
        CompiledArgument.Builder("locale", CompiledVariable("locale")).build()
      ))
      .build()
  )
}
