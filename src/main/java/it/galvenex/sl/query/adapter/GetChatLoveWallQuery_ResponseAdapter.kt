/*
 * Maps the JSON response of GetChatLoveWallQuery onto its nested model objects and writes those
 * objects back in the same shape. Parsing starts at Data, which hands getLoveWall to GetLoveWall.
 * GetLoveWall reads a cursor and a list of Content items, and each item may carry a
 * LoveWallProduct fragment holding a Product with its LocalizedDescription and Pictures, each
 * Picture with its Versions. Every reader loops on selectName, stores the value for each listed
 * index and leaves unseen fields null. Required fields are checked with !! after the loop, so a
 * missing one fails only once its object has been consumed.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.query.GetChatLoveWallQuery

internal object GetChatLoveWallQuery_ResponseAdapter {
  object Data : Adapter<GetChatLoveWallQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getLoveWall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.Data {
      // This is nullable while reading so that the loop can finish before the required check is
      // made.
      var getLoveWall: GetChatLoveWallQuery.GetLoveWall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only index 0 is handled, so the loop ends on the first selectName result other than 0.
          0 -> getLoveWall = GetLoveWall.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getLoveWall is required: a response without the key makes the !! throw
      // NullPointerException.
      return GetChatLoveWallQuery.Data(
        getLoveWall = getLoveWall!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.Data
    ) {
      writer.name("getLoveWall")
      // This is written without nullable(), so getLoveWall is always emitted as a JSON object.
      GetLoveWall.obj().toJson(writer, customScalarAdapters, value.getLoveWall)
    }
  }

  object GetLoveWall : Adapter<GetChatLoveWallQuery.GetLoveWall> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "contents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.GetLoveWall {
      // cursor may be null or missing. contents may also be null, but no entry inside it may be.
      var cursor: Int? = null
      var contents: List<GetChatLoveWallQuery.Content>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each Content object so that Content.fromJson can rewind to its start
          // after finding __typename. Without the buffering, the fragment fields could not be read
          // a second time.
          1 -> contents = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.GetLoveWall(
        cursor = cursor,
        contents = contents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.GetLoveWall
    ) {
      writer.name("cursor")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.cursor)
      writer.name("contents")
      // obj wraps each Content in its own JSON object, and that is what lets
      // OnLoveWallProduct.toJson add its product field to the same object.
      Content.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<GetChatLoveWallQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes. The first pass picks only __typename out of the object. If the type
     * matches, the second pass reads the same object again for the fragment fields. The first pass
     * is needed because JSON keys may arrive in any order, so __typename can come after product.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.Content {
      var __typename: String? = null

      // This stays null for any type other than LoveWallProduct.
      var onLoveWallProduct: GetChatLoveWallQuery.OnLoveWallProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which fragment applies, so an object without it cannot be read at all.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is read again from the start only when the type condition matches
      if (possibleTypes("LoveWallProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // This is called directly rather than through obj(), because the Content object is already
        // open and the product key sits in it alongside __typename. For example,
        // {"__typename":"LoveWallProduct","product":{...}} sets onLoveWallProduct, while any other
        // __typename leaves it null.
        onLoveWallProduct = OnLoveWallProduct.fromJson(reader, customScalarAdapters)
      }
      return GetChatLoveWallQuery.Content(
        __typename = __typename!!,
        onLoveWallProduct = onLoveWallProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment's fields are written flat into the Content object after __typename, mirroring
      // how they were read. A null fragment adds nothing more.
      if (value.onLoveWallProduct != null) {
        OnLoveWallProduct.toJson(writer, customScalarAdapters, value.onLoveWallProduct)
      }
    }
  }

  object OnLoveWallProduct : Adapter<GetChatLoveWallQuery.OnLoveWallProduct> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.OnLoveWallProduct {
      var product: GetChatLoveWallQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // product may be null or absent, which gives OnLoveWallProduct(product = null).
          0 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.OnLoveWallProduct(
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.OnLoveWallProduct
    ) {
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<GetChatLoveWallQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "pictures", "description",
        "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.Product {
      // stylecolor and description are required, while pictures and localizedDescription may be
      // null. Each of the four is filled only when its key appears.
      var stylecolor: String? = null
      var pictures: List<GetChatLoveWallQuery.Picture>? = null
      var description: String? = null
      var localizedDescription: GetChatLoveWallQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader,
                  customScalarAdapters)
          // The pictures list may be null, but its entries may not, because Picture.obj() is not
          // wrapped in nullable().
          1 -> pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader,
                  customScalarAdapters)
          3 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing stylecolor or description throws NullPointerException from !!, after every other
      // key of the object has already been consumed.
      return GetChatLoveWallQuery.Product(
        stylecolor = stylecolor!!,
        pictures = pictures,
        description = description!!,
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.Product
    ) {
      // Keys are written in the order of RESPONSE_NAMES. Null optional fields are written as JSON
      // null rather than left out.
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.stylecolor)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.description)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object LocalizedDescription : Adapter<GetChatLoveWallQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("name", "colorDescription")

    /**
     * Both strings are optional, so an empty object {} yields LocalizedDescription(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.LocalizedDescription {
      var name: String? = null
      var colorDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          1 -> colorDescription = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.LocalizedDescription(
        name = name,
        colorDescription = colorDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.LocalizedDescription
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.name)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.colorDescription)
    }
  }

  object Picture : Adapter<GetChatLoveWallQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "position", "versions")

    /**
     * Every field is optional, and a missing key and an explicit JSON null both yield null. For
     * example, {"url":"u"} leaves id, position and versions as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.Picture {
      var id: String? = null
      var url: String? = null
      var position: Int? = null
      var versions: List<GetChatLoveWallQuery.Version>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          2 -> position = NullableIntAdapter.fromJson(reader,
                  customScalarAdapters)
          // As with pictures, versions may be null but may not contain null entries.
          3 -> versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.Picture(
        id = id,
        url = url,
        position = position,
        versions = versions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.Picture
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.url)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.position)
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.versions)
    }
  }

  object Version : Adapter<GetChatLoveWallQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatLoveWallQuery.Version {
      // Each of the two strings is null when its key is missing.
      var type: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.Version(
        type = type,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatLoveWallQuery.Version
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.url)
    }
  }
}
