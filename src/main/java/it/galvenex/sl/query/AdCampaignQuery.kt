/*
 * Fetches ad campaigns over GraphQL for one campaign uuid, with optional paging and image sizing.
 * The companion object holds the query text, its name and a fixed id string. Variables are written
 * through the variables adapter, and the response is read by the response adapter into the nested
 * data classes below. Each campaign content item keeps its __typename and one nullable branch for
 * each fragment type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.AdCampaignQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.AdCampaignQuery_VariablesAdapter
import it.galvenex.sl.query.selections.AdCampaignQuerySelections
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.Query

/**
 * Only uuid is required. The Optional.Absent defaults let a caller leave a variable unset, which
 * differs from passing Optional.Present(null).
 */
data class AdCampaignQuery(
  val uuid: String,
  val page: Optional<Int?> = Optional.Absent,
  val itemsPerPage: Optional<Int?> = Optional.Absent,
  val size: Optional<Int?> = Optional.Absent,
  val lookSize: Optional<Int?> = Optional.Absent,
  val scaleFactor: Optional<Int?> = Optional.Absent
) : it.galvenex.sl.type.Query<AdCampaignQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns the fixed id constant instead of anything computed from the document text.
   */
  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AdCampaignQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AdCampaignQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" of Query type, with the generated selection tree describing every
   * field and fragment requested.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).selections(AdCampaignQuerySelections.__root).build()

  data class Data(
    val adCampaigns: List<AdCampaign>
  ) : it.galvenex.sl.type.Query.Data

  /**
   * coverImageURL is requested with $size but with a scaleFactor fixed at 1, so the scaleFactor
   * variable does not reach it.
   */
  data class AdCampaign(
    val id: String,
    val title: String,
    val description: String?,
    val component: String,
    val titleColor: String?,
    val coverImageURL: String?,
    val contents: List<Content>
  )

  /**
   * __typename decides which single on* branch is filled; the other three stay null, and a type
   * matching no fragment leaves all four null.
   */
  data class Content(
    val __typename: String,
    val id: String,
    val component: String,
    val onAdCampaignPicturesCollection: OnAdCampaignPicturesCollection?,
    val onAdCampaignLookbook: OnAdCampaignLookbook?,
    val onAdCampaignVideo: OnAdCampaignVideo?,
    val onAdCampaignWebviewRedirection: OnAdCampaignWebviewRedirection?
  )

  data class OnAdCampaignPicturesCollection(
    val content: Content1
  )

  data class Content1(
    val id: String,
    val title: String,
    val pictures: List<Picture>,
    val orientation: PicturesCollectionOrientation
  )

  /**
   * imageURL and each of its entries may be null. The query asks for one filter with id "small",
   * sized by lookSize and scaleFactor.
   */
  data class Picture(
    val id: String?,
    val orientation: PicturesCollectionOrientation,
    val isInLoveWall: Boolean?,
    val imageURL: List<ImageURL?>?
  )

  data class ImageURL(
    val id: String?,
    val url: String?
  )

  data class OnAdCampaignLookbook(
    val content: Content2
  )

  data class Content2(
    val looks: List<Look>
  )

  /**
   * Uses the same "small" image filter as Picture, so lookSize also sizes collection pictures.
   */
  data class Look(
    val id: String,
    val component: String,
    val imageURL: List<ImageURL1?>?
  )

  data class ImageURL1(
    val id: String?,
    val url: String?
  )

  data class OnAdCampaignVideo(
    val content: Content3
  )

  data class Content3(
    val id: String,
    val description: String?,
    val title: String,
    val preview: String?,
    val m3u8: String?
  )

  /**
   * id and component are selected again inside this fragment, alongside the identical fields on
   * Content.
   */
  data class OnAdCampaignWebviewRedirection(
    val id: String,
    val component: String,
    val content: Content4
  )

  data class Content4(
    val url: String,
    val ctaLabel: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "57d86aa670c1bce218e56bce7159720d3b1148bb050fe1da4012be48213d8afc"

    // The single uuid is wrapped in a one-element uuids list. page and itemsPerPage are passed in
    // the same filters object, so paging applies to the campaign list, not to contents.
    val OPERATION_DOCUMENT: String =
        "query AdCampaignQuery(\$uuid: String!, \$page: Int, \$itemsPerPage: Int, \$size: Int, \$lookSize: Int, \$scaleFactor: Int) { adCampaigns(filters: { uuids: [\$uuid] page: \$page itemsPerPage: \$itemsPerPage } ) { id title description component titleColor coverImageURL(size: \$size, scaleFactor: 1) contents { __typename id component ... on AdCampaignPicturesCollection { content { id title pictures { id orientation isInLoveWall imageURL(filters: [{ id: \"small\" size: \$lookSize scaleFactor: \$scaleFactor } ]) { id url } } orientation } } ... on AdCampaignLookbook { content { looks { id component imageURL(filters: [{ id: \"small\" size: \$lookSize scaleFactor: \$scaleFactor } ]) { id url } } } } ... on AdCampaignVideo { content { id description title preview m3u8 } } ... on AdCampaignWebviewRedirection { id component content { url ctaLabel } } } } }"

    const val OPERATION_NAME: String = "AdCampaignQuery"
  }
}
