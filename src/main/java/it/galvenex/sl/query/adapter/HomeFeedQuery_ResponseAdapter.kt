/*
 * Turns the JSON response of the home feed query into HomeFeedQuery model objects and writes those
 * objects back out as JSON. Data reads the homeFeed array and passes each element to HomeFeed
 * through a buffering object wrapper. HomeFeed reads the shared fields, requires __typename, then
 * rewinds the buffered element so the type-specific adapter whose type name matches can read its
 * own fields from the same object. Writing runs the other way: each toJson writes names and values
 * into an object its caller has already opened, and HomeFeed adds the fields of whichever
 * type-specific part is present. Every adapter is a stateless singleton, so all per-call state
 * lives in local variables and in the reader or writer.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.galvenex.sl.query.HomeFeedQuery
import it.galvenex.sl.type.CoverType
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.HomeFeedTemplate
import it.galvenex.sl.type.adapter.CoverType_ResponseAdapter
import it.galvenex.sl.type.adapter.DeepLinkType_ResponseAdapter
import it.galvenex.sl.type.adapter.HomeFeedTemplate_ResponseAdapter

import java.util.Date

/**
 * Holds one adapter object per model type of the query. The adapters call one another by name and
 * keep no mutable fields, so a single instance serves every call.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object HomeFeedQuery_ResponseAdapter {
  /**
   * Reads and writes the top level of the response, which holds one key, homeFeed.
   */
  public object Data : Adapter<HomeFeedQuery.Data> {
    /**
     * A name's position in this list is the branch number in fromJson's when. Reordering the list
     * without renumbering the branches would put values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("homeFeed")

    /**
     * Loops over the keys of the current object, keeping only homeFeed. It then builds Data, which
     * fails if that key never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.Data {
      // Stays null until the homeFeed key is read, so a missing key can be detected after the
      // loop.
      var _homeFeed: List<HomeFeedQuery.HomeFeed>? = null
      while (true) {
        // selectName returns the index of the next key found in RESPONSE_NAMES. For example, the
        // key "homeFeed" gives 0. Any other result falls to the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and turns each element into a HomeFeed, so an empty array
          // gives an empty list. obj(true) buffers each element as it is read, which is what lets
          // HomeFeed.fromJson rewind to the element's first key.
          0 -> _homeFeed = HomeFeed.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response has no homeFeed key, because
      // _homeFeed is then still null.
      return HomeFeedQuery.Data(
        homeFeed = _homeFeed!!
      )
    }

    /**
     * Writes only the homeFeed name and its array. The enclosing object is opened and closed by
     * whoever calls this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.Data) {
      writer.name("homeFeed")
      // obj(true) opens and closes a JSON object around each element, since HomeFeed.toJson writes
      // only the fields themselves.
      HomeFeed.obj(true).list().toJson(writer, customScalarAdapters, value.homeFeed)
    }
  }

  /**
   * Reads one feed element in two passes. The first pass collects the fields shared by every
   * element type. The second rewinds the element and lets the matching type-specific adapter read
   * the same object again.
   */
  public object HomeFeed : Adapter<HomeFeedQuery.HomeFeed> {
    /**
     * Lists only the shared fields, so the first pass skips keys that belong to the type-specific
     * parts. The list order sets the branch numbers below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "subtitle", "template",
        "component", "public")

    /**
     * Example: given {"__typename":"VideoItem","id":"a","component":"c"}, the first pass sets
     * __typename, id and component through branches 0, 1 and 5. The VideoItem test then passes,
     * and OnVideoItem reads id and component again from the start. The result has onVideoItem set
     * and every other on-field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.HomeFeed {
      // Starts as null so the check after the loop can tell whether the key was present.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var template: HomeFeedTemplate? = null
      var component: String? = null
      // Kept nullable to the end, so a missing or null public key gives a null field, not an
      // error.
      var public: Boolean? = null
      // One slot per type-specific part. Each is filled only when __typename passes that part's
      // type test below, so a slot stays null for any other type.
      var onDeepLink: HomeFeedQuery.OnDeepLink? = null
      var onLookbookItem: HomeFeedQuery.OnLookbookItem? = null
      var onWallpaperItem: HomeFeedQuery.OnWallpaperItem? = null
      var onAdCampaignItem: HomeFeedQuery.OnAdCampaignItem? = null
      var onSingleAdCampaignItem: HomeFeedQuery.OnSingleAdCampaignItem? = null
      var onSelfItem: HomeFeedQuery.OnSelfItem? = null
      var onVideoItem: HomeFeedQuery.OnVideoItem? = null
      var onWebLink: HomeFeedQuery.OnWebLink? = null
      var onSustainabilityFeedItem: HomeFeedQuery.OnSustainabilityFeedItem? = null
      var onLivestreamingFeedItem: HomeFeedQuery.OnLivestreamingFeedItem? = null
      var onPicturesCollectionFeedItem: HomeFeedQuery.OnPicturesCollectionFeedItem? = null
      // The loop exits at the first selectName result outside 0 to 6, once no further key in this
      // list is found.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-nullable string adapter, so __typename must be present and must be a
          // string; the same holds for id and component.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null pass through as a null template. Only a non-null value
          // goes to the enum adapter.
          4 -> template = HomeFeedTemplate_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the element has no __typename. Without
      // it, none of the type tests below could choose a part. After this call the compiler treats
      // __typename as non-null.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching fragment re-reads the buffered object from the start
      if (possibleTypes("DeepLink").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already read the element to its end, so the reader must go back to
        // the first key before another adapter can read it. This works only because Data wrapped
        // each element with obj(true).
        reader.rewind()
        // OnDeepLink picks out its own keys and skips the rest, including keys that the first pass
        // already used.
        onDeepLink = OnDeepLink.fromJson(reader, customScalarAdapters)
      }
      // These tests are independent ifs, not else-ifs. Since each names a single, different type,
      // a given __typename can pass at most one of them. A type that matches none, for example one
      // added on the server later, leaves every slot null.
      if (possibleTypes("LookbookItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLookbookItem = OnLookbookItem.fromJson(reader, customScalarAdapters)
      }
      // Same pattern for WallpaperItem: test the type, rewind, then read the part from the first
      // key.
      if (possibleTypes("WallpaperItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWallpaperItem = OnWallpaperItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("AdCampaignItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAdCampaignItem = OnAdCampaignItem.fromJson(reader, customScalarAdapters)
      }
      // SingleAdCampaignItem gets its own test, separate from AdCampaignItem, so one __typename
      // string cannot fill both slots.
      if (possibleTypes("SingleAdCampaignItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSingleAdCampaignItem = OnSingleAdCampaignItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SelfItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSelfItem = OnSelfItem.fromJson(reader, customScalarAdapters)
      }
      // A VideoItem element runs its shared fields through two adapters. id and component come
      // from the same buffered object in both passes, so the two readings agree.
      if (possibleTypes("VideoItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("WebLink").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWebLink = OnWebLink.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SustainabilityFeedItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSustainabilityFeedItem = OnSustainabilityFeedItem.fromJson(reader, customScalarAdapters)
      }
      // Same pattern for LivestreamingFeedItem, whose part also holds a required id and
      // preferredContentType.
      if (possibleTypes("LivestreamingFeedItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLivestreamingFeedItem = OnLivestreamingFeedItem.fromJson(reader, customScalarAdapters)
      }
      // The last type test. Adding a new type-specific part means adding a slot, a test like this
      // one, a constructor argument and a branch in toJson.
      if (possibleTypes("PicturesCollectionFeedItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPicturesCollectionFeedItem = OnPicturesCollectionFeedItem.fromJson(reader, customScalarAdapters)
      }
      // The !! on id and component throws a NullPointerException if either key was missing from
      // the element, even though all type-specific reading has already succeeded.
      return HomeFeedQuery.HomeFeed(
        __typename = __typename,
        id = id!!,
        title = title,
        subtitle = subtitle,
        template = template,
        component = component!!,
        public = public,
        onDeepLink = onDeepLink,
        onLookbookItem = onLookbookItem,
        onWallpaperItem = onWallpaperItem,
        onAdCampaignItem = onAdCampaignItem,
        onSingleAdCampaignItem = onSingleAdCampaignItem,
        onSelfItem = onSelfItem,
        onVideoItem = onVideoItem,
        onWebLink = onWebLink,
        onSustainabilityFeedItem = onSustainabilityFeedItem,
        onLivestreamingFeedItem = onLivestreamingFeedItem,
        onPicturesCollectionFeedItem = onPicturesCollectionFeedItem
      )
    }

    /**
     * Writes the shared fields in a fixed order, without opening or closing an object. Readers
     * match keys by name, so this order need not follow the input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.HomeFeed) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("template")
      HomeFeedTemplate_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.template)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
      // A present part writes its fields into the same object as the shared ones. A name found in
      // both places, such as id for a VideoItem or subtitle for a DeepLink, is therefore written
      // once by each adapter.
      if (value.onDeepLink != null) {
        OnDeepLink.toJson(writer, customScalarAdapters, value.onDeepLink)
      }
      // Each slot is tested on its own, so the written fields follow whichever parts are non-null.
      // After a read, that is at most one part.
      if (value.onLookbookItem != null) {
        OnLookbookItem.toJson(writer, customScalarAdapters, value.onLookbookItem)
      }
      if (value.onWallpaperItem != null) {
        OnWallpaperItem.toJson(writer, customScalarAdapters, value.onWallpaperItem)
      }
      if (value.onAdCampaignItem != null) {
        OnAdCampaignItem.toJson(writer, customScalarAdapters, value.onAdCampaignItem)
      }
      if (value.onSingleAdCampaignItem != null) {
        OnSingleAdCampaignItem.toJson(writer, customScalarAdapters, value.onSingleAdCampaignItem)
      }
      if (value.onSelfItem != null) {
        OnSelfItem.toJson(writer, customScalarAdapters, value.onSelfItem)
      }
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onWebLink != null) {
        OnWebLink.toJson(writer, customScalarAdapters, value.onWebLink)
      }
      if (value.onSustainabilityFeedItem != null) {
        OnSustainabilityFeedItem.toJson(writer, customScalarAdapters, value.onSustainabilityFeedItem)
      }
      if (value.onLivestreamingFeedItem != null) {
        OnLivestreamingFeedItem.toJson(writer, customScalarAdapters, value.onLivestreamingFeedItem)
      }
      // Last part written. Since fromJson fills at most one slot, at most one of these blocks
      // writes anything for an element read by this adapter.
      if (value.onPicturesCollectionFeedItem != null) {
        OnPicturesCollectionFeedItem.toJson(writer, customScalarAdapters, value.onPicturesCollectionFeedItem)
      }
    }
  }

  /**
   * Reads the fields of a DeepLink element. Every field is nullable and nothing uses !!, so a
   * missing key leaves its field null and never causes a failure.
   */
  public object OnDeepLink : Adapter<HomeFeedQuery.OnDeepLink> {
    /**
     * public and subtitle also appear in HomeFeed's list. Both adapters read them from the same
     * buffered object, so the values match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("coverImageURL", "screenRatio", "link", "public",
        "subtitle", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnDeepLink {
      var coverImageURL: String? = null
      var screenRatio: Double? = null
      var link: DeepLinkType? = null
      var public: Boolean? = null
      var subtitle: String? = null
      var value: String? = null
      // Unknown keys, such as __typename and id, are skipped by selectName. The loop ends when
      // none of these six names remain.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The link enum goes through nullable(), so a JSON null becomes a null link instead of
          // reaching the enum adapter.
          2 -> link = DeepLinkType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the part from whatever was found. An element with none of these keys still gives an
      // OnDeepLink with every field null.
      return HomeFeedQuery.OnDeepLink(
        coverImageURL = coverImageURL,
        screenRatio = screenRatio,
        link = link,
        public = public,
        subtitle = subtitle,
        value = value
      )
    }

    /**
     * Writes all six names, including those whose value is null, into the object opened by the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnDeepLink) {
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("link")
      DeepLinkType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.link)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the fields of a LookbookItem element. Only coverLookbookType is required; the rest may
   * be missing or null.
   */
  public object OnLookbookItem : Adapter<HomeFeedQuery.OnLookbookItem> {
    /**
     * Branch numbers follow this order. Index 1 is the required cover type and index 5 is the
     * date.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "coverLookbookType", "coverVideoURL",
        "coverImageURL", "screenRatio", "expireAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnLookbookItem {
      var description: String? = null
      var coverLookbookType: CoverType? = null
      var coverVideoURL: String? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the cover-type adapter without nullable(), so the field is required, unlike every
          // other field in this part.
          1 -> coverLookbookType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // This needs a Date adapter registered for the DateTime scalar in customScalarAdapters;
          // the responseAdapterFor lookup fails when none is registered. nullable() lets a JSON null
          // through as a null expireAt.
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the coverLookbookType key is missing from the
      // element.
      return HomeFeedQuery.OnLookbookItem(
        description = description,
        coverLookbookType = coverLookbookType!!,
        coverVideoURL = coverVideoURL,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    /**
     * Mirrors fromJson field by field. The cover type is always written, since the model holds it
     * as non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnLookbookItem) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverLookbookType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.coverLookbookType)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      // Uses the same registered DateTime adapter as fromJson, so writing also needs that
      // registration. A null expireAt is written as JSON null.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * Reads the fields of a WallpaperItem element. It has the same shape as the lookbook part,
   * except that the required cover type is keyed coverWallpaperType.
   */
  public object OnWallpaperItem : Adapter<HomeFeedQuery.OnWallpaperItem> {
    public val RESPONSE_NAMES: List<String> = listOf("description", "coverWallpaperType", "coverVideoURL",
        "coverImageURL", "screenRatio", "expireAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnWallpaperItem {
      var description: String? = null
      var coverWallpaperType: CoverType? = null
      var coverVideoURL: String? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Required cover type. If the key is missing, the !! in the constructor call below
          // throws a NullPointerException.
          1 -> coverWallpaperType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Looks up the Date adapter registered for the DateTime scalar, as the lookbook part
          // does, and wraps it so a JSON null gives a null expireAt.
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // coverWallpaperType!! fails when the element had no such key. All other fields may stay
      // null.
      return HomeFeedQuery.OnWallpaperItem(
        description = description,
        coverWallpaperType = coverWallpaperType!!,
        coverVideoURL = coverVideoURL,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    /**
     * Writes the six fields in list order into the caller's object, using the same adapters as
     * reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnWallpaperItem) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverWallpaperType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.coverWallpaperType)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * Reads the fields of an AdCampaignItem element. Here coverImageURL comes before coverVideoURL,
   * so these branch numbers differ from the lookbook part's.
   */
  public object OnAdCampaignItem : Adapter<HomeFeedQuery.OnAdCampaignItem> {
    public val RESPONSE_NAMES: List<String> = listOf("description", "coverCampaignType", "coverImageURL",
        "coverVideoURL", "screenRatio", "expireAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnAdCampaignItem {
      var description: String? = null
      var coverCampaignType: CoverType? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Required cover type for campaign items. It is read without nullable(), like the other
          // cover types.
          1 -> coverCampaignType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Same DateTime lookup as the lookbook part. If no Date adapter is registered for that
          // scalar, reading this key fails.
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // coverCampaignType!! throws a NullPointerException when that key was absent.
      return HomeFeedQuery.OnAdCampaignItem(
        description = description,
        coverCampaignType = coverCampaignType!!,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    /**
     * Writes fields in the same order as RESPONSE_NAMES, with the cover type always present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnAdCampaignItem) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverCampaignType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.coverCampaignType)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * Reads the fields of a SingleAdCampaignItem element, with the same field order as
   * AdCampaignItem and a cover type keyed coverSingleCampaignType.
   */
  public object OnSingleAdCampaignItem : Adapter<HomeFeedQuery.OnSingleAdCampaignItem> {
    public val RESPONSE_NAMES: List<String> = listOf("description", "coverSingleCampaignType",
        "coverImageURL", "coverVideoURL", "screenRatio", "expireAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnSingleAdCampaignItem {
      var description: String? = null
      var coverSingleCampaignType: CoverType? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The only required field of this part.
          1 -> coverSingleCampaignType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException when coverSingleCampaignType was not found in the
      // element.
      return HomeFeedQuery.OnSingleAdCampaignItem(
        description = description,
        coverSingleCampaignType = coverSingleCampaignType!!,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    /**
     * Writes each field, using the registered DateTime adapter for expireAt.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnSingleAdCampaignItem) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverSingleCampaignType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.coverSingleCampaignType)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * Reads the fields of a SelfItem element. The required cover type comes first, and the date sits
   * at index 4, not 5.
   */
  public object OnSelfItem : Adapter<HomeFeedQuery.OnSelfItem> {
    public val RESPONSE_NAMES: List<String> = listOf("selfContentType", "coverVideoURL", "coverImageURL",
        "screenRatio", "expireAt", "coverImageDimension")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnSelfItem {
      var selfContentType: CoverType? = null
      var coverVideoURL: String? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null
      var coverImageDimension: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required cover type, read without nullable(). The constructor call below throws if the
          // key is missing.
          0 -> selfContentType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Same DateTime lookup and null handling as the lookbook part, at branch 4 because of
          // this part's list order.
          4 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> coverImageDimension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // selfContentType!! is the only check that can fail here. The other five fields accept
      // absence.
      return HomeFeedQuery.OnSelfItem(
        selfContentType = selfContentType!!,
        coverVideoURL = coverVideoURL,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio,
        expireAt = expireAt,
        coverImageDimension = coverImageDimension
      )
    }

    /**
     * Writes the six fields into the caller's object, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnSelfItem) {
      writer.name("selfContentType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.selfContentType)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.expireAt)
      writer.name("coverImageDimension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageDimension)
    }
  }

  /**
   * Reads the fields of a VideoItem element. id and component are required here too, and they
   * repeat fields already read by HomeFeed.
   */
  public object OnVideoItem : Adapter<HomeFeedQuery.OnVideoItem> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "component", "coverImageURL",
        "coverImageDimension", "coverVideoURL", "screenRatio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnVideoItem {
      var id: String? = null
      var title: String? = null
      var component: String? = null
      var coverImageURL: String? = null
      var coverImageDimension: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-nullable string adapter, so id must be a string when present; absence is caught by
          // the !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverImageDimension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id!! and component!! throw when their key is missing. Because HomeFeed also requires
      // them, a VideoItem without them fails in this adapter first.
      return HomeFeedQuery.OnVideoItem(
        id = id!!,
        title = title,
        component = component!!,
        coverImageURL = coverImageURL,
        coverImageDimension = coverImageDimension,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio
      )
    }

    /**
     * Writes id, title and component again after HomeFeed has written them, so the output object
     * holds each of those names twice.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnVideoItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverImageDimension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageDimension)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
    }
  }

  /**
   * Reads the fields of a WebLink element. preferredContentType is required, and slug and url may
   * be missing or null.
   */
  public object OnWebLink : Adapter<HomeFeedQuery.OnWebLink> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "coverImageDimension", "coverImageURL",
        "preferredContentType", "coverVideoURL", "screenRatio", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnWebLink {
      var slug: String? = null
      var coverImageDimension: String? = null
      var coverImageURL: String? = null
      var preferredContentType: CoverType? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverImageDimension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The required cover type for web links. Its absence is caught by the !! in the
          // constructor call.
          3 -> preferredContentType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // preferredContentType!! throws a NullPointerException when the key was absent.
      return HomeFeedQuery.OnWebLink(
        slug = slug,
        coverImageDimension = coverImageDimension,
        coverImageURL = coverImageURL,
        preferredContentType = preferredContentType!!,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        url = url
      )
    }

    /**
     * Writes seven fields in list order; the cover type is always present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnWebLink) {
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("coverImageDimension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageDimension)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("preferredContentType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.preferredContentType)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the five fields of a SustainabilityFeedItem element. The part has no id or date, and
   * only preferredContentType is required.
   */
  public object OnSustainabilityFeedItem : Adapter<HomeFeedQuery.OnSustainabilityFeedItem> {
    public val RESPONSE_NAMES: List<String> = listOf("coverImageDimension", "coverImageURL",
        "preferredContentType", "coverVideoURL", "screenRatio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnSustainabilityFeedItem {
      var coverImageDimension: String? = null
      var coverImageURL: String? = null
      var preferredContentType: CoverType? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> coverImageDimension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Required cover type, read without nullable().
          2 -> preferredContentType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails on a missing preferredContentType. The four other fields may be null.
      return HomeFeedQuery.OnSustainabilityFeedItem(
        coverImageDimension = coverImageDimension,
        coverImageURL = coverImageURL,
        preferredContentType = preferredContentType!!,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio
      )
    }

    /**
     * Writes the five fields in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnSustainabilityFeedItem) {
      writer.name("coverImageDimension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageDimension)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("preferredContentType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.preferredContentType)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
    }
  }

  /**
   * Reads the fields of a LivestreamingFeedItem element. It has two required fields, id at index 0
   * and preferredContentType at index 7.
   */
  public object OnLivestreamingFeedItem : Adapter<HomeFeedQuery.OnLivestreamingFeedItem> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "coverImageURL",
        "coverVideoURL", "coverImageDimension", "screenRatio", "preferredContentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeFeedQuery.OnLivestreamingFeedItem {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var coverImageDimension: String? = null
      var screenRatio: Double? = null
      var preferredContentType: CoverType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-nullable string; if the key is absent, the id!! below throws.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> coverImageDimension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Required cover type, read last in list order but checked together with id when the
          // part is built.
          7 -> preferredContentType = CoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException if either id or preferredContentType was missing. id is
      // checked first, since arguments are evaluated in order.
      return HomeFeedQuery.OnLivestreamingFeedItem(
        id = id!!,
        title = title,
        subtitle = subtitle,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        coverImageDimension = coverImageDimension,
        screenRatio = screenRatio,
        preferredContentType = preferredContentType!!
      )
    }

    /**
     * Writes all eight fields. id, title and subtitle repeat names that HomeFeed has already
     * written into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeFeedQuery.OnLivestreamingFeedItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("coverImageDimension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageDimension)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("preferredContentType")
      CoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.preferredContentType)
    }
  }

  /**
   * Reads the fields of a PicturesCollectionFeedItem element. It has two required strings, id and
   * component, and no cover type or date.
   */
  public object OnPicturesCollectionFeedItem : Adapter<HomeFeedQuery.OnPicturesCollectionFeedItem> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "component",
        "coverImageURL", "coverImageDimension", "coverVideoURL", "screenRatio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeFeedQuery.OnPicturesCollectionFeedItem {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var component: String? = null
      var coverImageURL: String? = null
      var coverImageDimension: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required, like the shared id. A missing key surfaces at the id!! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Required component string, also read by HomeFeed from the same buffered element.
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> coverImageDimension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! and component!! each throw a NullPointerException when their key was not found.
      return HomeFeedQuery.OnPicturesCollectionFeedItem(
        id = id!!,
        title = title,
        subtitle = subtitle,
        component = component!!,
        coverImageURL = coverImageURL,
        coverImageDimension = coverImageDimension,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio
      )
    }

    /**
     * Writes the eight fields in list order into the object opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: HomeFeedQuery.OnPicturesCollectionFeedItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverImageDimension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageDimension)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
    }
  }
}
