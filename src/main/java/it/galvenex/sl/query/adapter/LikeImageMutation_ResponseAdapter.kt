/*
 * Converts the LikeImage mutation's JSON response into LikeImageMutation model objects and back,
 * with one adapter object per nested selection. Data reads the top-level addImageToLoveWall object
 * in buffered form. AddImageToLoveWall first reads only __typename and, when it names
 * LoveWallImage, rewinds that same buffer so OnLoveWallImage can read contentId, imageURL and
 * addDate. ImageURL reads each element of the imageURL list. The toJson methods walk the same
 * chain outward, writing the fragment's fields inside the parent object.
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

import it.galvenex.sl.query.LikeImageMutation
import it.galvenex.sl.type.DateTime

import java.util.Date

// Response adapters for the LikeImage operation's compiled GraphQL model.
// These define how the Apollo client converts between JSON and our models.
public object LikeImageMutation_ResponseAdapter {
  public object Data : Adapter<LikeImageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "addImageToLoveWall",
    )

    /**
     * Loops until selectName stops returning 0, the index of addImageToLoveWall in RESPONSE_NAMES;
     * if that key never appears, the result's addImageToLoveWall stays null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeImageMutation.Data {
      var _addImageToLoveWall: LikeImageMutation.AddImageToLoveWall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) gives AddImageToLoveWall a buffered copy of the object, and that buffer is
          // what lets its reader.rewind() call start over for the fragment pass.
          0 -> _addImageToLoveWall = AddImageToLoveWall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeImageMutation.Data(
        addImageToLoveWall = _addImageToLoveWall
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeImageMutation.Data) {
      writer.name("addImageToLoveWall")
      AddImageToLoveWall.obj(true).nullable().toJson(writer, customScalarAdapters, value.addImageToLoveWall)
    }
  }

  public object AddImageToLoveWall : Adapter<LikeImageMutation.AddImageToLoveWall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the object in two passes: the first looks only for __typename, the second runs only
     * for a matching type and fills the fragment. Example:
     * {"__typename":"LoveWallImage","contentId":"c1",...} yields a set onLoveWallImage, while any
     * other __typename yields onLoveWallImage = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeImageMutation.AddImageToLoveWall {
      var _onLoveWallImage: LikeImageMutation.OnLoveWallImage? = null
      val __typename = reader.let {
        var __typename: String?  = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Without __typename the type condition cannot be checked, so parsing stops with
        // IllegalStateException.
        __typename ?: throw IllegalStateException("__typename was not found")
      }
      // Parse the fragment fields again from the start when the type condition matches
      if (possibleTypes("LoveWallImage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onLoveWallImage = OnLoveWallImage.fromJson(reader, customScalarAdapters)
      }
      return LikeImageMutation.AddImageToLoveWall(
        __typename = __typename,
        onLoveWallImage = _onLoveWallImage
      )
    }

    /**
     * Gives the fragment no key of its own: its fields are written into the same JSON object after
     * __typename, matching how fromJson read both from one object. A null onLoveWallImage writes
     * only __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeImageMutation.AddImageToLoveWall) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onLoveWallImage != null) {
        OnLoveWallImage.toJson(writer, customScalarAdapters, value.onLoveWallImage)
      }
    }
  }

  public object OnLoveWallImage : Adapter<LikeImageMutation.OnLoveWallImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "contentId",
      "imageURL",
      "addDate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeImageMutation.OnLoveWallImage {
      var _contentId: String? = null
      var _imageURL: List<LikeImageMutation.ImageURL?>? = null
      var _addDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() accepts a null imageURL list and the inner one a null element, so
          // [null, {"url":"a"}] parses to a two-item list whose first item is null.
          1 -> _imageURL = ImageURL.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _addDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // contentId and addDate are required: if either key is absent, !! throws
      // NullPointerException, while an absent imageURL simply stays null.
      return LikeImageMutation.OnLoveWallImage(
        contentId = _contentId!!,
        imageURL = _imageURL,
        addDate = _addDate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeImageMutation.OnLoveWallImage) {
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("imageURL")
      ImageURL.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("addDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.addDate)
    }
  }

  public object ImageURL : Adapter<LikeImageMutation.ImageURL> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeImageMutation.ImageURL {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, and a missing url key also leaves url
          // null.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeImageMutation.ImageURL(
        url = _url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeImageMutation.ImageURL) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
