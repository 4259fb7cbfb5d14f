/*
 * Converts the sustainabilityMenu GraphQL response between JSON and the SustainabilityMenuQuery
 * model classes, with one adapter object per nested selection: menus hold items, items may hold a
 * page, pages hold blocks, and blocks hold contents. Each fromJson loops over selectName with its
 * RESPONSE_NAMES, stores each matched field in a local variable, and stops when no listed name
 * matches; required fields are then unwrapped with !!. Content first reads __typename, then
 * rewinds the buffered object and parses it again for each fragment whose type condition matches.
 * Each toJson writes its fields in RESPONSE_NAMES order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.galvenex.sl.query.SustainabilityMenuQuery
import it.galvenex.sl.type.BlockType
import it.galvenex.sl.type.ContentType
import it.galvenex.sl.type.adapter.BlockType_ResponseAdapter
import it.galvenex.sl.type.adapter.ContentType_ResponseAdapter

object SustainabilityMenuQuery_ResponseAdapter {
  object Data : Adapter<SustainabilityMenuQuery.Data> {
    /**
     * The index returned by selectName is a position in this list, so reordering it without
     * changing the when branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sustainabilityMenu")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.Data {
      var _sustainabilityMenu: List<SustainabilityMenuQuery.SustainabilityMenu>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the whole list and the field may be JSON null, but every element must be a menu
          // object, because obj() is not wrapped in nullable().
          0 -> _sustainabilityMenu =
              SustainabilityMenu.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing key and an explicit JSON null both leave sustainabilityMenu null here.
      return SustainabilityMenuQuery.Data(
        sustainabilityMenu = _sustainabilityMenu
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.Data,
    ) {
      // The key is always written, with a JSON null value when the list is null.
      writer.name("sustainabilityMenu")
      SustainabilityMenu.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.sustainabilityMenu)
    }
  }

  object SustainabilityMenu : Adapter<SustainabilityMenuQuery.SustainabilityMenu> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "backgroundImageURL",
        "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.SustainabilityMenu {
      var _id: String? = null
      var _title: String? = null
      var _backgroundImageURL: String? = null
      var _items: List<SustainabilityMenuQuery.Item>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // backgroundImageURL is the only nullable scalar in a menu; id and title go through
          // StringAdapter and must be present strings.
          2 -> _backgroundImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _items =
              Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing id or title into a NullPointerException, so an incomplete menu
      // fails here rather than being built with nulls.
      return SustainabilityMenuQuery.SustainabilityMenu(
        id = _id!!,
        title = _title!!,
        backgroundImageURL = _backgroundImageURL,
        items = _items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.SustainabilityMenu,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("backgroundImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImageURL)
      writer.name("items")
      Item.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<SustainabilityMenuQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "label", "pageId", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.Item {
      var _id: String? = null
      var _label: String? = null
      var _pageId: String? = null
      var _page: SustainabilityMenuQuery.Page? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _pageId = StringAdapter.fromJson(reader, customScalarAdapters)
          // page may be null or missing while pageId is still required, so an item can name a page
          // id without carrying the page itself.
          3 -> _page = Page.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SustainabilityMenuQuery.Item(
        id = _id!!,
        label = _label!!,
        pageId = _pageId!!,
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("pageId")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
      writer.name("page")
      Page.obj().nullable().toJson(writer,
          customScalarAdapters, value.page)
    }
  }

  object Page : Adapter<SustainabilityMenuQuery.Page> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "pageTitle",
        "backgroundImageURL", "pageBlocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.Page {
      var _id: String? = null
      var _name: String? = null
      var _pageTitle: String? = null
      var _backgroundImageURL: String? = null
      var _pageBlocks: List<SustainabilityMenuQuery.PageBlock>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _pageTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _backgroundImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike items, pageBlocks has no nullable() wrapper, so a JSON null here fails, and a
          // missing key fails at the !! below.
          4 -> _pageBlocks =
              PageBlock.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SustainabilityMenuQuery.Page(
        id = _id!!,
        name = _name!!,
        pageTitle = _pageTitle!!,
        backgroundImageURL = _backgroundImageURL,
        pageBlocks = _pageBlocks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.Page,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("pageTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
      writer.name("backgroundImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImageURL)
      writer.name("pageBlocks")
      PageBlock.obj().list().toJson(writer,
          customScalarAdapters, value.pageBlocks)
    }
  }

  object PageBlock : Adapter<SustainabilityMenuQuery.PageBlock> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "contents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.PageBlock {
      var _type: BlockType? = null
      var _contents: List<SustainabilityMenuQuery.Content>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = BlockType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads each content object into memory before parsing, which the rewind calls
          // in Content.fromJson need in order to read the same object more than once.
          1 -> _contents =
              Content.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SustainabilityMenuQuery.PageBlock(
        type = _type!!,
        contents = _contents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.PageBlock,
    ) {
      writer.name("type")
      BlockType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("contents")
      // The same buffered adapter is used on write so that both directions go through one adapter
      // shape.
      Content.obj(true).list().toJson(writer,
          customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<SustainabilityMenuQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.Content {
      var __typename: String? = null
      var _type: ContentType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = ContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is needed to pick the fragments below, so its absence stops parsing with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      val __typenameNormalContent = __typename!!
      // The condition is checked against the concrete type name; for example, a __typename of
      // "TagsContent" leaves onNormalContent null and fills only onTagsContent.
      val onNormalContent = if (possibleTypes("NormalContent").evaluate(
          customScalarAdapters.adapterContext.variables(), __typenameNormalContent,
          customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's fields, so the reader goes back to the
        // object's start before the fragment adapter picks out its own field.
        reader.rewind()
        OnNormalContent.fromJson(reader, customScalarAdapters)
      } else null

      val __typenameTagsContent = __typename!!
      val onTagsContent = if (possibleTypes("TagsContent").evaluate(
          customScalarAdapters.adapterContext.variables(), __typenameTagsContent,
          customScalarAdapters.adapterContext, null)) {
        // A second rewind is needed because the first fragment parse, if it ran, consumed the
        // object again; each condition is checked independently of the other.
        reader.rewind()
        OnTagsContent.fromJson(reader, customScalarAdapters)
      } else null

      // type is required even though fragments are optional, so a content object without type
      // fails here with a NullPointerException.
      return SustainabilityMenuQuery.Content(
        __typename = __typename!!,
        type = _type!!,
        onNormalContent = onNormalContent,
        onTagsContent = onTagsContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      ContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      // Fragment fields are written into the same JSON object without a key of their own, matching
      // how fromJson reads them; a null fragment adds no keys.
      if (value.onNormalContent !== null) {
        OnNormalContent.toJson(writer, customScalarAdapters, value.onNormalContent)
      }
      if (value.onTagsContent !== null) {
        OnTagsContent.toJson(writer, customScalarAdapters, value.onTagsContent)
      }
    }
  }

  object OnNormalContent : Adapter<SustainabilityMenuQuery.OnNormalContent> {
    public val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.OnNormalContent {
      var _text: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // text is the only field of this fragment and must be present, so a matching
          // NormalContent without text fails at the !! below.
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SustainabilityMenuQuery.OnNormalContent(
        text = _text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.OnNormalContent,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object OnTagsContent : Adapter<SustainabilityMenuQuery.OnTagsContent> {
    public val RESPONSE_NAMES: List<String> = listOf("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SustainabilityMenuQuery.OnTagsContent {
      var _tags: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The tags list as a whole may be null, but every entry in it must be a non-null string.
          0 -> _tags =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SustainabilityMenuQuery.OnTagsContent(
        tags = _tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SustainabilityMenuQuery.OnTagsContent,
    ) {
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.tags)
    }
  }
}
