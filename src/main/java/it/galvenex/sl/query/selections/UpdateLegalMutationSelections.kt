/*
 * Describes the legal update mutation. updateLegal takes the policyFlags variable as its only
 * argument and returns a nullable boolean scalar, with no sub-selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UpdateLegalMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateLegal",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "policyFlags",
          value = CompiledVariable("policyFlags")
        ).build()
      )
    ).build()
  )
}
