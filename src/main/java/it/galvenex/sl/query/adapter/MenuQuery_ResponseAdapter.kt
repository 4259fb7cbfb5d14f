/*
 * Converts the JSON response of MenuQuery into its Kotlin models and back, with one adapter object
 * per model type. Data reads the top-level menu list and hands each entry to Menu. Menu reads the
 * shared fields, checks __typename, and then rewinds the buffered object once for each matching
 * type condition, so that fragment's adapter can read its own fields from the same JSON object.
 * Nested lists go down through SubItem, SubItem1, SubItem2 and SubItem3, and the two subitem types
 * that carry a __typename repeat the same rewind step. Each toJson writes its fields in
 * RESPONSE_NAMES order, and Menu, SubItem2 and SubItem3 then add any non-null fragment's fields to
 * the same object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.adapter.DeepLinkType_ResponseAdapter
import java.util.Date

/**
 * Holds no state of its own. Each nested adapter is a Kotlin object whose only property is a fixed
 * RESPONSE_NAMES list, so one instance serves every read and write.
 */
public object MenuQuery_ResponseAdapter {
  /**
   * @link [it.galvenex.sl.query.MenuQuery.Data]
   */
  public object Data : Adapter<MenuQuery.Data> {
    /**
     * The position of each name here is the number matched in fromJson's when. Reordering or
     * inserting a name must be matched by renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("menu")

    /**
     * Expects the reader to be inside the data object already, because this method never opens or
     * closes an object itself; the caller handles the enclosing braces.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.Data {
      // Stays null until a menu key is met. The !! below turns a missing key into a
      // NullPointerException rather than an empty list.
      var _menu: List<MenuQuery.Menu>? = null

      while (true) {
        // selectName gives the position of the next key in RESPONSE_NAMES, and any other result
        // ends the loop, so only keys listed there are stored.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each Menu object in memory, which Menu.fromJson needs because it
          // calls reader.rewind() for its fragments. list() reads the JSON array one element at a
          // time.
          0 -> _menu = Menu.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A data object without a menu key fails here with a NullPointerException, not with a parse
      // error that names the field.
      return MenuQuery.Data(
        menu = _menu!!
      )
    }

    /**
     * Writes only the menu key. The surrounding object is opened and closed by the caller,
     * mirroring fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.Data
    ) {
      writer.name("menu")
      // Each Menu is written as its own JSON object inside a JSON array, which is the shape
      // Data.fromJson reads back.
      Menu.obj(true).list().toJson(writer, customScalarAdapters, value.menu)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.Menu]
   */
  public object Menu : Adapter<MenuQuery.Menu> {
    /**
     * Only the fields shared by every menu entry. Keys specific to one type, such as url or
     * subItems, are listed in the fragment adapters and read there after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "component")

    /**
     * Works in two passes over one buffered object: the loop collects the shared fields, then each
     * type condition that matches __typename rewinds and lets a fragment adapter read the same
     * object again. Example: for
     * {"__typename":"WebLink","id":"m1","component":"web","url":"u","screenRatio":1.5}, the loop
     * sets __typename, id and component, and title stays null. Only the WebLink check passes, so
     * onWebLink gets url u, coverImageURL null and screenRatio 1.5, while the other ten fragment
     * fields stay null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.Menu {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var component: String? = null
      // One slot per type condition. Each stays null unless __typename matches that type, so the
      // non-null slot records which condition matched.
      var onCollections: MenuQuery.OnCollections? = null
      var onWebLink: MenuQuery.OnWebLink? = null
      var onPageLink: MenuQuery.OnPageLink? = null
      var onDeepLink: MenuQuery.OnDeepLink? = null
      var onCollection: MenuQuery.OnCollection? = null
      var onCollectionSelectedSubItems: MenuQuery.OnCollectionSelectedSubItems? = null
      var onAdCampaignItem: MenuQuery.OnAdCampaignItem? = null
      var onSingleAdCampaignItem: MenuQuery.OnSingleAdCampaignItem? = null
      var onRiveDroiteItem: MenuQuery.OnRiveDroiteItem? = null
      var onSelfItem: MenuQuery.OnSelfItem? = null
      var onStickersItem: MenuQuery.OnStickersItem? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename drives every fragment check below, so it is read with the non-null
          // StringAdapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // title is the only shared field read with the nullable adapter and passed on without
          // !!, so a missing title yields null.
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no type condition can be tested, so the whole entry is rejected with
      // IllegalStateException before any rewind happens.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching fragment is read again from the start of the object
      if (possibleTypes("Collections").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCollections = OnCollections.fromJson(reader, customScalarAdapters)
      }

      // WebLink entries carry url, coverImageURL and screenRatio, all read as nullable, so a
      // WebLink entry that lacks them still parses.
      if (possibleTypes("WebLink").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWebLink = OnWebLink.fromJson(reader, customScalarAdapters)
      }

      // PageLink reads text where WebLink reads url; its other two fields are the same.
      if (possibleTypes("PageLink").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPageLink = OnPageLink.fromJson(reader, customScalarAdapters)
      }

      // DeepLink adds a link value parsed by DeepLinkType_ResponseAdapter, plus a free-form value
      // string.
      if (possibleTypes("DeepLink").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onDeepLink = OnDeepLink.fromJson(reader, customScalarAdapters)
      }

      // Collection and Collections are different type names, checked one by one. A Collections
      // entry fills onCollections, and a Collection entry fills onCollection.
      if (possibleTypes("Collection").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCollection = OnCollection.fromJson(reader, customScalarAdapters)
      }

      // Reads subItems whose elements carry their own __typename, unlike the Collections branch.
      if (possibleTypes("CollectionSelectedSubItems").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCollectionSelectedSubItems =
            OnCollectionSelectedSubItems.fromJson(reader, customScalarAdapters)
      }

      // AdCampaignItem and SingleAdCampaignItem read the same five fields; the only difference is
      // which slot gets filled.
      if (possibleTypes("AdCampaignItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAdCampaignItem = OnAdCampaignItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SingleAdCampaignItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSingleAdCampaignItem = OnSingleAdCampaignItem.fromJson(reader, customScalarAdapters)
      }

      // RiveDroiteItem and SelfItem read the ad fields plus a thumbnail.
      if (possibleTypes("RiveDroiteItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRiveDroiteItem = OnRiveDroiteItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SelfItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSelfItem = OnSelfItem.fromJson(reader, customScalarAdapters)
      }

      // StickersItem reads id, title and component again, together with thumbnail and
      // coverImageURL, and its id and component are required inside the fragment as well.
      if (possibleTypes("StickersItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStickersItem = OnStickersItem.fromJson(reader, customScalarAdapters)
      }

      // id and component are unwrapped with !!, so an entry missing either one throws
      // NullPointerException here, after all matching fragments have already been parsed.
      return MenuQuery.Menu(
        __typename = __typename,
        id = id!!,
        title = title,
        component = component!!,
        onCollections = onCollections,
        onWebLink = onWebLink,
        onPageLink = onPageLink,
        onDeepLink = onDeepLink,
        onCollection = onCollection,
        onCollectionSelectedSubItems = onCollectionSelectedSubItems,
        onAdCampaignItem = onAdCampaignItem,
        onSingleAdCampaignItem = onSingleAdCampaignItem,
        onRiveDroiteItem = onRiveDroiteItem,
        onSelfItem = onSelfItem,
        onStickersItem = onStickersItem
      )
    }

    /**
     * Writes the shared fields, then the fields of each non-null fragment straight into the same
     * object with no key of their own. This flattens the fragments back into one JSON object, the
     * way fromJson found them.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.Menu
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      // A null title is written as JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)

      // Fragments are written in the same order in which fromJson checks them.
      if (value.onCollections != null) {
        OnCollections.toJson(writer, customScalarAdapters, value.onCollections)
      }

      if (value.onWebLink != null) {
        OnWebLink.toJson(writer, customScalarAdapters, value.onWebLink)
      }

      if (value.onPageLink != null) {
        OnPageLink.toJson(writer, customScalarAdapters, value.onPageLink)
      }

      if (value.onDeepLink != null) {
        OnDeepLink.toJson(writer, customScalarAdapters, value.onDeepLink)
      }

      if (value.onCollection != null) {
        OnCollection.toJson(writer, customScalarAdapters, value.onCollection)
      }

      if (value.onCollectionSelectedSubItems != null) {
        OnCollectionSelectedSubItems.toJson(writer, customScalarAdapters,
            value.onCollectionSelectedSubItems)
      }

      if (value.onAdCampaignItem != null) {
        OnAdCampaignItem.toJson(writer, customScalarAdapters, value.onAdCampaignItem)
      }

      if (value.onSingleAdCampaignItem != null) {
        OnSingleAdCampaignItem.toJson(writer, customScalarAdapters, value.onSingleAdCampaignItem)
      }

      if (value.onRiveDroiteItem != null) {
        OnRiveDroiteItem.toJson(writer, customScalarAdapters, value.onRiveDroiteItem)
      }

      if (value.onSelfItem != null) {
        OnSelfItem.toJson(writer, customScalarAdapters, value.onSelfItem)
      }

      if (value.onStickersItem != null) {
        OnStickersItem.toJson(writer, customScalarAdapters, value.onStickersItem)
      }
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnCollections]
   */
  public object OnCollections : Adapter<MenuQuery.OnCollections> {
    /**
     * Read from the same object as Menu after a rewind, so id, title and component are read a
     * second time here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "component", "subItems")

    /**
     * Relies on the rewind in Menu.fromJson to place the reader at the first key of the menu
     * entry; the method returns once selectName stops matching.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnCollections {
      var id: String? = null
      var title: String? = null
      var component: String? = null
      var subItems: List<MenuQuery.SubItem>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          // SubItem.obj() is not buffered, because SubItem never rewinds and each element is read
          // in a single pass.
          3 -> subItems = SubItem.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // subItems is required: a Collections entry without it throws NullPointerException, even
      // when Menu's own fields were complete.
      return MenuQuery.OnCollections(
        id = id!!,
        title = title,
        component = component!!,
        subItems = subItems!!
      )
    }

    /**
     * Writes into the Menu object opened by the caller, with no wrapping key, matching how
     * fromJson read these fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnCollections
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("subItems")
      SubItem.obj().list().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.SubItem]
   */
  public object SubItem : Adapter<MenuQuery.SubItem> {
    /**
     * Same four keys as OnCollections, but subItems here holds SubItem1 entries, the last level of
     * this branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "component", "subItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.SubItem {
      var id: String? = null
      var title: String? = null
      var component: String? = null
      // Typed as a SubItem1 list, so nesting under Collections stops two levels below a menu
      // entry: Menu, then SubItem, then SubItem1.
      var subItems: List<MenuQuery.SubItem1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subItems = SubItem1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, component and subItems must all be present; title may be absent.
      return MenuQuery.SubItem(
        id = id!!,
        title = title,
        component = component!!,
        subItems = subItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.SubItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("subItems")
      SubItem1.obj().list().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.SubItem1]
   */
  public object SubItem1 : Adapter<MenuQuery.SubItem1> {
    /**
     * The innermost item. It has a nullable thumbnail instead of subItems, so no further lists are
     * read below it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "component", "thumbnail")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.SubItem1 {
      var id: String? = null
      var title: String? = null
      var component: String? = null
      var thumbnail: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and component are required; a missing title or thumbnail becomes null.
      return MenuQuery.SubItem1(
        id = id!!,
        title = title,
        component = component!!,
        thumbnail = thumbnail
      )
    }

    /**
     * Writes thumbnail as JSON null when it is absent, so the written object always has all four
     * keys.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.SubItem1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnWebLink]
   */
  public object OnWebLink : Adapter<MenuQuery.OnWebLink> {
    /**
     * None of these keys is required, so a WebLink entry with none of them still yields an
     * OnWebLink holding three nulls.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "coverImageURL", "screenRatio")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnWebLink {
      var url: String? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter reads screenRatio as a Double: a JSON 1.5 stays 1.5 and a JSON
          // null stays null.
          2 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MenuQuery.OnWebLink(
        url = url,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio
      )
    }

    /**
     * Each of the three keys is written, with JSON null wherever the model holds null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnWebLink
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnPageLink]
   */
  public object OnPageLink : Adapter<MenuQuery.OnPageLink> {
    /**
     * Mirrors OnWebLink with text in the first slot, so index 0 means text here, not url.
     */
    public val RESPONSE_NAMES: List<String> = listOf("text", "coverImageURL", "screenRatio")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnPageLink {
      var text: String? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MenuQuery.OnPageLink(
        text = text,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnPageLink
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnDeepLink]
   */
  public object OnDeepLink : Adapter<MenuQuery.OnDeepLink> {
    /**
     * Four optional keys. link is the only one parsed by DeepLinkType_ResponseAdapter rather than
     * by a built-in scalar adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("link", "value", "coverImageURL",
        "screenRatio")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnDeepLink {
      var link: DeepLinkType? = null
      var value: String? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the adapter so that a JSON null becomes a null link instead of
          // reaching DeepLinkType_ResponseAdapter.
          0 -> link = DeepLinkType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is applied, so a DeepLink entry missing any of these keys still produces an object
      // with nulls.
      return MenuQuery.OnDeepLink(
        link = link,
        value = value,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnDeepLink
    ) {
      // In this method value is the OnDeepLink being written, so value.value is its string field
      // of the same name.
      writer.name("link")
      DeepLinkType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.link)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnCollection]
   */
  public object OnCollection : Adapter<MenuQuery.OnCollection> {
    /**
     * Unlike OnCollections, only subItems is read; the entry's id, title and component stay on the
     * Menu object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("subItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnCollection {
      var subItems: List<MenuQuery.SubItem2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because SubItem2.fromJson rewinds each element to read its
          // WebLinkSubItem fragment.
          0 -> subItems = SubItem2.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Collection entry without subItems throws NullPointerException here.
      return MenuQuery.OnCollection(
        subItems = subItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnCollection
    ) {
      writer.name("subItems")
      SubItem2.obj(true).list().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.SubItem2]
   */
  public object SubItem2 : Adapter<MenuQuery.SubItem2> {
    /**
     * Starts with __typename because, like Menu, this item can carry a type-condition fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "thumbnail",
        "component")

    /**
     * Same two-pass pattern as Menu.fromJson, with a single fragment. For
     * {"__typename":"WebLinkSubItem","id":"s1","component":"web","url":"u"}, the loop fills
     * __typename, id and component, the WebLinkSubItem check passes, and after the rewind
     * onWebLinkSubItem gets url u. Any other __typename leaves onWebLinkSubItem null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.SubItem2 {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var onWebLinkSubItem: MenuQuery.OnWebLinkSubItem? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment check needs __typename, so a subitem without it fails with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      if (possibleTypes("WebLinkSubItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the buffered reader back to this element's first key, so OnWebLinkSubItem can find
        // url wherever it appeared.
        reader.rewind()
        onWebLinkSubItem = OnWebLinkSubItem.fromJson(reader, customScalarAdapters)
      }

      return MenuQuery.SubItem2(
        __typename = __typename,
        id = id!!,
        title = title,
        thumbnail = thumbnail,
        component = component!!,
        onWebLinkSubItem = onWebLinkSubItem
      )
    }

    /**
     * Writes the five shared keys, then writes url into the same object only when the fragment was
     * present.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.SubItem2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)

      if (value.onWebLinkSubItem != null) {
        OnWebLinkSubItem.toJson(writer, customScalarAdapters, value.onWebLinkSubItem)
      }
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnWebLinkSubItem]
   */
  public object OnWebLinkSubItem : Adapter<MenuQuery.OnWebLinkSubItem> {
    /**
     * Only url is read, and it is optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnWebLinkSubItem {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent url gives an OnWebLinkSubItem whose url is null. That is not the same as the
      // fragment slot itself being null in SubItem2.
      return MenuQuery.OnWebLinkSubItem(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnWebLinkSubItem
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnCollectionSelectedSubItems]
   */
  public object OnCollectionSelectedSubItems : Adapter<MenuQuery.OnCollectionSelectedSubItems> {
    /**
     * Same shape as OnCollection, but the elements map to SubItem3, so the two branches keep
     * separate model classes.
     */
    public val RESPONSE_NAMES: List<String> = listOf("subItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnCollectionSelectedSubItems {
      var subItems: List<MenuQuery.SubItem3>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) again, because SubItem3 rewinds each element for its fragment.
          0 -> subItems = SubItem3.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MenuQuery.OnCollectionSelectedSubItems(
        subItems = subItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnCollectionSelectedSubItems
    ) {
      writer.name("subItems")
      SubItem3.obj(true).list().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.SubItem3]
   */
  public object SubItem3 : Adapter<MenuQuery.SubItem3> {
    /**
     * Same keys and indexes as SubItem2; the fragment it fills is OnWebLinkSubItem1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "thumbnail",
        "component")

    /**
     * Follows SubItem2.fromJson step for step, but produces SubItem3 and OnWebLinkSubItem1.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.SubItem3 {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      // Named onWebLinkSubItem but typed OnWebLinkSubItem1, matching the SubItem3 constructor
      // parameter.
      var onWebLinkSubItem: MenuQuery.OnWebLinkSubItem1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rule as in SubItem2: a subitem without __typename throws IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      if (possibleTypes("WebLinkSubItem").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWebLinkSubItem = OnWebLinkSubItem1.fromJson(reader, customScalarAdapters)
      }

      // id and component are required; title, thumbnail and the fragment may be null.
      return MenuQuery.SubItem3(
        __typename = __typename,
        id = id!!,
        title = title,
        thumbnail = thumbnail,
        component = component!!,
        onWebLinkSubItem = onWebLinkSubItem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.SubItem3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)

      // Writes url only when the fragment was read, so a SubItem3 of another type is written
      // without a url key.
      if (value.onWebLinkSubItem != null) {
        OnWebLinkSubItem1.toJson(writer, customScalarAdapters, value.onWebLinkSubItem)
      }
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnWebLinkSubItem1]
   */
  public object OnWebLinkSubItem1 : Adapter<MenuQuery.OnWebLinkSubItem1> {
    /**
     * Reads in the same way as OnWebLinkSubItem but returns the separate OnWebLinkSubItem1 model.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnWebLinkSubItem1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MenuQuery.OnWebLinkSubItem1(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnWebLinkSubItem1
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnAdCampaignItem]
   */
  public object OnAdCampaignItem : Adapter<MenuQuery.OnAdCampaignItem> {
    /**
     * Five optional keys. expireAt is the only custom scalar; the rest are strings and one Double.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "coverImageURL", "coverVideoURL",
        "screenRatio", "expireAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnAdCampaignItem {
      var description: String? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is looked up by DateTime.type in customScalarAdapters on each read,
          // so the JSON form of expireAt is set by whatever adapter is registered there.
          // nullable() lets a JSON null through as null.
          4 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is required, so missing keys simply become nulls.
      return MenuQuery.OnAdCampaignItem(
        description = description,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnAdCampaignItem
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      // Uses the same lookup by DateTime.type as fromJson, so a written Date goes through the same
      // registered conversion on the way back.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
          .toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnSingleAdCampaignItem]
   */
  public object OnSingleAdCampaignItem : Adapter<MenuQuery.OnSingleAdCampaignItem> {
    /**
     * Same keys, order and indexes as OnAdCampaignItem; only the model class differs.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "coverImageURL", "coverVideoURL",
        "screenRatio", "expireAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnSingleAdCampaignItem {
      var description: String? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Same lookup by DateTime.type as in OnAdCampaignItem.
          4 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MenuQuery.OnSingleAdCampaignItem(
        description = description,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnSingleAdCampaignItem
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
          .toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnRiveDroiteItem]
   */
  public object OnRiveDroiteItem : Adapter<MenuQuery.OnRiveDroiteItem> {
    /**
     * Adds thumbnail at index 1, which moves coverImageURL through expireAt one place later than
     * in the ad campaign adapters: expireAt is 5 here and 4 there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "thumbnail", "coverImageURL",
        "coverVideoURL", "screenRatio", "expireAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnRiveDroiteItem {
      var description: String? = null
      var thumbnail: String? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Index 5 here, because thumbnail took index 1.
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MenuQuery.OnRiveDroiteItem(
        description = description,
        thumbnail = thumbnail,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnRiveDroiteItem
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
          .toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnSelfItem]
   */
  public object OnSelfItem : Adapter<MenuQuery.OnSelfItem> {
    /**
     * Same six keys and indexes as OnRiveDroiteItem.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "thumbnail", "coverImageURL",
        "coverVideoURL", "screenRatio", "expireAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnSelfItem {
      var description: String? = null
      var thumbnail: String? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var screenRatio: Double? = null
      var expireAt: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields are optional, so a SelfItem entry with none of these keys yields an object
      // of nulls.
      return MenuQuery.OnSelfItem(
        description = description,
        thumbnail = thumbnail,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        screenRatio = screenRatio,
        expireAt = expireAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnSelfItem
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("expireAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
          .toJson(writer, customScalarAdapters, value.expireAt)
    }
  }

  /**
   * @link [it.galvenex.sl.query.MenuQuery.OnStickersItem]
   */
  public object OnStickersItem : Adapter<MenuQuery.OnStickersItem> {
    /**
     * Besides OnCollections, this is the only fragment that repeats id and component, and both are
     * required again. Here index 4 is component and index 2 is thumbnail.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "coverImageURL",
        "component")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MenuQuery.OnStickersItem {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var coverImageURL: String? = null
      var component: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A StickersItem entry without id or component throws NullPointerException here, before
      // Menu.fromJson reaches its own !! on the same fields.
      return MenuQuery.OnStickersItem(
        id = id!!,
        title = title,
        thumbnail = thumbnail,
        coverImageURL = coverImageURL,
        component = component!!
      )
    }

    /**
     * Writes into the Menu object, with no wrapping key, the way fromJson read these fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuQuery.OnStickersItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
    }
  }
}
