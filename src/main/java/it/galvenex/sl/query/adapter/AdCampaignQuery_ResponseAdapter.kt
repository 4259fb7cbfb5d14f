/*
 * Converts the ad campaign query's JSON response into AdCampaignQuery model objects and back, with
 * one Adapter object per nested selection. Reading flows from Data to AdCampaign to Content. After
 * reading its shared fields, Content uses __typename to pick one of four type-specific adapters
 * and lets it re-read the same buffered object. Each fromJson fills nullable locals by
 * RESPONSE_NAMES index, then enforces required fields with !!, so one missing required field
 * aborts the whole parse. Each toJson writes fields in RESPONSE_NAMES order and leaves opening and
 * closing objects to the obj() wrappers or the caller.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.adapter.PicturesCollectionOrientation_ResponseAdapter

/**
 * Silences style warnings raised by the code below, for example the double-underscore local
 * __typename in Content, which breaks local variable naming rules.
 */
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "IMPLICIT_NULLABLE_USAGE_IN_RETURN_TYPE",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks"
)
/**
 * Groups the adapters so callers reach them as AdCampaignQuery_ResponseAdapter.Data, .Content and
 * so on; the objects hold only read-only name lists, so one instance serves every parse.
 */
object AdCampaignQuery_ResponseAdapter {
  /**
   * Adapter for the query's root data object; it calls no beginObject or endObject, so its caller
   * must already have the reader positioned inside the object.
   */
  object Data : Adapter<AdCampaignQuery.Data> {
    /**
     * Position in this list is the index selectName returns, so the when branches depend on this
     * exact order; adding a field means appending a name and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("adCampaigns")

    /**
     * Loops until selectName yields no known name, so field order in the JSON does not matter and
     * a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Data {
      var adCampaigns: List<AdCampaignQuery.AdCampaign>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes each campaign's JSON object around AdCampaign.fromJson, and
          // list() repeats that for every array element, so an empty array gives an empty list.
          0 -> adCampaigns = AdCampaign.obj(
          ).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // adCampaigns is required: if the key never appeared, !! throws a NullPointerException and
      // no partial Data is returned.
      return AdCampaignQuery.Data(
        adCampaigns = adCampaigns!!
      )
    }

    /**
     * Writes only the field name and value; opening and closing the surrounding object is left to
     * the caller, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Data) {
      writer.name("adCampaigns")
      AdCampaign.obj(
      ).list().toJson(writer, customScalarAdapters, value.adCampaigns)
    }
  }

  /**
   * Reads one campaign; its contents elements are read through a buffered wrapper so that Content
   * can rewind them.
   */
  object AdCampaign : Adapter<AdCampaignQuery.AdCampaign> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "component",
        "titleColor", "coverImageURL", "contents")

    /**
     * Every local starts as null so a field absent from the JSON can be told apart from one that
     * was read; the nullable adapters also turn a JSON null into null here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.AdCampaign {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var component: String? = null
      var titleColor: String? = null
      var coverImageURL: String? = null
      var contents: List<AdCampaignQuery.Content>? = null
      // For {"id":"a","title":"T","component":"c","contents":[]} selectName yields 0, 1, 3 and 6
      // and then ends the loop; description, titleColor and coverImageURL stay null, which the
      // model allows.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> titleColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each content object before Content.fromJson sees it, which is what
          // lets the reader.rewind() calls in Content go back to the start of that object.
          6 -> contents = Content.obj(
              true
          ).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, component and contents are checked with !!, so a missing one throws, while the
      // three nullable fields pass through as read.
      return AdCampaignQuery.AdCampaign(
        id = id!!,
        title = title!!,
        description = description,
        component = component!!,
        titleColor = titleColor,
        coverImageURL = coverImageURL,
        contents = contents!!
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order, so every key is present in the output even
     * when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.AdCampaign) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)

      writer.name("titleColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleColor)

      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)

      writer.name("contents")
      // obj() wraps each element in its own JSON object, so Content.toJson and the fragment
      // adapters it calls all write into that one object.
      Content.obj(
          true
      ).list().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  /**
   * Reads one element of a campaign's contents: the fields every content type shares plus, for a
   * recognised __typename, one type-specific fragment.
   */
  object Content : Adapter<AdCampaignQuery.Content> {
    /**
     * Fragment fields such as content are not listed here; selectName skips them on this pass, and
     * the fragment adapters pick them up after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "component")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Content {
      var __typename: String? = null
      var id: String? = null
      var component: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be present because each fragment test below keys on it; a response without
      // it fails here with IllegalStateException rather than producing a Content with no fragment.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching fragment re-reads the buffered object from the start
      var onAdCampaignPicturesCollection: AdCampaignQuery.OnAdCampaignPicturesCollection? = null
      // True only when __typename equals AdCampaignPicturesCollection; the four tests each name a
      // different type, so for one __typename at most one fragment is filled and the others stay
      // null.
      if(possibleTypes(
          "AdCampaignPicturesCollection"
        ).evaluate(customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext, null
        )) {
        reader.rewind()
        // The fragment adapter reads only its own names from the rewound object and skips the
        // rest, stopping at the object's end, where the obj() wrapper around Content closes it.
        onAdCampaignPicturesCollection = OnAdCampaignPicturesCollection.fromJson(reader, customScalarAdapters)
      }
      var onAdCampaignLookbook: AdCampaignQuery.OnAdCampaignLookbook? = null
      // For __typename "AdCampaignVideo" this test and the one above are false and the video test
      // below is true, so only onAdCampaignVideo is set; an unknown type name leaves all four null
      // without an error.
      if(possibleTypes(
          "AdCampaignLookbook"
        ).evaluate(customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext, null
        )) {
        reader.rewind()
        onAdCampaignLookbook = OnAdCampaignLookbook.fromJson(reader, customScalarAdapters)
      }
      var onAdCampaignVideo: AdCampaignQuery.OnAdCampaignVideo? = null
      if(possibleTypes(
          "AdCampaignVideo"
        ).evaluate(customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext, null
        )) {
        reader.rewind()
        onAdCampaignVideo = OnAdCampaignVideo.fromJson(reader, customScalarAdapters)
      }
      // This fragment reads id and component again along with content, so its object carries its
      // own copies of those values.
      var onAdCampaignWebviewRedirection: AdCampaignQuery.OnAdCampaignWebviewRedirection? = null
      if(possibleTypes(
          "AdCampaignWebviewRedirection"
        ).evaluate(customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext, null
        )) {
        reader.rewind()
        onAdCampaignWebviewRedirection = OnAdCampaignWebviewRedirection.fromJson(reader, customScalarAdapters)
      }
      // id and component are required here; __typename is already proven non-null by the check
      // above, so it needs no !!.
      return AdCampaignQuery.Content(
        __typename = __typename,
        id = id!!,
        component = component!!,
        onAdCampaignPicturesCollection = onAdCampaignPicturesCollection,
        onAdCampaignLookbook = onAdCampaignLookbook,
        onAdCampaignVideo = onAdCampaignVideo,
        onAdCampaignWebviewRedirection = onAdCampaignWebviewRedirection
      )
    }

    /**
     * Writes the shared fields, then lets each non-null fragment add its keys to the same JSON
     * object, since the fragment adapters neither open nor close one; the output is a single flat
     * object, as in the response.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      if(value.onAdCampaignPicturesCollection != null) {
        OnAdCampaignPicturesCollection.toJson(writer, customScalarAdapters,
            value.onAdCampaignPicturesCollection)
      }
      if(value.onAdCampaignLookbook != null) {
        OnAdCampaignLookbook.toJson(writer, customScalarAdapters, value.onAdCampaignLookbook)
      }
      if(value.onAdCampaignVideo != null) {
        OnAdCampaignVideo.toJson(writer, customScalarAdapters, value.onAdCampaignVideo)
      }
      if(value.onAdCampaignWebviewRedirection != null) {
        OnAdCampaignWebviewRedirection.toJson(writer, customScalarAdapters,
            value.onAdCampaignWebviewRedirection)
      }
    }
  }

  /**
   * Called from Content.fromJson on the rewound reader and from Content.toJson; it reads just the
   * nested content object of a pictures collection.
   */
  object OnAdCampaignPicturesCollection : Adapter<AdCampaignQuery.OnAdCampaignPicturesCollection>
      {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.OnAdCampaignPicturesCollection {
      var content: AdCampaignQuery.Content1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content1.obj(
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // content is required for this type, so a pictures collection whose JSON lacks it throws
      // here even though Content's own fields were read.
      return AdCampaignQuery.OnAdCampaignPicturesCollection(
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.OnAdCampaignPicturesCollection) {
      writer.name("content")
      Content1.obj(
      ).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the pictures collection body; orientation goes through the adapter for the
   * PicturesCollectionOrientation type, which Picture also uses.
   */
  object Content1 : Adapter<AdCampaignQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "pictures", "orientation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Content1 {
      var id: String? = null
      var title: String? = null
      var pictures: List<AdCampaignQuery.Picture>? = null
      var orientation: PicturesCollectionOrientation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pictures = Picture.obj(
          ).list().fromJson(reader, customScalarAdapters)
          3 -> orientation =
              PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required here; within each Picture only orientation is.
      return AdCampaignQuery.Content1(
        id = id!!,
        title = title!!,
        pictures = pictures!!,
        orientation = orientation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Content1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("pictures")
      Picture.obj(
      ).list().toJson(writer, customScalarAdapters, value.pictures)

      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.orientation)
    }
  }

  /**
   * Reads one picture; of its four fields only orientation is required.
   */
  object Picture : Adapter<AdCampaignQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("id", "orientation", "isInLoveWall", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Picture {
      var id: String? = null
      var orientation: PicturesCollectionOrientation? = null
      var isInLoveWall: Boolean? = null
      var imageURL: List<AdCampaignQuery.ImageURL?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orientation =
              PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable().list().nullable() accepts a null list as a whole and null elements inside
          // it; for [null, {"id":"x","url":null}] it yields a two-element list whose first entry
          // is null.
          3 -> imageURL = ImageURL.obj(
          ).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // orientation!! is the only check, so a picture with just an orientation is accepted and the
      // other three fields come back null.
      return AdCampaignQuery.Picture(
        id = id,
        orientation = orientation!!,
        isInLoveWall = isInLoveWall,
        imageURL = imageURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Picture) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.orientation)

      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)

      writer.name("imageURL")
      // Uses the same wrapper chain as fromJson, so a null list is written as JSON null and null
      // elements as null entries.
      ImageURL.obj(
      ).nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  /**
   * Both fields are nullable, so any object, including an empty one, yields an ImageURL; nothing
   * here throws on a missing key.
   */
  object ImageURL : Adapter<AdCampaignQuery.ImageURL> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.ImageURL {
      var id: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdCampaignQuery.ImageURL(
        id = id,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.ImageURL) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Type-specific part of a lookbook content element, read after the rewind in Content.fromJson;
   * its content object carries the list of looks.
   */
  object OnAdCampaignLookbook : Adapter<AdCampaignQuery.OnAdCampaignLookbook> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.OnAdCampaignLookbook {
      var content: AdCampaignQuery.Content2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content2.obj(
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A lookbook without content fails with !! here.
      return AdCampaignQuery.OnAdCampaignLookbook(
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.OnAdCampaignLookbook) {
      writer.name("content")
      Content2.obj(
      ).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the lookbook body; looks is required, and an empty array is accepted and gives an empty
   * list.
   */
  object Content2 : Adapter<AdCampaignQuery.Content2> {
    val RESPONSE_NAMES: List<String> = listOf("looks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Content2 {
      var looks: List<AdCampaignQuery.Look>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> looks = Look.obj(
          ).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdCampaignQuery.Content2(
        looks = looks!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Content2) {
      writer.name("looks")
      Look.obj(
      ).list().toJson(writer, customScalarAdapters, value.looks)
    }
  }

  /**
   * Reads one look; id and component are required, while imageURL may be absent or null and may
   * hold null entries, the same shape as Picture.imageURL.
   */
  object Look : Adapter<AdCampaignQuery.Look> {
    val RESPONSE_NAMES: List<String> = listOf("id", "component", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Look {
      var id: String? = null
      var component: String? = null
      var imageURL: List<AdCampaignQuery.ImageURL1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = ImageURL1.obj(
          ).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdCampaignQuery.Look(
        id = id!!,
        component = component!!,
        imageURL = imageURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Look) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)

      writer.name("imageURL")
      ImageURL1.obj(
      ).nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  /**
   * Same fields and rules as ImageURL, but builds the separate AdCampaignQuery.ImageURL1 model
   * used by Look, so the two adapters are not interchangeable.
   */
  object ImageURL1 : Adapter<AdCampaignQuery.ImageURL1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.ImageURL1 {
      var id: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdCampaignQuery.ImageURL1(
        id = id,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.ImageURL1) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Type-specific part of a video content element; it reads only the nested content object.
   */
  object OnAdCampaignVideo : Adapter<AdCampaignQuery.OnAdCampaignVideo> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.OnAdCampaignVideo {
      var content: AdCampaignQuery.Content3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content3.obj(
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdCampaignQuery.OnAdCampaignVideo(
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.OnAdCampaignVideo) {
      writer.name("content")
      Content3.obj(
      ).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the video body; id and title are required, while description, preview and m3u8 may be
   * absent or null.
   */
  object Content3 : Adapter<AdCampaignQuery.Content3> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "title", "preview", "m3u8")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Content3 {
      var id: String? = null
      var description: String? = null
      var title: String? = null
      var preview: String? = null
      var m3u8: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> preview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> m3u8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"id":"v","title":"Clip"} the loop yields 0 and 2, and the result has id and title set
      // and the three optional fields null.
      return AdCampaignQuery.Content3(
        id = id!!,
        description = description,
        title = title!!,
        preview = preview,
        m3u8 = m3u8
      )
    }

    /**
     * Null optional fields are written as explicit JSON nulls rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Content3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("preview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preview)

      writer.name("m3u8")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.m3u8)
    }
  }

  /**
   * Type-specific part of a webview redirection element; unlike the other fragments it also reads
   * id and component, which Content read in its first pass.
   */
  object OnAdCampaignWebviewRedirection : Adapter<AdCampaignQuery.OnAdCampaignWebviewRedirection>
      {
    val RESPONSE_NAMES: List<String> = listOf("id", "component", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.OnAdCampaignWebviewRedirection {
      var id: String? = null
      var component: String? = null
      var content: AdCampaignQuery.Content4? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content = Content4.obj(
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three are required; a missing id or component throws here first, since Content applies
      // its own !! checks only after the fragments are read.
      return AdCampaignQuery.OnAdCampaignWebviewRedirection(
        id = id!!,
        component = component!!,
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.OnAdCampaignWebviewRedirection) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)

      writer.name("content")
      Content4.obj(
      ).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the redirection target: url is required, and ctaLabel may be absent or null.
   */
  object Content4 : Adapter<AdCampaignQuery.Content4> {
    val RESPONSE_NAMES: List<String> = listOf("url", "ctaLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery.Content4 {
      var url: String? = null
      var ctaLabel: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ctaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A redirection without url fails with !! here, and the exception propagates up through
      // Content, AdCampaign and Data, since none of them catches it.
      return AdCampaignQuery.Content4(
        url = url!!,
        ctaLabel = ctaLabel
      )
    }

    /**
     * Writes url and then ctaLabel, null included, inside the object that the obj() wrapper in
     * OnAdCampaignWebviewRedirection opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdCampaignQuery.Content4) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("ctaLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaLabel)
    }
  }
}
