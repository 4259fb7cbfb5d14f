/*
 * Describes the home feed GraphQL operation and the Kotlin types its response is read into. The
 * query takes a page number and items per page, plus an optional image size, and returns one list
 * of feed entries. Apollo calls serializeVariables to write the inputs. It parses the reply
 * through adapter() into Data, and rootField() gives it the selection tree. Each HomeFeed entry
 * holds the fields common to all entries, and the fields for one concrete kind sit in a nullable
 * per-type object.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.HomeFeedQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.HomeFeedQuery_VariablesAdapter
import it.galvenex.sl.query.selections.HomeFeedQuerySelections
import it.galvenex.sl.type.CoverType
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.HomeFeedTemplate

import java.util.Date

/**
 * itemsPerPage and page are required Int! variables. size maps to the nullable $size, so
 * Optional<Int?> lets a caller leave it Absent by default or send Present(null) as an explicit
 * null.
 */
data class HomeFeedQuery(val itemsPerPage: Int, val page: Int, val size: Optional<Int?> = Optional.Absent) :
    Query<HomeFeedQuery.Data> {
    /**
     * Returns the fixed OPERATION_ID, which Apollo can send in place of the full document text.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the generated variables adapter, which writes this instance's itemsPerPage,
     * page and size into the request JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        HomeFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data object adapter so it reads the "data" JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = HomeFeedQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the field tree rooted at "data" with the Query type, using
     * HomeFeedQuerySelections.__root so it matches the fields named in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(HomeFeedQuerySelections.__root).build()

    companion object {
        // A getter, so the string is built on each access. The two paging variables are nested
        // into the filters input object. $size is passed with scaleFactor 1 to coverImageURL, and
        // in some fragments to coverImageDimension. WebLink, SustainabilityFeedItem and
        // LivestreamingFeedItem request those fields without arguments. Aliases give each type's
        // preferredContentType its own name; for example, a LookbookItem's value arrives as
        // coverLookbookType.
        val OPERATION_DOCUMENT: String
            get() =
                "query HomeFeedQuery(\$itemsPerPage: Int!, \$page: Int!, \$size: Int) { homeFeed(filters: { itemsPerPage: \$itemsPerPage page: \$page } ) { __typename id title subtitle template component public ... on DeepLink { coverImageURL(size: \$size, scaleFactor: 1) screenRatio link public screenRatio subtitle value } ... on LookbookItem { description coverLookbookType: preferredContentType coverVideoURL coverImageURL(size: \$size, scaleFactor: 1) screenRatio expireAt } ... on WallpaperItem { description coverWallpaperType: preferredContentType coverVideoURL coverImageURL(size: \$size, scaleFactor: 1) screenRatio expireAt } ... on AdCampaignItem { description coverCampaignType: preferredContentType coverImageURL(size: \$size, scaleFactor: 1) coverVideoURL screenRatio expireAt } ... on SingleAdCampaignItem { description coverSingleCampaignType: preferredContentType coverImageURL(size: \$size, scaleFactor: 1) coverVideoURL screenRatio expireAt } ... on SelfItem { selfContentType: preferredContentType coverVideoURL coverImageURL(size: \$size, scaleFactor: 1) screenRatio expireAt coverImageDimension(size: \$size, scaleFactor: 1) } ... on VideoItem { id title component coverImageURL(size: \$size, scaleFactor: 1) coverImageDimension(size: \$size, scaleFactor: 1) coverVideoURL screenRatio } ... on WebLink { slug coverImageDimension coverImageURL preferredContentType coverVideoURL screenRatio url } ... on SustainabilityFeedItem { coverImageDimension coverImageURL preferredContentType coverVideoURL screenRatio } ... on LivestreamingFeedItem { id title subtitle coverImageURL coverVideoURL coverImageDimension screenRatio preferredContentType } ... on PicturesCollectionFeedItem { id title subtitle component coverImageURL(size: \$size, scaleFactor: 1) coverImageDimension(size: \$size, scaleFactor: 1) coverVideoURL screenRatio } } }"

        // Returned by id(). It belongs to this operation together with OPERATION_DOCUMENT and
        // OPERATION_NAME.
        const val OPERATION_ID: String = "87d2dbe3b08bb6255a1c772c073ca1125e81a6564a2277eaf3b3311343d568c9"

        const val OPERATION_NAME: String = "HomeFeedQuery"
    }

    /**
     * homeFeed is non-null and its entries are non-null, so an empty feed is an empty list.
     */
    data class Data(
        val homeFeed: List<HomeFeed>,
    ) : Query.Data

    /**
     * Fields selected on every entry, with one nullable property per inline fragment. Only the
     * fragment whose type matches __typename is filled, and the rest stay null. For example, a
     * LookbookItem entry has onLookbookItem set and onDeepLink null.
     */
    data class HomeFeed(
        val __typename: String,
        val id: String,
        val title: String?,
        val subtitle: String?,
        val template: HomeFeedTemplate?,
        val component: String,
        val `public`: Boolean?,
        val onDeepLink: OnDeepLink?,
        val onLookbookItem: OnLookbookItem?,
        val onWallpaperItem: OnWallpaperItem?,
        val onAdCampaignItem: OnAdCampaignItem?,
        val onSingleAdCampaignItem: OnSingleAdCampaignItem?,
        val onSelfItem: OnSelfItem?,
        val onVideoItem: OnVideoItem?,
        val onWebLink: OnWebLink?,
        val onSustainabilityFeedItem: OnSustainabilityFeedItem?,
        val onLivestreamingFeedItem: OnLivestreamingFeedItem?,
        val onPicturesCollectionFeedItem: OnPicturesCollectionFeedItem?,
    )

    /**
     * screenRatio is selected twice in the DeepLink fragment but maps to one property. public and
     * subtitle repeat the common selection.
     */
    data class OnDeepLink(
        val coverImageURL: String?,
        val screenRatio: Double?,
        val link: DeepLinkType?,
        val `public`: Boolean?,
        val subtitle: String?,
        val value: String?,
    )

    /**
     * coverLookbookType is non-null, so every LookbookItem must supply preferredContentType.
     */
    data class OnLookbookItem(
        val description: String?,
        val coverLookbookType: CoverType,
        val coverVideoURL: String?,
        val coverImageURL: String?,
        val screenRatio: Double?,
        val expireAt: Date?,
    )

    data class OnWallpaperItem(
        val description: String?,
        val coverWallpaperType: CoverType,
        val coverVideoURL: String?,
        val coverImageURL: String?,
        val screenRatio: Double?,
        val expireAt: Date?,
    )

    data class OnAdCampaignItem(
        val description: String?,
        val coverCampaignType: CoverType,
        val coverImageURL: String?,
        val coverVideoURL: String?,
        val screenRatio: Double?,
        val expireAt: Date?,
    )

    data class OnSingleAdCampaignItem(
        val description: String?,
        val coverSingleCampaignType: CoverType,
        val coverImageURL: String?,
        val coverVideoURL: String?,
        val screenRatio: Double?,
        val expireAt: Date?,
    )

    /**
     * Only this fragment and the video and pictures fragments pass $size to coverImageDimension.
     */
    data class OnSelfItem(
        val selfContentType: CoverType,
        val coverVideoURL: String?,
        val coverImageURL: String?,
        val screenRatio: Double?,
        val expireAt: Date?,
        val coverImageDimension: String?,
    )

    data class OnVideoItem(
        val id: String,
        val title: String?,
        val component: String,
        val coverImageURL: String?,
        val coverImageDimension: String?,
        val coverVideoURL: String?,
        val screenRatio: Double?,
    )

    /**
     * Unlike most fragments, coverImageURL and coverImageDimension here take no size argument.
     * preferredContentType keeps its schema name without an alias.
     */
    data class OnWebLink(
        val slug: String?,
        val coverImageDimension: String?,
        val coverImageURL: String?,
        val preferredContentType: CoverType,
        val coverVideoURL: String?,
        val screenRatio: Double?,
        val url: String?,
    )

    data class OnSustainabilityFeedItem(
        val coverImageDimension: String?,
        val coverImageURL: String?,
        val preferredContentType: CoverType,
        val coverVideoURL: String?,
        val screenRatio: Double?,
    )

    data class OnLivestreamingFeedItem(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val coverImageURL: String?,
        val coverVideoURL: String?,
        val coverImageDimension: String?,
        val screenRatio: Double?,
        val preferredContentType: CoverType,
    )

    /**
     * id, title and component repeat fields from HomeFeed, and coverImageURL and
     * coverImageDimension are sized by $size.
     */
    data class OnPicturesCollectionFeedItem(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val component: String,
        val coverImageURL: String?,
        val coverImageDimension: String?,
        val coverVideoURL: String?,
        val screenRatio: Double?,
    )
}
