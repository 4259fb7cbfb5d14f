/*
 * Describes the response of a mutation that adds an ad campaign picture to the love wall, reading
 * back only the contentId of the returned LoveWallContent.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent

object AddCollectionToLoveWallMutationSelections {
  /**
   * contentId is required, but the enclosing LoveWallContent may be null, in which case no id
   * comes back.
   */
  private val addAdCampaignPictureToLoveWall: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "contentId",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The identifier argument reads the variable named addLookToLoveWallIdentifier, the same name
   * the look mutation uses, so callers must supply the value under that name.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addAdCampaignPictureToLoveWall",
          type = LoveWallContent.type
      ).arguments(listOf(
        CompiledArgument.Builder("identifier", CompiledVariable("addLookToLoveWallIdentifier")).build()
      )).selections(
          selections = addAdCampaignPictureToLoveWall
      ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
