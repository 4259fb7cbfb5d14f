/*
 * Converts the JSON response of PicturesCollectionQuery into nested Kotlin objects and back, with
 * one adapter object per level: Data holds a list of PicturesCollection, each collection holds a
 * list of Picture, and each picture may hold a list of ImageURL. Each fromJson matches field names
 * with selectName against its RESPONSE_NAMES and keeps the values in nullable locals. It then
 * builds the result, and !! throws a NullPointerException when a required field never arrived or
 * was null. Each toJson writes every field by name in the same order, so a written value reads
 * back through the same adapters.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PicturesCollectionQuery
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.adapter.PicturesCollectionOrientation_ResponseAdapter

// Response adapters used by PicturesCollectionQuery.
object PicturesCollectionQuery_ResponseAdapter {
  // Adapter for type Data
  object Data : Adapter<PicturesCollectionQuery.Data> {
    /**
     * Order matters: selectName returns the position of a name in this list, and the when branches
     * below key on those positions, so inserting a name shifts every index after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "picturesCollections"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PicturesCollectionQuery.Data {
      var _picturesCollections: List<PicturesCollectionQuery.PicturesCollection>? = null
      // Runs until selectName returns a result with no matching branch; a name read twice simply
      // overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes each JSON object around PicturesCollection.fromJson, and list()
          // reads the whole array, so an empty array gives an empty list.
          0 -> _picturesCollections =
              PicturesCollection.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // picturesCollections is required: a missing or null field makes !! throw instead of
      // returning partial data.
      return PicturesCollectionQuery.Data(
        picturesCollections = _picturesCollections!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PicturesCollectionQuery.Data,
    ) {
      writer.name("picturesCollections")
      PicturesCollection.obj().list().toJson(writer, customScalarAdapters,
          value.picturesCollections)
    }
  }

  // Adapter for type PicturesCollection
  object PicturesCollection : Adapter<PicturesCollectionQuery.PicturesCollection> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "orientation",
        "pictures"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PicturesCollectionQuery.PicturesCollection {
      // Locals start null so the !! checks below can tell a field that was never read from one
      // that was.
      var _id: String? = null
      var _title: String? = null
      var _orientation: PicturesCollectionOrientation? = null
      var _pictures: List<PicturesCollectionQuery.Picture>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Orientation is decoded by its own enum adapter, which is shared with Picture below.
          2 -> _orientation =
              PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _pictures =
              Picture.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four fields are required here; for example, a collection with id and title but no
      // pictures fails at _pictures!!.
      return PicturesCollectionQuery.PicturesCollection(
        id = _id!!,
        title = _title!!,
        orientation = _orientation!!,
        pictures = _pictures!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PicturesCollectionQuery.PicturesCollection,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("pictures")
      // Nested pictures are written with the same obj().list() wrapping that reads them, so the
      // output has the same shape as the input.
      Picture.obj().list().toJson(writer, customScalarAdapters, value.pictures)
    }
  }

  // Adapter for type Picture
  object Picture : Adapter<PicturesCollectionQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "orientation",
        "isInLoveWall",
        "imageURL"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PicturesCollectionQuery.Picture {
      var _id: String? = null
      var _orientation: PicturesCollectionOrientation? = null
      var _isInLoveWall: Boolean? = null
      var _imageURL: List<PicturesCollectionQuery.ImageURL?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike a collection, a picture requires only orientation; id, isInLoveWall and
          // imageURL stay null when absent or JSON null.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _orientation =
              PicturesCollectionOrientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrappers apply from the inside out: each element object may be null, list() reads an
          // array of those, and the outer nullable() lets the whole field be null, giving
          // List<ImageURL?>?.
          3 -> _imageURL =
              ImageURL.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PicturesCollectionQuery.Picture(
        id = _id,
        orientation = _orientation!!,
        isInLoveWall = _isInLoveWall,
        imageURL = _imageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PicturesCollectionQuery.Picture,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("orientation")
      PicturesCollectionOrientation_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("imageURL")
      // Mirrors the read chain, so a null list or a null element is written back as JSON null.
      ImageURL.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  // Adapter for type ImageURL
  object ImageURL : Adapter<PicturesCollectionQuery.ImageURL> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PicturesCollectionQuery.ImageURL {
      var _id: String? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are optional, so an empty object {} yields an ImageURL whose id and url are
      // null.
      return PicturesCollectionQuery.ImageURL(
        id = _id,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PicturesCollectionQuery.ImageURL,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
