/*
 * Describes, as Apollo compiled selections, the shape of a home feed query: one root field
 * "homeFeed" takes a paging filter and returns items. Every item gets a shared set of fields and
 * then adds type-specific fields through one inline fragment per concrete item type. Data flows
 * from the private per-type lists into the "homeFeed" list, which becomes the sub-selection of the
 * single field in __root. Object properties initialize top to bottom, so each list has to be
 * declared after the lists it embeds. The Apollo runtime reads these lists when it needs the
 * query's field structure, for example for the normalized cache.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.CoverType
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.HomeFeedTemplate
import it.galvenex.sl.type.Item

/**
 * Holds only immutable lists; __root is the only member visible outside the object and is the
 * entry point the runtime reads.
 */
object HomeFeedQuerySelections {
    /**
     * Fields added for DeepLink items. coverImageURL takes a fixed scaleFactor of 1 and a size
     * resolved from the operation's "size" variable at execution time. Because the field has
     * arguments, Apollo's cache keys it by those argument values, so requests with different sizes
     * are stored separately. None of these fields has an alias, so each value sits under its own
     * field name in the response.
     */
    private val onDeepLink = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "link",
        type = DeepLinkType.type
      ).
      build(),
      CompiledField.Builder(
        name = "public",
        type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).
      build()
    )

    /**
     * LookbookItem fields. preferredContentType is aliased, so its value appears in the response
     * under "coverLookbookType" rather than under the field name; the other item types give it a
     * different alias or none. The non-null wrapper means a LookbookItem must always carry a
     * CoverType value. coverImageURL takes the same fixed scaleFactor 1 and $size arguments as in
     * onDeepLink.
     */
    private val onLookbookItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      alias("coverLookbookType").build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "expireAt",
        type = DateTime.type
      ).
      build()
    )

    /**
     * WallpaperItem fields: the same field set and arguments as LookbookItem. Only the alias of
     * preferredContentType differs, so code reading a wallpaper item must look for the
     * "coverWallpaperType" key.
     */
    private val onWallpaperItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      alias("coverWallpaperType").build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "expireAt",
        type = DateTime.type
      ).
      build()
    )

    /**
     * AdCampaignItem fields: the same set as LookbookItem, with coverImageURL listed before
     * coverVideoURL and preferredContentType aliased to "coverCampaignType".
     */
    private val onAdCampaignItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      alias("coverCampaignType").build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "expireAt",
        type = DateTime.type
      ).
      build()
    )

    /**
     * SingleAdCampaignItem mirrors AdCampaignItem except for the alias "coverSingleCampaignType",
     * so the two campaign kinds expose their cover type under different response keys.
     */
    private val onSingleAdCampaignItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      alias("coverSingleCampaignType").build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "expireAt",
        type = DateTime.type
      ).
      build()
    )

    /**
     * SelfItem fields. It has no description, its alias for preferredContentType is
     * "selfContentType", and it also selects coverImageDimension with the same scaleFactor 1 and
     * $size arguments as coverImageURL.
     */
    private val onSelfItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      alias("selfContentType").build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "expireAt",
        type = DateTime.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageDimension",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build()
    )

    /**
     * VideoItem fields. id, title and component repeat fields of the shared homeFeed selection;
     * under GraphQL field merging, fields with the same response name and the same arguments merge
     * into one value, so no second key appears. This type selects neither preferredContentType nor
     * expireAt.
     */
    private val onVideoItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "component",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "coverImageDimension",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build()
    )

    /**
     * WebLink fields. Here coverImageURL and coverImageDimension take no arguments, and
     * preferredContentType has no alias, so its value arrives under "preferredContentType". slug
     * and url are requested for this type alone.
     */
    private val onWebLink = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "slug",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageDimension",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      ).
      build()
    )

    /**
     * SustainabilityFeedItem adds only cover media fields, none with arguments. Like WebLink, it
     * keeps preferredContentType under its own name.
     */
    private val onSustainabilityFeedItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "coverImageDimension",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build()
    )

    /**
     * LivestreamingFeedItem repeats id, title and subtitle from the shared selection and adds
     * cover fields without arguments; preferredContentType is unaliased.
     */
    private val onLivestreamingFeedItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageDimension",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = CoverType.type)
      ).
      build()
    )

    /**
     * PicturesCollectionFeedItem fields: VideoItem's set plus subtitle, with coverImageURL and
     * coverImageDimension both taking scaleFactor 1 and $size.
     */
    private val onPicturesCollectionFeedItem = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "component",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "coverImageDimension",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build()
    )

    /**
     * Selection applied to each element of the homeFeed list. __typename is requested so the
     * runtime knows each item's concrete type, and the fields before the fragments come back for
     * every item. Each fragment lists one possible type equal to its type condition, so it
     * contributes only when __typename equals that name. Example: an item whose __typename is
     * "WebLink" gets the seven shared fields plus slug, url and WebLink's cover fields, and none
     * of the aliased cover type keys. An item of a type with no fragment gets only the seven
     * shared fields.
     */
    private val homeFeed = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "template",
        type = HomeFeedTemplate.type
      ).
      build(),
      CompiledField.Builder(
        name = "component",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "public",
        type = GraphQLBoolean.type
      ).
      build(),
      CompiledFragment.Builder(
        typeCondition = "DeepLink",
        possibleTypes = listOf("DeepLink")
      ).
      selections(onDeepLink).
      build(),
      CompiledFragment.Builder(
        typeCondition = "LookbookItem",
        possibleTypes = listOf("LookbookItem")
      ).
      selections(onLookbookItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "WallpaperItem",
        possibleTypes = listOf("WallpaperItem")
      ).
      selections(onWallpaperItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "AdCampaignItem",
        possibleTypes = listOf("AdCampaignItem")
      ).
      selections(onAdCampaignItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "SingleAdCampaignItem",
        possibleTypes = listOf("SingleAdCampaignItem")
      ).
      selections(onSingleAdCampaignItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "SelfItem",
        possibleTypes = listOf("SelfItem")
      ).
      selections(onSelfItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "VideoItem",
        possibleTypes = listOf("VideoItem")
      ).
      selections(onVideoItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "WebLink",
        possibleTypes = listOf("WebLink")
      ).
      selections(onWebLink).
      build(),
      CompiledFragment.Builder(
        typeCondition = "SustainabilityFeedItem",
        possibleTypes = listOf("SustainabilityFeedItem")
      ).
      selections(onSustainabilityFeedItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "LivestreamingFeedItem",
        possibleTypes = listOf("LivestreamingFeedItem")
      ).
      selections(onLivestreamingFeedItem).
      build(),
      CompiledFragment.Builder(
        typeCondition = "PicturesCollectionFeedItem",
        possibleTypes = listOf("PicturesCollectionFeedItem")
      ).
      selections(onPicturesCollectionFeedItem).
      build()
    )

    /**
     * The single public selection is the non-null field "homeFeed" typed [Item!]!, so neither the
     * list nor any element may be null. Its filters argument is an input object built from two
     * variables: with itemsPerPage 20 and page 2 it is sent as {itemsPerPage: 20, page: 2}.
     * Together with the fragments, the structure refers to three variables: itemsPerPage, page and
     * size.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "homeFeed",
        type = CompiledNotNullType(ofType = CompiledListType(ofType =
            CompiledNotNullType(ofType = Item.type)))
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = mapOf<String, Any>("itemsPerPage" to CompiledVariable("itemsPerPage"), "page" to CompiledVariable("page"))
        ).build())).
      selections(homeFeed).
      build()
    )
}
