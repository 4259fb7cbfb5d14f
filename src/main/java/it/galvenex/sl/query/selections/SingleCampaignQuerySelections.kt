/*
 * Describes the SingleCampaign query: __root asks for ad campaigns filtered by one uuid with
 * paging, and each campaign nests its pictures at a requested scale factor and size. All five
 * values come from operation variables, and the lists are declared innermost first so each one
 * exists before it is nested.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SingleAdCampaign
import it.galvenex.sl.type.SingleAdCampaignPicture

/** Selection set of the SingleCampaign query. */
object SingleCampaignQuerySelections {
  /**
   * Only url is required; width and height may be null.
   */
  private val pictures: List<CompiledSelection> = listOf(
            CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("width", GraphQLInt.type).build(),
            CompiledField.Builder("height", GraphQLInt.type).build()
          )

          /**
           * pictures takes scaleFactor and size from variables and must be a non-null list of
           * non-null pictures. The campaign's id, title and description are all required.
           */
          private val singleAdCampaigns: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("pictures", SingleAdCampaignPicture.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder("scaleFactor", CompiledVariable("scaleFactor")).build(), CompiledArgument.Builder("size",
 CompiledVariable("size")).build())
            ).selections(pictures)
            .build()
          )
  

          /**
           * The uuids filter wraps the single uuid variable in a one-element list. With uuid abc,
           * page 1 and itemsPerPage 10, the filter sent is {uuids: [abc], page: 1, itemsPerPage:
           * 10}. The result list may be null, but its items may not.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("singleAdCampaigns", SingleAdCampaign.type.notNull().list())
            .arguments(listOf(
              CompiledArgument.Builder("filters", mapOf("uuids" to listOf(CompiledVariable("uuid")), "page" to CompiledVariable("page"), "itemsPerPage" to CompiledVariable("itemsPerPage")))
            .build()
            )
            ).selections(singleAdCampaigns)
            .build()
          )
}
