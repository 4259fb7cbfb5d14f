/*
 * Describes the mutation that removes content from the love wall. removeContentFromLoveWall takes
 * the contentId variable and returns a nullable boolean, with no nested selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UnlikeLoveWallUserItemMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeContentFromLoveWall",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "contentId",
          value = CompiledVariable("contentId")
        ).build()
      )
    ).build()
  )
}
