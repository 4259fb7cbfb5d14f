package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.k
import com.apollographql.apollo3.api.w
import it.galvenex.sl.query.GetChatLoveWallQuery

internal object GetChatLoveWallQuery_ResponseAdapter {
  object Data : b<GetChatLoveWallQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getLoveWall")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.Data {
      var getLoveWall: GetChatLoveWallQuery.GetLoveWall? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          // Only index 0 is handled, so the loop ends on the first K0 result other than 0.
          0 -> getLoveWall = d.d(GetLoveWall, false, 1, null).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "getLoveWall" never arrives, the !! throws NullPointerException, so an incomplete
      // response fails here rather than later.
      return GetChatLoveWallQuery.Data(
        getLoveWall = getLoveWall!!
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.Data
    ) {
      writer.i0("getLoveWall")
      d.d(GetLoveWall, false, 1, null).toJson(writer, customScalarAdapters, value.getLoveWall)
    }
  }

  object GetLoveWall : b<GetChatLoveWallQuery.GetLoveWall> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "contents")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.GetLoveWall {
      var cursor: Int? = null
      var contents: List<GetChatLoveWallQuery.Content>? = null
      while (true) {
        // Each branch number is the position of the name in RESPONSE_NAMES: 0 is "cursor", 1 is
        // "contents". Reordering the list means renumbering the branches.
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> cursor = d.k.fromJson(reader, customScalarAdapters)
          1 -> contents = d.b(d.a(d.c(Content,
                  true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.GetLoveWall(
        cursor = cursor,
        contents = contents
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.GetLoveWall
    ) {
      writer.i0("cursor")
      d.k.toJson(writer, customScalarAdapters,
          value.cursor)
      writer.i0("contents")
      d.b(d.a(d.c(Content,
          true))).toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : b<GetChatLoveWallQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.Content {
      var __typename: String? = null

      // Stays null unless the type check below matches __typename.
      var onLoveWallProduct: GetChatLoveWallQuery.OnLoveWallProduct? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> __typename = d.a_4.fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // The fragment decision depends on __typename, so an object without it cannot be built.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is read again from the start only when the type condition matches
      if (k.a(k.c("LoveWallProduct"),
          customScalarAdapters.f().b(), __typename, customScalarAdapters.f(), null)) {
        // OnLoveWallProduct.fromJson runs its own field loop, so the reader must be back at the
        // start of the same object.
        reader.rewind()
        onLoveWallProduct = OnLoveWallProduct.fromJson(reader, customScalarAdapters)
      }
      // The !! cannot throw here, because a null __typename has already thrown above.
      return GetChatLoveWallQuery.Content(
        __typename = __typename!!,
        onLoveWallProduct = onLoveWallProduct
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.Content
    ) {
      writer.i0("__typename")
      d.a_4.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment's fields are written into the same object right after "__typename", with no
      // key of their own.
      if (value.onLoveWallProduct != null) {
        OnLoveWallProduct.toJson(writer, customScalarAdapters, value.onLoveWallProduct)
      }
    }
  }

  object OnLoveWallProduct : b<GetChatLoveWallQuery.OnLoveWallProduct> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.OnLoveWallProduct {
      var product: GetChatLoveWallQuery.Product? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> product = d.b(d.d(Product, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatLoveWallQuery.OnLoveWallProduct(
        product = product
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.OnLoveWallProduct
    ) {
      writer.i0("product")
      d.b(d.d(Product, false, 1, null)).toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : b<GetChatLoveWallQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "pictures", "description",
        "localizedDescription")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.Product {
      var stylecolor: String? = null
      var pictures: List<GetChatLoveWallQuery.Picture>? = null
      var description: String? = null
      var localizedDescription: GetChatLoveWallQuery.LocalizedDescription? = null
      while (true) {
        // Branch numbers follow RESPONSE_NAMES. For example, 2 is "description" and 3 is
        // "localizedDescription".
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> stylecolor = d.a_4.fromJson(reader,
                  customScalarAdapters)
          1 -> pictures = d.b(d.a(d.d(Picture, false, 1, null))).fromJson(reader, customScalarAdapters)
          2 -> description = d.a_4.fromJson(reader,
                  customScalarAdapters)
          3 -> localizedDescription = d.b(d.d(LocalizedDescription,
                  false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "stylecolor" and "description" are required, and a missing one throws NullPointerException
      // here. "pictures" and "localizedDescription" may be null.
      return GetChatLoveWallQuery.Product(
        stylecolor = stylecolor!!,
        pictures = pictures,
        description = description!!,
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.Product
    ) {
      writer.i0("stylecolor")
      d.a_4.toJson(writer, customScalarAdapters,
          value.stylecolor)
      writer.i0("pictures")
      d.b(d.a(d.d(Picture, false, 1, null))).toJson(writer, customScalarAdapters, value.pictures)
      writer.i0("description")
      d.a_4.toJson(writer, customScalarAdapters,
          value.description)
      writer.i0("localizedDescription")
      d.b(d.d(LocalizedDescription, false, 1,
          null)).toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object LocalizedDescription : b<GetChatLoveWallQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("name", "colorDescription")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.LocalizedDescription {
      var name: String? = null
      var colorDescription: String? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> name = d.i.fromJson(reader,
                  customScalarAdapters)
          1 -> colorDescription = d.i.fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so an empty object gives a LocalizedDescription with two nulls.
      return GetChatLoveWallQuery.LocalizedDescription(
        name = name,
        colorDescription = colorDescription
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.LocalizedDescription
    ) {
      writer.i0("name")
      d.i.toJson(writer, customScalarAdapters,
          value.name)
      writer.i0("colorDescription")
      d.i.toJson(writer, customScalarAdapters,
          value.colorDescription)
    }
  }

  object Picture : b<GetChatLoveWallQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "position", "versions")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.Picture {
      var id: String? = null
      var url: String? = null
      var position: Int? = null
      var versions: List<GetChatLoveWallQuery.Version>? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> id = d.i.fromJson(reader,
                  customScalarAdapters)
          1 -> url = d.i.fromJson(reader,
                  customScalarAdapters)
          2 -> position = d.k.fromJson(reader,
                  customScalarAdapters)
          3 -> versions = d.b(d.a(d.d(Version,
                  false, 1, null))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field may be absent. An empty object yields a Picture whose four fields are all
      // null.
      return GetChatLoveWallQuery.Picture(
        id = id,
        url = url,
        position = position,
        versions = versions
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.Picture
    ) {
      writer.i0("id")
      d.i.toJson(writer, customScalarAdapters,
          value.id)
      writer.i0("url")
      d.i.toJson(writer, customScalarAdapters,
          value.url)
      writer.i0("position")
      d.k.toJson(writer, customScalarAdapters,
          value.position)
      writer.i0("versions")
      d.b(d.a(d.d(Version, false, 1, null))).toJson(writer, customScalarAdapters,
          value.versions)
    }
  }

  object Version : b<GetChatLoveWallQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: f, customScalarAdapters: w): GetChatLoveWallQuery.Version {
      var type: String? = null
      var url: String? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> type = d.i.fromJson(reader,
                  customScalarAdapters)
          1 -> url = d.i.fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Missing "type" or "url" leaves that field null, and no error is raised.
      return GetChatLoveWallQuery.Version(
        type = type,
        url = url
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetChatLoveWallQuery.Version
    ) {
      writer.i0("type")
      d.i.toJson(writer, customScalarAdapters,
          value.type)
      writer.i0("url")
      d.i.toJson(writer, customScalarAdapters,
          value.url)
    }
  }
}
