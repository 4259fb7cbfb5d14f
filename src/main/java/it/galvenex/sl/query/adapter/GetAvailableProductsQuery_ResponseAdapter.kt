/*
 * Converts the JSON response of the available-products query into GetAvailableProductsQuery model
 * objects and writes those objects back to JSON. Data reads the top-level object and passes
 * availableProducts to AvailableProducts, which passes each product to Product. Product in turn
 * uses SkuSize, Picture (with Version), LocalizedDescription and SkusAvailability (with SkuInfo).
 * Each fromJson collects values into nullable locals while selectName matches keys against its
 * RESPONSE_NAMES, then builds the model, so the key order in the JSON does not matter. The
 * adapters hold no state, and whether a value or a list may be null is set at each call site by
 * how obj(), list() and nullable() wrap the adapter.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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

import it.galvenex.sl.query.GetAvailableProductsQuery

object GetAvailableProductsQuery_ResponseAdapter {
  object Data : Adapter<GetAvailableProductsQuery.Data> {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches below must
     * keep the same order as the list.
     */
    val RESPONSE_NAMES: List<String> = listOf("availableProducts")

    /**
     * Runs with the reader already inside the object, because the obj() wrapper that callers put
     * around this adapter opens and closes it; if the key is absent, availableProducts stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.Data {
      var _a_availableProducts: GetAvailableProductsQuery.AvailableProducts? = null
      while (true) {
        // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no keys
        // left, which reaches else and ends the loop; a key seen twice overwrites the earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper accepts either an object or a JSON null here.
          0 -> _a_availableProducts = AvailableProducts.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.Data(
          availableProducts = _a_availableProducts
        )
    }

    /**
     * The key is written even when availableProducts is null, so the output carries an explicit
     * null instead of leaving the field out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.Data) {
      writer.name("availableProducts")
      AvailableProducts.obj().nullable().toJson(writer, customScalarAdapters, value.availableProducts)
    }
  }

  object AvailableProducts : Adapter<GetAvailableProductsQuery.AvailableProducts> {
    /**
     * Index 0 maps to cursor and index 1 to products in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "products")

    /**
     * Both fields are optional, so an empty object yields AvailableProducts with cursor and
     * products both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.AvailableProducts {
      var _a_cursor: Int? = null
      var _a_products: List<GetAvailableProductsQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          // The outer nullable() allows "products": null, but list() has no inner nullable(), so
          // each element must be an object and not null.
          1 -> _a_products = Product.obj().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.AvailableProducts(
          cursor = _a_cursor,
          products = _a_products
        )
    }

    /**
     * Output key order follows these calls, not the order in which the keys were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.AvailableProducts) {
      writer.name("cursor")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("products")
      Product.obj().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Called once for each element of the products array by the list adapter in AvailableProducts.
   */
  object Product : Adapter<GetAvailableProductsQuery.Product> {
    /**
     * Index order here drives the eight when branches, so adding a field means adding a name and a
     * branch with the matching index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "stylecolor",
        "sizeList",
        "skuSizes",
        "pictures",
        "localizedDescription",
        "colorDescription",
        "isInLoveWall",
        "skusAvailabilities"
      )

    /**
     * stylecolor, skuSizes and isInLoveWall are required: they start as null, and the !! in the
     * constructor call fails when the response omits them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.Product {
      var _a_stylecolor: String? = null
      var _a_sizeList: List<String>? = null
      var _a_skuSizes: List<GetAvailableProductsQuery.SkuSize?>? = null
      var _a_pictures: List<GetAvailableProductsQuery.Picture>? = null
      var _a_localizedDescription: GetAvailableProductsQuery.LocalizedDescription? = null
      var _a_colorDescription: String? = null
      var _a_isInLoveWall: Boolean? = null
      var _a_skusAvailabilities: List<GetAvailableProductsQuery.SkusAvailability?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not the nullable variant, so a JSON null here fails while reading,
          // before the !! below is reached.
          0 -> _a_stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _a_sizeList = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          // Wrapping order matters: nullable() before list() makes the elements nullable but the
          // list itself required, so [null, {...}] gives a two-element list whose first entry is
          // null, while "skuSizes": null fails.
          2 -> _a_skuSizes = SkuSize.obj().nullable().list().fromJson(reader, customScalarAdapters)

          3 -> _a_pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)

          4 -> _a_localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)

          5 -> _a_colorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          6 -> _a_isInLoveWall = BooleanAdapter.fromJson(reader, customScalarAdapters)

          // Both levels are nullable here: the list may be null, and so may each of its elements.
          7 -> _a_skusAvailabilities = SkusAvailability.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The !! turns a missing required field into a NullPointerException at this point, while
      // optional fields pass through as null.
      return GetAvailableProductsQuery.Product(
          stylecolor = _a_stylecolor!!,
          sizeList = _a_sizeList,
          skuSizes = _a_skuSizes!!,
          pictures = _a_pictures,
          localizedDescription = _a_localizedDescription,
          colorDescription = _a_colorDescription,
          isInLoveWall = _a_isInLoveWall!!,
          skusAvailabilities = _a_skusAvailabilities
        )
    }

    /**
     * Every field is written, nulls included, with the same wrapper chains as fromJson, so the
     * output reads back through fromJson with the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.Product) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("sizeList")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sizeList)
      writer.name("skuSizes")
      SkuSize.obj().nullable().list().toJson(writer, customScalarAdapters, value.skuSizes)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("isInLoveWall")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("skusAvailabilities")
      SkusAvailability.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.skusAvailabilities)
    }
  }

  object SkuSize : Adapter<GetAvailableProductsQuery.SkuSize> {
    val RESPONSE_NAMES: List<String> = listOf("isDefaultSize", "sku", "size", "alternativeSize")

    /**
     * sku and size are required and fail on !! if absent, while isDefaultSize and alternativeSize
     * stay null when missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.SkuSize {
      var _a_isDefaultSize: Boolean? = null
      var _a_sku: String? = null
      var _a_size: String? = null
      var _a_alternativeSize: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_isDefaultSize = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          1 -> _a_sku = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _a_size = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> _a_alternativeSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.SkuSize(
          isDefaultSize = _a_isDefaultSize,
          sku = _a_sku!!,
          size = _a_size!!,
          alternativeSize = _a_alternativeSize
        )
    }

    /**
     * Writes the keys in the order of RESPONSE_NAMES above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.SkuSize) {
      writer.name("isDefaultSize")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultSize)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("alternativeSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeSize)
    }
  }

  object Picture : Adapter<GetAvailableProductsQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "position", "versions")

    /**
     * Every field is optional, so an object with no known keys becomes a Picture with all four
     * values null; when versions is present, its entries must still be objects.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.Picture {
      var _a_id: String? = null
      var _a_url: String? = null
      var _a_position: Int? = null
      var _a_versions: List<GetAvailableProductsQuery.Version>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _a_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _a_position = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          3 -> _a_versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.Picture(
          id = _a_id,
          url = _a_url,
          position = _a_position,
          versions = _a_versions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.Picture) {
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

  object Version : Adapter<GetAvailableProductsQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    /**
     * Both type and url are optional and stay null when missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.Version {
      var _a_type: String? = null
      var _a_url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _a_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.Version(
          type = _a_type,
          url = _a_url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.Version) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object LocalizedDescription : Adapter<GetAvailableProductsQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("name", "description", "colorDescription")

    /**
     * All three strings are optional; this colorDescription is kept apart from
     * Product.colorDescription, which is read at the product level.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.LocalizedDescription {
      var _a_name: String? = null
      var _a_description: String? = null
      var _a_colorDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _a_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _a_colorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.LocalizedDescription(
          name = _a_name,
          description = _a_description,
          colorDescription = _a_colorDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.LocalizedDescription) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
    }
  }

  object SkusAvailability : Adapter<GetAvailableProductsQuery.SkusAvailability> {
    val RESPONSE_NAMES: List<String> = listOf("skuInfo")

    /**
     * skuInfo is required: its obj() wrapper has no nullable(), so the value must be an object,
     * and an absent key fails on the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.SkusAvailability {
      var _a_skuInfo: GetAvailableProductsQuery.SkuInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_skuInfo = SkuInfo.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.SkusAvailability(
          skuInfo = _a_skuInfo!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.SkusAvailability) {
      writer.name("skuInfo")
      SkuInfo.obj().toJson(writer, customScalarAdapters, value.skuInfo)
    }
  }

  object SkuInfo : Adapter<GetAvailableProductsQuery.SkuInfo> {
    /**
     * Same fields as SkuSize but listed in a different order, so index 0 here is sku and not
     * isDefaultSize; the branches below follow this list and not the one in SkuSize.
     */
    val RESPONSE_NAMES: List<String> = listOf("sku", "size", "isDefaultSize", "alternativeSize")

    /**
     * sku and size are required and fail on !! when missing; the other two stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableProductsQuery.SkuInfo {
      var _a_sku: String? = null
      var _a_size: String? = null
      var _a_isDefaultSize: Boolean? = null
      var _a_alternativeSize: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _a_sku = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _a_size = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _a_isDefaultSize = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          3 -> _a_alternativeSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAvailableProductsQuery.SkuInfo(
          sku = _a_sku!!,
          size = _a_size!!,
          isDefaultSize = _a_isDefaultSize,
          alternativeSize = _a_alternativeSize
        )
    }

    /**
     * Output key order follows RESPONSE_NAMES here, which differs from the order SkuSize.toJson
     * uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableProductsQuery.SkuInfo) {
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isDefaultSize")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultSize)
      writer.name("alternativeSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeSize)
    }
  }
}
