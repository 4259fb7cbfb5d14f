/*
 * Describes the response of the addLookToLoveWall mutation: a nullable LoveWallContent from which
 * only the required contentId is read.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent

object AddLookMutationSelections {
  private val addLookToLoveWall: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "contentId",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * identifier is filled from the addLookToLoveWallIdentifier variable when the mutation runs. No
   * argument value is fixed in the selection.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addLookToLoveWall",
          type = LoveWallContent.type
      ).arguments(listOf(
        CompiledArgument.Builder("identifier", CompiledVariable("addLookToLoveWallIdentifier")).build()
      )).selections(
          selections = addLookToLoveWall
      ).build()
  )

  /**
   * Returns the same rootFields list on every access.
   */
  val __root: List<CompiledSelection>
    get() = rootFields
}
