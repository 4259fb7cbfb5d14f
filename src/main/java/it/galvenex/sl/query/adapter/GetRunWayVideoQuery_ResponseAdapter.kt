/*
 * Converts the JSON response of GetRunWayVideoQuery into nested GetRunWayVideoQuery model objects
 * and back, using one adapter object per level. Data holds a list of Video, each Video holds an
 * optional list of Look, each Look holds one Look1, and each Look1 holds lists of ImageURL and
 * Product. Each fromJson reads keys into local nullable variables until the current JSON object
 * has no more matching keys, then builds the model. Nested levels are reached through obj()
 * wrappers, and list() and nullable() mirror which values may be null. Each toJson writes every
 * key, including null ones, in the same order as RESPONSE_NAMES.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetRunWayVideoQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS",
    "UNUSED_VARIABLE", "UNCHECKED_CAST")
public object GetRunWayVideoQuery_ResponseAdapter {
  /**
   * Adapter for the top-level response object; the videos list is required, and so is each entry
   * in it.
   */
  public object Data : Adapter<GetRunWayVideoQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRunWayVideoQuery.Data {
      var _videos: List<GetRunWayVideoQuery.Video>? = null

      while (true) {
        // selectName gives the index of the next key within RESPONSE_NAMES, and any other result
        // ends the loop, so the indices in this when must follow that list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _videos = Video.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException when the response had no videos key.
      return GetRunWayVideoQuery.Data(
        videos = _videos!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRunWayVideoQuery.Data,
    ) {
      // Only name and value pairs are written here; opening and closing the surrounding object is
      // left to the caller, such as the obj() wrapper used for nested levels.
      writer.name("videos")
      Video.obj().list().toJson(writer, customScalarAdapters,
          value.videos)
    }

    /**
     * The key order here fixes the index each key gets from selectName in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("videos")
  }

  /**
   * Adapter for one video entry; id and title are required, while description, preview, m3u8 and
   * looks stay null when they are absent or null in the JSON.
   */
  public object Video : Adapter<GetRunWayVideoQuery.Video> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRunWayVideoQuery.Video {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _preview: String? = null
      var _m3u8: String? = null
      var _looks: List<GetRunWayVideoQuery.Look>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _preview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _m3u8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() lets the looks list itself be null but makes every Look in it
          // required, so "looks": null gives null while "looks": [null] fails.
          5 -> _looks = Look.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title go through !!, so a video missing either of them throws here.
      return GetRunWayVideoQuery.Video(
        id = _id!!,
        title = _title!!,
        description = _description,
        preview = _preview,
        m3u8 = _m3u8,
        looks = _looks
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRunWayVideoQuery.Video,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
      writer.name("preview")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.preview)
      writer.name("m3u8")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.m3u8)
      writer.name("looks")
      // This uses the same adapter chain as the reading side, so a null looks is written as a JSON
      // null rather than left out.
      Look.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.looks)
    }

    /**
     * Indices 0 to 5 of this list match the branches of the when in fromJson; reordering one
     * without the other puts values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description",
        "preview", "m3u8", "looks")
  }

  /**
   * Adapter for one look within a video: title, look, startTime and endTime are required, and only
   * component may be null. startTime and endTime are kept as strings, not parsed.
   */
  public object Look : Adapter<GetRunWayVideoQuery.Look> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRunWayVideoQuery.Look {
      var _title: String? = null
      var _look: GetRunWayVideoQuery.Look1? = null
      var _startTime: String? = null
      var _endTime: String? = null
      var _component: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Look1 is read through obj(), which consumes the nested JSON object that the look key
          // points to.
          1 -> _look = Look1.obj().fromJson(reader, customScalarAdapters)
          2 -> _startTime = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endTime = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _component = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing required key surfaces here as a NullPointerException from !!, not as an error
      // while reading.
      return GetRunWayVideoQuery.Look(
        title = _title!!,
        look = _look!!,
        startTime = _startTime!!,
        endTime = _endTime!!,
        component = _component
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRunWayVideoQuery.Look,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.title)
      writer.name("look")
      Look1.obj().toJson(writer, customScalarAdapters, value.look)
      writer.name("startTime")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.startTime)
      writer.name("endTime")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.endTime)
      writer.name("component")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.component)
    }

    public val RESPONSE_NAMES: List<String> = listOf("title", "look", "startTime",
        "endTime", "component")
  }

  /**
   * Adapter for the details of a look, nested inside Look under the look key.
   */
  public object Look1 : Adapter<GetRunWayVideoQuery.Look1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRunWayVideoQuery.Look1 {
      var _id: String? = null
      var _imageURL: List<GetRunWayVideoQuery.ImageURL?>? = null
      var _component: String? = null
      var _countProducts: Int? = null
      var _products: List<GetRunWayVideoQuery.Product?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // This has two levels of nullability: the imageURL list may be null, and so may each
          // entry. For example, "imageURL": [null, {...}] reads as a two-element list whose first
          // element is null.
          1 -> _imageURL = ImageURL.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _countProducts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Here the products list itself is required but its entries may be null, the reverse of
          // looks in Video.
          4 -> _products = Product.obj().nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"id":"a","component":"c","products":[null]} builds id a, imageURL null,
      // component c, countProducts null and products holding one null element; leaving out
      // products instead makes !! throw.
      return GetRunWayVideoQuery.Look1(
        id = _id!!,
        imageURL = _imageURL,
        component = _component!!,
        countProducts = _countProducts,
        products = _products!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRunWayVideoQuery.Look1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("imageURL")
      ImageURL.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.imageURL)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.component)
      writer.name("countProducts")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.countProducts)
      writer.name("products")
      Product.obj().nullable().list().toJson(writer, customScalarAdapters, value.products)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "imageURL", "component",
        "countProducts", "products")
  }

  /**
   * Adapter for an image entry; both fields are nullable, so an empty JSON object reads as an
   * ImageURL with id and url both null.
   */
  public object ImageURL : Adapter<GetRunWayVideoQuery.ImageURL> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRunWayVideoQuery.ImageURL {
      var _id: String? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field here is checked with !!, so absent keys simply leave null.
      return GetRunWayVideoQuery.ImageURL(
        id = _id,
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRunWayVideoQuery.ImageURL,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "url")
  }

  /**
   * Adapter for one product; stylecolor and description are both required strings.
   */
  public object Product : Adapter<GetRunWayVideoQuery.Product> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRunWayVideoQuery.Product {
      var _stylecolor: String? = null
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either key is missing from the product object, its !! throws.
      return GetRunWayVideoQuery.Product(
        stylecolor = _stylecolor!!,
        description = _description!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRunWayVideoQuery.Product,
    ) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.stylecolor)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    /**
     * The order must match the indices 0 and 1 read in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("stylecolor", "description")
  }
}
