/*
 * Converts a footer element between Apollo Kotlin JSON readers and writers and the FooterElement
 * model. The top adapter reads a nullable text and a list of suggested items. Each item goes
 * through the Suggested adapter, wrapped as a buffered object so the same JSON object can be
 * rewound and read more than once. Suggested first collects its own seven fields, then reads the
 * object again for the related-content fragment, which has no type condition, and once more for
 * each typed fragment whose type name matches __typename. The six fragment adapters share one
 * field layout, and Suggested calls them when reading and when writing.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups one stateless adapter per model class, so the same singleton instances can be shared
 * across any number of reads and writes.
 */
internal object FooterElementImpl_ResponseAdapter {
  object FooterElement : Adapter<it.galvenex.sl.query.fragment.FooterElement> {
    /**
     * selectName returns the index in this list, so "text" gives 0 and "suggested" gives 1,
     * matching the when branches below; reordering the list without also changing the branches
     * would swap the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "suggested")

    /**
     * Starts at the first key, without calling beginObject, so the caller must already have opened
     * the enclosing JSON object.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement {
      // Both start as null, so a key missing from the JSON leaves its field unset, and a key seen
      // twice keeps the later value.
      var text: String? = null
      var suggested: List<it.galvenex.sl.query.fragment.FooterElement.Suggested>? = null
      while(true) {
        // Keys may arrive in any order; any result other than 0 or 1 falls to the else branch and
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so Suggested.fromJson can rewind it, and list()
          // keeps element order; an empty array gives an empty list.
          1 -> suggested = Suggested.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // text may stay null, but suggested!! throws NullPointerException when the "suggested" key
      // never appeared in the object.
      return it.galvenex.sl.query.fragment.FooterElement(
        text = text,
        suggested = suggested!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement,
    ) {
      // Only name and value pairs are written here; opening and closing the enclosing object is
      // left to the caller, mirroring fromJson.
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("suggested")
      // Uses the same buffered list adapter as fromJson, so obj() frames each item as its own
      // object around the Suggested.toJson output.
      Suggested.obj(true).list().toJson(writer, customScalarAdapters, value.suggested)
    }
  }

  /**
   * Reads one suggested item: its plain fields first, then the fragments that depend on its
   * __typename.
   */
  object Suggested : Adapter<it.galvenex.sl.query.fragment.FooterElement.Suggested> {
    /**
     * Indices are __typename 0, id 1, title 2, component 3, explicit 4, public 5 and thumbnail 6.
     * Thumbnail is 6 here but 2 in the fragment lists, because each list pairs only with its own
     * when block.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "component",
        "explicit", "public", "thumbnail")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.Suggested {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      var thumbnail: String? = null
      // Declared lateinit because this fragment has no type condition and is always assigned after
      // the first rewind, before the constructor reads it.
      lateinit var onRelatedContent: it.galvenex.sl.query.fragment.FooterElement.OnRelatedContent
      // Each typed fragment stays null unless __typename matches that fragment's type.
      var onLookbookRelated: it.galvenex.sl.query.fragment.FooterElement.OnLookbookRelated? = null
      var onSelfRelated: it.galvenex.sl.query.fragment.FooterElement.OnSelfRelated? = null
      var onWallpaperRelated: it.galvenex.sl.query.fragment.FooterElement.OnWallpaperRelated? =
          null
      var onAdCampaignsRelated: it.galvenex.sl.query.fragment.FooterElement.OnAdCampaignsRelated?
          = null
      var onSingleAdCampaignsRelated:
          it.galvenex.sl.query.fragment.FooterElement.OnSingleAdCampaignsRelated? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename, id, title and component go through the non-null StringAdapter, while
          // explicit, public and thumbnail accept JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws IllegalStateException before any fragment is read, since every type check below
      // needs the type name.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The buffered object is read again for every inline fragment whose type condition matches
      reader.rewind()
      // Reads the same object again through its own six-name list, so __typename is not part of
      // the fragment. This step runs for every item whatever its type, which is why it needs no
      // condition.
      onRelatedContent = OnRelatedContent.fromJson(reader, customScalarAdapters)
      // possibleTypes gives a condition that holds when __typename is one of the listed names. For
      // __typename "SelfRelated" only the SelfRelated check passes, so onSelfRelated is filled and
      // the other four stay null.
      if (possibleTypes("LookbookRelated").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind sits inside each branch, so a type that does not match costs no extra pass
        // over the buffered object.
        reader.rewind()
        onLookbookRelated = OnLookbookRelated.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SelfRelated").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSelfRelated = OnSelfRelated.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("WallpaperRelated").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWallpaperRelated = OnWallpaperRelated.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("AdCampaignsRelated").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAdCampaignsRelated = OnAdCampaignsRelated.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SingleAdCampaignsRelated").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSingleAdCampaignsRelated = OnSingleAdCampaignsRelated.fromJson(reader, customScalarAdapters)
      }
      // id, title and component use !! and throw NullPointerException if their keys were absent in
      // the first pass, even though the fragment reads also contain them.
      return it.galvenex.sl.query.fragment.FooterElement.Suggested(
        __typename = __typename,
        id = id!!,
        title = title!!,
        component = component!!,
        explicit = explicit,
        public = public,
        thumbnail = thumbnail,
        onRelatedContent = onRelatedContent,
        onLookbookRelated = onLookbookRelated,
        onSelfRelated = onSelfRelated,
        onWallpaperRelated = onWallpaperRelated,
        onAdCampaignsRelated = onAdCampaignsRelated,
        onSingleAdCampaignsRelated = onSingleAdCampaignsRelated
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.Suggested,
    ) {
      // Field order mirrors RESPONSE_NAMES. Reading does not depend on this order, because
      // selectName matches keys by name.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      // The fragment adapters write into the same open object. As a result id, title, thumbnail,
      // component, explicit and public are written again after the fields above: once for
      // onRelatedContent and once more for each non-null typed fragment.
      OnRelatedContent.toJson(writer, customScalarAdapters, value.onRelatedContent)
      // A null fragment writes nothing. On a later read, whether that fragment is present is
      // decided from __typename alone, not from these keys.
      if (value.onLookbookRelated != null) {
        OnLookbookRelated.toJson(writer, customScalarAdapters, value.onLookbookRelated)
      }
      if (value.onSelfRelated != null) {
        OnSelfRelated.toJson(writer, customScalarAdapters, value.onSelfRelated)
      }
      if (value.onWallpaperRelated != null) {
        OnWallpaperRelated.toJson(writer, customScalarAdapters, value.onWallpaperRelated)
      }
      if (value.onAdCampaignsRelated != null) {
        OnAdCampaignsRelated.toJson(writer, customScalarAdapters, value.onAdCampaignsRelated)
      }
      if (value.onSingleAdCampaignsRelated != null) {
        OnSingleAdCampaignsRelated.toJson(writer, customScalarAdapters,
            value.onSingleAdCampaignsRelated)
      }
    }
  }

  /**
   * Suggested calls this right after a rewind, so it starts at the first key of the buffered
   * object and reads to its end.
   */
  object OnRelatedContent : Adapter<it.galvenex.sl.query.fragment.FooterElement.OnRelatedContent> {
    /**
     * Index order is id 0, title 1, thumbnail 2, component 3, explicit 4 and public 5; each typed
     * fragment adapter below declares an identical list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "component",
        "explicit", "public")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.OnRelatedContent {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      // Unlisted keys such as __typename do not match a branch here, and a result outside 0 to 5
      // ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when id, title or component is absent, which aborts the whole
      // Suggested read that called it.
      return it.galvenex.sl.query.fragment.FooterElement.OnRelatedContent(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        component = component!!,
        explicit = explicit,
        public = public
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.OnRelatedContent,
    ) {
      // Writes the six fields with no object framing, so they land inside whatever object
      // Suggested.toJson has open.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }

  /**
   * Same field handling as OnRelatedContent, but Suggested runs it only when __typename matches
   * LookbookRelated.
   */
  object OnLookbookRelated : Adapter<it.galvenex.sl.query.fragment.FooterElement.OnLookbookRelated> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "component",
        "explicit", "public")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.OnLookbookRelated {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing non-null key here makes the enclosing suggested item fail to parse, even
      // though the fragment itself is optional.
      return it.galvenex.sl.query.fragment.FooterElement.OnLookbookRelated(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        component = component!!,
        explicit = explicit,
        public = public
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.OnLookbookRelated,
    ) {
      // Called from Suggested.toJson only when onLookbookRelated is non-null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }

  /**
   * Same six-field layout, read only when __typename matches SelfRelated; otherwise onSelfRelated
   * stays null.
   */
  object OnSelfRelated : Adapter<it.galvenex.sl.query.fragment.FooterElement.OnSelfRelated> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "component",
        "explicit", "public")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.OnSelfRelated {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and component must all be present here or the !! throws; thumbnail, explicit and
      // public may be null.
      return it.galvenex.sl.query.fragment.FooterElement.OnSelfRelated(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        component = component!!,
        explicit = explicit,
        public = public
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.OnSelfRelated,
    ) {
      // Written only when onSelfRelated is non-null, directly after the related-content fields in
      // the same object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }

  /**
   * Same six-field layout, read only when __typename matches WallpaperRelated.
   */
  object OnWallpaperRelated : Adapter<it.galvenex.sl.query.fragment.FooterElement.OnWallpaperRelated> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "component",
        "explicit", "public")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.OnWallpaperRelated {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException on a missing id, title or component, which ends the whole
      // Suggested read.
      return it.galvenex.sl.query.fragment.FooterElement.OnWallpaperRelated(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        component = component!!,
        explicit = explicit,
        public = public
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.OnWallpaperRelated,
    ) {
      // Called from Suggested.toJson only when onWallpaperRelated is non-null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }

  /**
   * Same six-field layout, read only when __typename matches AdCampaignsRelated.
   */
  object OnAdCampaignsRelated : Adapter<it.galvenex.sl.query.fragment.FooterElement.OnAdCampaignsRelated> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "component",
        "explicit", "public")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.OnAdCampaignsRelated {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires id, title and component from the rewound object; the three nullable fields may be
      // left null.
      return it.galvenex.sl.query.fragment.FooterElement.OnAdCampaignsRelated(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        component = component!!,
        explicit = explicit,
        public = public
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.OnAdCampaignsRelated,
    ) {
      // Written only when onAdCampaignsRelated is non-null, after any earlier fragment fields in
      // the same object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }

  /**
   * Same six-field layout, read only when __typename matches SingleAdCampaignsRelated, which is
   * the last of the five type checks in Suggested.
   */
  object OnSingleAdCampaignsRelated : Adapter<it.galvenex.sl.query.fragment.FooterElement.OnSingleAdCampaignsRelated> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "component",
        "explicit", "public")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): it.galvenex.sl.query.fragment.FooterElement.OnSingleAdCampaignsRelated {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var component: String? = null
      var explicit: Boolean? = null
      var public: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title or component throws here and aborts the enclosing item.
      return it.galvenex.sl.query.fragment.FooterElement.OnSingleAdCampaignsRelated(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        component = component!!,
        explicit = explicit,
        public = public
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.FooterElement.OnSingleAdCampaignsRelated,
    ) {
      // Called last from Suggested.toJson, and only when onSingleAdCampaignsRelated is non-null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }
}
