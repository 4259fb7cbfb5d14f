/*
 * Describes the size update mutation. updateUserSizes takes the sizes variable as its only
 * argument and returns a nullable boolean, so no sub-fields are selected.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UpdateUserSizeMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserSizes",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "sizes",
          value = CompiledVariable("sizes")
        ).build()
      )
    ).build()
  )
}
