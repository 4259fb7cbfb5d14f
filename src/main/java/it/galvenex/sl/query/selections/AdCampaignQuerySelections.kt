/*
 * Describes, as Apollo CompiledSelection trees, the response of a query that fetches ad campaigns
 * by uuid with paging, each campaign holding a list of content items. Content items are
 * polymorphic. The contents selection reads __typename, id and component, then adds one inline
 * fragment per concrete type (pictures collection, lookbook, video, webview redirection), each
 * with its own content sub-selection. Operation variables are referenced by name through
 * CompiledVariable: uuid, page and itemsPerPage at the root, size for cover images, and lookSize
 * and scaleFactor for picture and look images.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AdCampaign
import it.galvenex.sl.type.AdCampaignContentItem
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Look
import it.galvenex.sl.type.Lookbook
import it.galvenex.sl.type.PictureSizeUrl
import it.galvenex.sl.type.PicturesCollection
import it.galvenex.sl.type.PicturesCollectionItem
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.Video
import it.galvenex.sl.type.WebviewRedirection

/**
 * Lists initialize top to bottom, so each is declared before the list that embeds it, ending with
 * rootFields.
 */
object AdCampaignQuerySelections {
  /**
   * Each PictureSizeUrl entry returned for a picture, with an optional id and url.
   */
  private val imageURL: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Fields of each picture in a collection. imageURL passes a filters argument holding a
   * one-element list. Its single map has the literal id "small" and takes size and scaleFactor
   * from the lookSize and scaleFactor variables, so every picture in one response shares those
   * image settings.
   */
  private val pictures: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "orientation",
          type = PicturesCollectionOrientation.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isInLoveWall",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "imageURL",
          type = PictureSizeUrl.type.list()
      ).arguments(listOf(
        CompiledArgument.Builder("filters", listOf(mapOf<String, Any?>(
              "id" to "small",
              "size" to CompiledVariable("lookSize"),
              "scaleFactor" to CompiledVariable("scaleFactor")
          ))).build()
      )).selections(
          selections = imageURL
      ).build()
  )

  /**
   * PicturesCollection content. notNull().list().notNull() reads as [PicturesCollectionItem!]!, so
   * both the list and each entry are required, and an empty collection must arrive as an empty
   * list.
   */
  private val pictureContent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "pictures",
          type = PicturesCollectionItem.type.notNull().list().notNull()
      ).selections(
          selections = pictures
      ).build(),
      CompiledField.Builder(
          name = "orientation",
          type = PicturesCollectionOrientation.type.notNull()
      ).build()
  )

  /**
   * Applies only when an item's __typename is AdCampaignPicturesCollection.
   */
  private val onAdCampaignPicturesCollection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = PicturesCollection.type.notNull()
      ).selections(
          selections = pictureContent
      ).build()
  )

  /**
   * Same id/url shape as imageURL, kept as a separate list for the look image field.
   */
  private val lookImageURL: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Fields of each look. Its imageURL filter repeats the picture filter (id "small", lookSize,
   * scaleFactor), so changing one does not change the other.
   */
  private val looks: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "component",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "imageURL",
          type = PictureSizeUrl.type.list()
      ).arguments(listOf(
        CompiledArgument.Builder("filters", listOf(mapOf<String, Any?>(
              "id" to "small",
              "size" to CompiledVariable("lookSize"),
              "scaleFactor" to CompiledVariable("scaleFactor")
          ))).build()
      )).selections(
          selections = lookImageURL
      ).build()
  )

  /**
   * Lookbook content holds a required list of required looks, [Look!]!.
   */
  private val lookbookContent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "looks",
          type = Look.type.notNull().list().notNull()
      ).selections(
          selections = looks
      ).build()
  )

  /**
   * Applies when __typename is AdCampaignLookbook.
   */
  private val onAdCampaignLookbook: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = Lookbook.type.notNull()
      ).selections(
          selections = lookbookContent
      ).build()
  )

  /**
   * id and title are required, while description, preview and m3u8 may be null.
   */
  private val videoContent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "preview",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "m3u8",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Applies when __typename is AdCampaignVideo.
   */
  private val onAdCampaignVideo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = Video.type.notNull()
      ).selections(
          selections = videoContent
      ).build()
  )

  /**
   * A required url and an optional ctaLabel.
   */
  private val webviewContent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "ctaLabel",
          type = GraphQLString.type
      ).build()
  )

  /**
   * id and component are also selected on every item in contents. GraphQL merges identical fields,
   * so both selections resolve to the same values.
   */
  private val onAdCampaignWebviewRedirection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "component",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "content",
          type = WebviewRedirection.type.notNull()
      ).selections(
          selections = webviewContent
      ).build()
  )

  /**
   * Per-item selection for contents. Each CompiledFragment contributes its fields only when
   * __typename equals its single possibleTypes entry. For example, an item with __typename
   * AdCampaignVideo yields id, component and the video content, and the other three fragments are
   * skipped.
   */
  private val contents: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "component",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AdCampaignPicturesCollection",
          possibleTypes = listOf("AdCampaignPicturesCollection")
      ).selections(
          selections = onAdCampaignPicturesCollection
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AdCampaignLookbook",
          possibleTypes = listOf("AdCampaignLookbook")
      ).selections(
          selections = onAdCampaignLookbook
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AdCampaignVideo",
          possibleTypes = listOf("AdCampaignVideo")
      ).selections(
          selections = onAdCampaignVideo
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AdCampaignWebviewRedirection",
          possibleTypes = listOf("AdCampaignWebviewRedirection")
      ).selections(
          selections = onAdCampaignWebviewRedirection
      ).build()
  )

  /**
   * Fields of each campaign. coverImageURL fixes scaleFactor to the literal 1 and takes size from
   * the size variable, whereas content images read lookSize and the scaleFactor variable.
   */
  private val adCampaigns: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "component",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "titleColor",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "coverImageURL",
          type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder("scaleFactor", 1).build(),
          CompiledArgument.Builder("size", CompiledVariable("size")).build()
      )).build(),
      CompiledField.Builder(
          name = "contents",
          type = AdCampaignContentItem.type.notNull().list().notNull()
      ).selections(
          selections = contents
      ).build()
  )

  /**
   * The filters map wraps the uuid variable in a one-element uuids list, so a call filters by
   * exactly one uuid, while page and itemsPerPage come straight from variables. The result type
   * [AdCampaign!]! is never null and never holds null entries.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "adCampaigns",
          type = AdCampaign.type.notNull().list().notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("filters", mapOf<String, Any?>(
              "uuids" to listOf<Any>(CompiledVariable("uuid")),
              "page" to CompiledVariable("page"),
              "itemsPerPage" to CompiledVariable("itemsPerPage")
          )).build()
      )).selections(
          selections = adCampaigns
      ).build()
  )

  /**
   * Returns the same rootFields list on every access.
   */
  val __root: List<CompiledSelection>
    get() = rootFields
}
