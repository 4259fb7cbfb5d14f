/*
 * Describes a mutation, removeAdCampaignPictureFromLoveWall, that takes one identifier argument
 * filled from the loveWallLooksIdentifier variable and returns a nullable Boolean. The same
 * variable name feeds the look-removal mutation, so the two share the same variable shape.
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
public object RemoveCollectionFromLoveWallMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("removeAdCampaignPictureFromLoveWall", GraphQLBoolean.type)
          .arguments(listOf(
              CompiledArgument.Builder("identifier", CompiledVariable("loveWallLooksIdentifier")).build(),
          ))
          .build(),
  )
}
