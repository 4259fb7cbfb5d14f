/*
 * Converts the JSON response of SelfQuery into SelfQuery's data classes and writes those classes
 * back as JSON, with one adapter object for each nested shape. Reading starts at Data, which reads
 * the "self" list through Self. Self reads each "contents" element through Content and the
 * optional "footer" through Footer. Content first reads the __typename, then rewinds the reader
 * and hands the same object to the one fragment adapter whose type matches. Footer also rewinds
 * before it passes its object to the shared footer element adapter. Both need a rewindable reader,
 * which is why Self wraps them with obj(true).
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import it.galvenex.sl.query.SelfQuery
import it.galvenex.sl.query.fragment.FooterElementImpl_ResponseAdapter
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.adapter.PicturesCollectionOrientation_ResponseAdapter
import java.util.Date

/**
 * Groups stateless adapter objects that call each other by name, so the nesting of adapters
 * follows the nesting of fields in the response.
 */
public object SelfQuery_ResponseAdapter {
  public object Data : Adapter<SelfQuery.Data> {
    /**
     * Each index in this list is a branch number in fromJson. Reordering the list without
     * reordering the branches sends values to the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("self")

    /**
     * Reads names until selectName gives a result that matches no branch. If "self" appears twice,
     * the later list overwrites the earlier one. If it is missing, _self stays null and the !!
     * throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Data {
      var _self: List<SelfQuery.Self>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read as an unbuffered object with Self's fields. The element adapter
          // is not nullable, so a null entry in the array is not accepted.
          0 -> _self = Self.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.Data(
        self = _self!!
      )
    }

    /**
     * Writes only the field, not the braces around it. The caller must already have begun the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Data) {
      writer.name("self")
      Self.obj().list().toJson(writer, customScalarAdapters, value.self)
    }
  }

  public object Self : Adapter<SelfQuery.Self> {
    /**
     * Eleven names, so the branches in fromJson run from 0 to 10.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "contents",
        "component", "thumbnail", "coverImageURL", "footer", "public", "explicit", "expiredAt")

    /**
     * Required fields are read with StringAdapter and later unwrapped with !!. Optional fields use
     * the nullable adapters and pass null through unchanged.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Self {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _contents: List<SelfQuery.Content>? = null
      var _component: String? = null
      var _thumbnail: String? = null
      var _coverImageURL: String? = null
      var _footer: SelfQuery.Footer? = null
      var _public: Boolean? = null
      var _explicit: Boolean? = null
      var _expiredAt: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered with obj(true) because Content.fromJson calls reader.rewind()
          // to read the element a second time for its fragment. That second read needs a reader
          // that can go back.
          3 -> _contents = Content.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _coverImageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason, because Footer.fromJson rewinds. A JSON null yields a
          // null footer, and the nested adapter is never called.
          7 -> _footer = Footer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // An absent key and a JSON null both leave the value null, so the object cannot tell the
          // two cases apart.
          8 -> _public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is looked up in customScalarAdapters by the DateTime type each time,
          // so it depends on an adapter for that type being present there. A JSON null gives a
          // null date.
          10 -> _expiredAt =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object without "coverImageURL" reaches this point with _coverImageURL null,
      // and the !! throws. An object without "thumbnail" yields thumbnail = null.
      return SelfQuery.Self(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        contents = _contents!!,
        component = _component!!,
        thumbnail = _thumbnail,
        coverImageURL = _coverImageURL!!,
        footer = _footer,
        public = _public,
        explicit = _explicit,
        expiredAt = _expiredAt
      )
    }

    /**
     * Writes all eleven fields in the order of RESPONSE_NAMES. Optional fields that are null are
     * written as JSON null, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Self) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("contents")
      // Uses obj(true) to match the reading side.
      Content.obj(true).list().toJson(writer, customScalarAdapters, value.contents)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("coverImageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("footer")
      Footer.obj(true).nullable().toJson(writer, customScalarAdapters, value.footer)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
      writer.name("expiredAt")
      // Uses the same DateTime lookup as fromJson, so reading and writing share one registered
      // Date mapping.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.expiredAt)
    }
  }

  /**
   * Reads a polymorphic content element in two passes. The first pass reads the shared fields, and
   * the second re-reads the object for the fragment matching its __typename.
   */
  public object Content : Adapter<SelfQuery.Content> {
    /**
     * Only the shared fields are listed here. Fragment fields such as "content" or "selfVideo" are
     * taken in the second pass by the fragment adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "component")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Content {
      var _onSelfPicture: SelfQuery.OnSelfPicture? = null
      var _onSelfVideo: SelfQuery.OnSelfVideo? = null
      var _onSelfPicturesCollection: SelfQuery.OnSelfPicturesCollection? = null
      var _onSelfText: SelfQuery.OnSelfText? = null
      var __typename: String? = null
      var id: String? = null
      var component: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment choice below depends on __typename, so an object without it fails here with
      // an IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching inline fragment re-reads the same object from the start
      if (possibleTypes("SelfPicture").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already read this object, so without the rewind the fragment adapter
        // would start at its end and fail on its own required fields.
        reader.rewind()
        _onSelfPicture = OnSelfPicture.fromJson(reader, customScalarAdapters)
      }
      // Example: {"__typename":"SelfVideo","id":"v1","component":"c","selfVideo":{…}} passes only
      // this test, so onSelfVideo is filled and the other three fragment fields stay null.
      if (possibleTypes("SelfVideo").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSelfVideo = OnSelfVideo.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SelfPicturesCollection").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSelfPicturesCollection = OnSelfPicturesCollection.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SelfText").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSelfText = OnSelfText.fromJson(reader, customScalarAdapters)
      }
      // id and component are required, so their !! throws a NullPointerException when either key
      // was absent.
      return SelfQuery.Content(
        __typename = __typename,
        id = id!!,
        component = component!!,
        onSelfPicture = _onSelfPicture,
        onSelfVideo = _onSelfVideo,
        onSelfPicturesCollection = _onSelfPicturesCollection,
        onSelfText = _onSelfText
      )
    }

    /**
     * Writes the shared fields, then lets each fragment that is present add its fields to the same
     * open object. The fragment adapters write no name or braces of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      if(value.onSelfPicture != null) {
        OnSelfPicture.toJson(writer, customScalarAdapters, value.onSelfPicture)
      }
      if(value.onSelfVideo != null) {
        OnSelfVideo.toJson(writer, customScalarAdapters, value.onSelfVideo)
      }
      if(value.onSelfPicturesCollection != null) {
        OnSelfPicturesCollection.toJson(writer, customScalarAdapters,
            value.onSelfPicturesCollection)
      }
      if(value.onSelfText != null) {
        OnSelfText.toJson(writer, customScalarAdapters, value.onSelfText)
      }
    }
  }

  /**
   * Reads the SelfPicture fragment from the rewound content element. Both of its fields are
   * required.
   */
  public object OnSelfPicture : Adapter<SelfQuery.OnSelfPicture> {
    public val RESPONSE_NAMES: List<String> = listOf("component", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.OnSelfPicture {
      var _component: String? = null
      var _content: SelfQuery.Content1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read unbuffered, since Content1 never rewinds.
          1 -> _content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.OnSelfPicture(
        component = _component!!,
        content = _content!!
      )
    }

    /**
     * Adds its fields to the object that Content.toJson already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.OnSelfPicture) {
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the picture payload of the SelfPicture fragment. imageURL is optional, while orientation
   * and isExplicit are required.
   */
  public object Content1 : Adapter<SelfQuery.Content1> {
    public val RESPONSE_NAMES: List<String> = listOf("imageURL", "orientation", "isExplicit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Content1 {
      var _imageURL: List<SelfQuery.ImageURL?>? = null
      var _orientation: PicturesCollectionOrientation? = null
      var _isExplicit: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null. Example: [null, {"id":"a","url":null}] gives
          // a two-element list whose first entry is null, and a JSON null gives a null list.
          0 -> _imageURL = ImageURL.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Parsed by the orientation enum adapter. A missing key leaves _orientation null, and
          // the !! below throws.
          1 -> _orientation = PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the non-null adapter, so isExplicit must be present for the !! to
          // succeed.
          2 -> _isExplicit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.Content1(
        imageURL = _imageURL,
        orientation = _orientation!!,
        isExplicit = _isExplicit!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Content1) {
      writer.name("imageURL")
      ImageURL.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("isExplicit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExplicit)
    }
  }

  /**
   * Both fields are optional, so an empty object {} yields ImageURL(id = null, url = null).
   */
  public object ImageURL : Adapter<SelfQuery.ImageURL> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.ImageURL {
      var _id: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.ImageURL(
        id = _id,
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.ImageURL) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the SelfVideo fragment from the rewound content element. It needs both component and the
   * nested selfVideo object.
   */
  public object OnSelfVideo : Adapter<SelfQuery.OnSelfVideo> {
    public val RESPONSE_NAMES: List<String> = listOf("component", "selfVideo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.OnSelfVideo {
      var _component: String? = null
      var _selfVideo: SelfQuery.SelfVideo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read unbuffered, because SelfVideo reads its fields in a single pass.
          1 -> _selfVideo = SelfVideo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.OnSelfVideo(
        component = _component!!,
        selfVideo = _selfVideo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.OnSelfVideo) {
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("selfVideo")
      SelfVideo.obj().toJson(writer, customScalarAdapters, value.selfVideo)
    }
  }

  /**
   * title and isExplicit are required. preview and m3u8 may be absent or null and are kept as
   * null.
   */
  public object SelfVideo : Adapter<SelfQuery.SelfVideo> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "preview", "m3u8", "isExplicit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.SelfVideo {
      var _title: String? = null
      var _preview: String? = null
      var _m3u8: String? = null
      var _isExplicit: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _preview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _m3u8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isExplicit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.SelfVideo(
        title = _title!!,
        preview = _preview,
        m3u8 = _m3u8,
        isExplicit = _isExplicit!!
      )
    }

    /**
     * Writes null preview or m3u8 values as JSON null, so the key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.SelfVideo) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("preview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preview)
      writer.name("m3u8")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.m3u8)
      writer.name("isExplicit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExplicit)
    }
  }

  /**
   * Reads the SelfPicturesCollection fragment from the rewound content element. Both fields are
   * required.
   */
  public object OnSelfPicturesCollection : Adapter<SelfQuery.OnSelfPicturesCollection> {
    public val RESPONSE_NAMES: List<String> = listOf("component", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.OnSelfPicturesCollection {
      var _component: String? = null
      var _content: SelfQuery.Content2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = Content2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.OnSelfPicturesCollection(
        component = _component!!,
        content = _content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.OnSelfPicturesCollection) {
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("content")
      Content2.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the collection payload. title, orientation and the pictures list are all required.
   */
  public object Content2 : Adapter<SelfQuery.Content2> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "orientation", "pictures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Content2 {
      var _title: String? = null
      var _orientation: PicturesCollectionOrientation? = null
      var _pictures: List<SelfQuery.Picture>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _orientation = PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The list and its entries are non-nullable, so [] gives an empty list but a null entry
          // is not accepted.
          2 -> _pictures = Picture.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"title":"t","orientation":…,"pictures":[]} gives a Content2 with an empty
      // pictures list. If "pictures" is omitted, the !! throws.
      return SelfQuery.Content2(
        title = _title!!,
        orientation = _orientation!!,
        pictures = _pictures!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Content2) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("pictures")
      Picture.obj().list().toJson(writer, customScalarAdapters, value.pictures)
    }
  }

  /**
   * Has the same fields and rules as Content1 but builds SelfQuery.Picture, so a change to one
   * adapter does not carry over to the other.
   */
  public object Picture : Adapter<SelfQuery.Picture> {
    public val RESPONSE_NAMES: List<String> = listOf("imageURL", "orientation", "isExplicit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Picture {
      var _imageURL: List<SelfQuery.ImageURL1?>? = null
      var _orientation: PicturesCollectionOrientation? = null
      var _isExplicit: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same nullability as in Content1: the list may be null and so may each entry.
          0 -> _imageURL = ImageURL1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _orientation = PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isExplicit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.Picture(
        imageURL = _imageURL,
        orientation = _orientation!!,
        isExplicit = _isExplicit!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Picture) {
      writer.name("imageURL")
      ImageURL1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("isExplicit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExplicit)
    }
  }

  /**
   * Mirrors ImageURL field for field but produces SelfQuery.ImageURL1, the type used under
   * collection pictures.
   */
  public object ImageURL1 : Adapter<SelfQuery.ImageURL1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.ImageURL1 {
      var _id: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.ImageURL1(
        id = _id,
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.ImageURL1) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the SelfText fragment from the rewound content element. Both fields are required.
   */
  public object OnSelfText : Adapter<SelfQuery.OnSelfText> {
    public val RESPONSE_NAMES: List<String> = listOf("component", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.OnSelfText {
      var _component: String? = null
      var _content: SelfQuery.Content3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = Content3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelfQuery.OnSelfText(
        component = _component!!,
        content = _content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.OnSelfText) {
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("content")
      Content3.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Holds the single required text field of a text content element.
   */
  public object Content3 : Adapter<SelfQuery.Content3> {
    public val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Content3 {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "text" is absent, _text stays null here and the !! throws a NullPointerException.
      return SelfQuery.Content3(
        text = _text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Content3) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads the footer in two passes: first its __typename, then the whole object again through the
   * shared footer element adapter.
   */
  public object Footer : Adapter<SelfQuery.Footer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery.Footer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires a rewindable reader, which Self provides by reading the footer with obj(true).
      // Without it, the shared adapter would start after the end of the object.
      reader.rewind()
      // The shared adapter receives the whole object again, including __typename, and its result
      // is stored alongside the typename.
      val footerElement = FooterElementImpl_ResponseAdapter.FooterElement.fromJson(reader, customScalarAdapters)
      return SelfQuery.Footer(
        __typename = __typename!!,
        footerElement = footerElement
      )
    }

    /**
     * Writes __typename, then lets the shared footer element adapter add its fields to the same
     * open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SelfQuery.Footer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FooterElementImpl_ResponseAdapter.FooterElement.toJson(writer, customScalarAdapters, value.footerElement)
    }
  }
}
