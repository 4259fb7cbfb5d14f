/*
 * Describes a mutation that removes a look from the love wall by the identifier taken from the
 * loveWallLooksIdentifier variable, and returns a nullable Boolean with nothing further selected.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

/**
 * A set of pre-computed GraphQL selections.
 */
public object RemoveLookFromLoveWallMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("removeLookFromLoveWall", GraphQLBoolean.type)
          .arguments(listOf(
              CompiledArgument.Builder("identifier", CompiledVariable("loveWallLooksIdentifier")).build(),
          ))
          .build(),
  )
}
