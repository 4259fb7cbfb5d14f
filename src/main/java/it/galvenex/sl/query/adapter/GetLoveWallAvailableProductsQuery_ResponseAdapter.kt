/*
 * Maps the JSON response of the love wall available-products query onto the nested
 * GetLoveWallAvailableProductsQuery models and back. Each object here owns one level. Data holds
 * availableLoveWallProducts, which holds a cursor and a list of Content. Each Content holds a
 * source and a Product, and Product fans out to LocalizedDescription, Picture with its Version
 * list, and SkusAvailability with its SkuInfo. Every fromJson fills nullable locals in a
 * selectName loop, then builds the model, applying !! only to fields the model requires. Every
 * toJson writes fields in RESPONSE_NAMES order and relies on its caller's obj() wrapper to open
 * and close the object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetLoveWallAvailableProductsQuery
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.adapter.LoveWallProductSource_ResponseAdapter

object GetLoveWallAvailableProductsQuery_ResponseAdapter {
  object Data : Adapter<GetLoveWallAvailableProductsQuery.Data> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are keyed to
     * those indexes. Reordering or inserting a name must therefore be mirrored in the branches,
     * and the same holds for every RESPONSE_NAMES below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "availableLoveWallProducts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.Data {
      var _availableLoveWallProducts: GetLoveWallAvailableProductsQuery.AvailableLoveWallProducts? =
          null
      // A missing or null availableLoveWallProducts just yields Data with a null field; absence
      // alone makes nothing here throw.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested read with the object's begin and end, and nullable() passes
          // a JSON null through as null instead of calling the object adapter.
          0 -> _availableLoveWallProducts =
              AvailableLoveWallProducts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.Data(
        availableLoveWallProducts = _availableLoveWallProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.Data,
    ) {
      // The field name is written even when the value is null, in which case nullable() emits a
      // JSON null.
      writer.name("availableLoveWallProducts")
      AvailableLoveWallProducts.obj().nullable().toJson(writer, customScalarAdapters,
          value.availableLoveWallProducts)
    }
  }

  object AvailableLoveWallProducts :
      Adapter<GetLoveWallAvailableProductsQuery.AvailableLoveWallProducts> {
    val RESPONSE_NAMES: List<String> = listOf(
        "cursor",
        "contents"
    )

    /**
     * Both fields are optional, so an object with neither cursor nor contents becomes
     * AvailableLoveWallProducts(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.AvailableLoveWallProducts {
      var _cursor: Int? = null
      var _contents: List<GetLoveWallAvailableProductsQuery.Content>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // contents may be null as a whole, but list() has no inner nullable(), so every element
          // must be a Content object.
          1 -> _contents = Content.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.AvailableLoveWallProducts(
        cursor = _cursor,
        contents = _contents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.AvailableLoveWallProducts,
    ) {
      writer.name("cursor")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("contents")
      Content.obj().list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<GetLoveWallAvailableProductsQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf(
        "source",
        "product"
    )

    /**
     * source is optional. product is read through obj() without nullable(), so a missing product
     * makes the !! below throw NullPointerException and aborts the enclosing contents list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.Content {
      var _source: LoveWallProductSource? = null
      var _product: GetLoveWallAvailableProductsQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the LoveWallProductSource adapter, so a JSON null source stays null.
          0 -> _source = LoveWallProductSource_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _product = Product.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.Content(
        source = _source,
        product = _product!!
      )
    }

    /**
     * product is written without nullable(), matching its non-null model type, while source may be
     * written as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.Content,
    ) {
      writer.name("source")
      LoveWallProductSource_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.source)
      writer.name("product")
      Product.obj().toJson(writer, customScalarAdapters,
          value.product)
    }
  }

  object Product : Adapter<GetLoveWallAvailableProductsQuery.Product> {
    /**
     * The seven names map to branches 0 through 6; stylecolor and skus are the only two that
     * fromJson asserts non-null.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "stylecolor",
        "localizedDescription",
        "colorDescription",
        "pictures",
        "sizeList",
        "skus",
        "skusAvailabilities"
    )

    /**
     * Each local starts null. After the loop, stylecolor and skus are asserted with !!, so a
     * response lacking either fails this Product, and with it the whole read, with
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.Product {
      var _stylecolor: String? = null
      var _localizedDescription: GetLoveWallAvailableProductsQuery.LocalizedDescription? = null
      var _colorDescription: String? = null
      var _pictures:
          List<GetLoveWallAvailableProductsQuery.Picture>? = null
      var _sizeList: List<String>? = null
      var _skus: List<String?>? = null
      var _skusAvailabilities:
          List<GetLoveWallAvailableProductsQuery.SkusAvailability?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _localizedDescription =
              LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _colorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // sizeList is a nullable list of non-null strings: the whole array may be null, but each
          // element is typed String.
          4 -> _sizeList = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // skus is the reverse: the array itself is required while its elements may be null. For
          // example, ["A1", null] is accepted and keeps two entries.
          5 -> _skus = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          // Read the adapter chain inside out: each element is an optional SkusAvailability object
          // and the list itself is optional, matching List<SkusAvailability?>?. For example,
          // [null, {"skuInfo": {...}}] gives a two-element list whose first entry is null.
          6 -> _skusAvailabilities =
              SkusAvailability.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.Product(
        stylecolor = _stylecolor!!,
        localizedDescription = _localizedDescription,
        colorDescription = _colorDescription,
        pictures = _pictures,
        sizeList = _sizeList,
        skus = _skus!!,
        skusAvailabilities = _skusAvailabilities
      )
    }

    /**
     * Uses the same adapter chains as fromJson, field by field, so the written JSON has the shapes
     * that fromJson expects to read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.Product,
    ) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("sizeList")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sizeList)
      writer.name("skus")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.skus)
      writer.name("skusAvailabilities")
      SkusAvailability.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.skusAvailabilities)
    }
  }

  object LocalizedDescription : Adapter<GetLoveWallAvailableProductsQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "description",
        "colorDescription"
    )

    /**
     * All three fields are optional strings that stay null when absent. This colorDescription is
     * separate from Product's own colorDescription field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.LocalizedDescription {
      var _name: String? = null
      var _description: String? = null
      var _colorDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _colorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.LocalizedDescription(
        name = _name,
        description = _description,
        colorDescription = _colorDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.LocalizedDescription,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
    }
  }

  object Picture : Adapter<GetLoveWallAvailableProductsQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "url",
        "position",
        "versions"
    )

    /**
     * Every Picture field is optional, so an empty JSON object yields Picture(null, null, null,
     * null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.Picture {
      var _id: String? = null
      var _url: String? = null
      var _position: Int? = null
      var _versions: List<GetLoveWallAvailableProductsQuery.Version>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Each element is read with Version.obj() and has no inner nullable(), so elements are
          // typed non-null even though the list may be null.
          3 -> _versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.Picture(
        id = _id,
        url = _url,
        position = _position,
        versions = _versions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.Picture,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  object Version : Adapter<GetLoveWallAvailableProductsQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "url"
    )

    /**
     * type and url are both optional strings; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.Version {
      var _type: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.Version(
        type = _type,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.Version,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object SkusAvailability : Adapter<GetLoveWallAvailableProductsQuery.SkusAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
        "skuInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.SkusAvailability {
      var _skuInfo: GetLoveWallAvailableProductsQuery.SkuInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // skuInfo is read through obj() without nullable(), so it must be a JSON object whenever
          // the key is present.
          0 -> _skuInfo = SkuInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing skuInfo into NullPointerException. Because Product wraps
      // SkusAvailability in nullable(), only a JSON null element becomes a null entry; an empty
      // object still fails here.
      return GetLoveWallAvailableProductsQuery.SkusAvailability(
        skuInfo = _skuInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.SkusAvailability,
    ) {
      writer.name("skuInfo")
      SkuInfo.obj().toJson(writer, customScalarAdapters,
          value.skuInfo)
    }
  }

  object SkuInfo : Adapter<GetLoveWallAvailableProductsQuery.SkuInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sku",
        "size",
        "isDefaultSize"
    )

    /**
     * sku and size are required and asserted with !! after the loop. isDefaultSize is optional and
     * stays null when absent, so it has three states: true, false or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoveWallAvailableProductsQuery.SkuInfo {
      var _sku: String? = null
      var _size: String? = null
      var _isDefaultSize: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isDefaultSize = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallAvailableProductsQuery.SkuInfo(
        sku = _sku!!,
        size = _size!!,
        isDefaultSize = _isDefaultSize
      )
    }

    /**
     * Writes sku and size with the non-null StringAdapter and isDefaultSize with the nullable one,
     * mirroring the types fromJson produces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallAvailableProductsQuery.SkuInfo,
    ) {
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isDefaultSize")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultSize)
    }
  }
}
