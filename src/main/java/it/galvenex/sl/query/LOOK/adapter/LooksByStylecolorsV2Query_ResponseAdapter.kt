/*
 * Reads a GraphQL JSON response into the nested LooksByStylecolorsV2Query models and writes those
 * models back out as JSON. Data is the entry point and hands each product to
 * ProductsByStylecolorsV2, which in turn calls Picture (and through it Version), Price and
 * SkusInventory. Every fromJson loops on selectName, stores the value whose index matches a
 * position in RESPONSE_NAMES, and leaves the loop through the else branch. Fields that the model
 * requires are asserted with !! only after the loop, so a missing key fails at construction time.
 * Every toJson writes the fields in RESPONSE_NAMES order, as a name followed by a value, and never
 * opens or closes an object itself.
 */
package it.galvenex.sl.query.LOOK.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.LOOK.LooksByStylecolorsV2Query

// Response adapters used to map GraphQL responses into Kotlin models.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object LooksByStylecolorsV2Query_ResponseAdapter {
  object Data : Adapter<LooksByStylecolorsV2Query.Data> {
    /**
     * The position of each name must match its branch number in fromJson, so reordering this list
     * without renumbering sends values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("productsByStylecolorsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query.Data {
      var productsByStylecolorsV2: List<LooksByStylecolorsV2Query.ProductsByStylecolorsV2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is read from the inside out: obj().nullable().list() means the list
          // itself is required but its items may be null, so [null, {...}] is accepted.
          0 -> productsByStylecolorsV2 =
              ProductsByStylecolorsV2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent or the list is null, the variable is still null here and !! throws,
      // so the whole response fails to parse.
      return LooksByStylecolorsV2Query.Data(
        productsByStylecolorsV2 = productsByStylecolorsV2!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query.Data) {
      writer.name("productsByStylecolorsV2")
      // Items that are null inside the list are written as JSON nulls, which mirrors the nullable
      // items accepted on read.
      ProductsByStylecolorsV2.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.productsByStylecolorsV2)
    }
  } 

  object ProductsByStylecolorsV2 : Adapter<LooksByStylecolorsV2Query.ProductsByStylecolorsV2> {
    /**
     * Indices 0 to 5 line up with the when branches below, and toJson emits the fields in this
     * same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "description", "pictures",
        "isInLoveWall", "price", "skusInventory")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query.ProductsByStylecolorsV2 {
      // Every local starts as null, so an optional key that never appears simply stays null in the
      // model.
      var stylecolor: String? = null
      var description: String? = null
      var pictures: List<LooksByStylecolorsV2Query.Picture>? = null
      var isInLoveWall: Boolean? = null
      var price: LooksByStylecolorsV2Query.Price? = null
      var skusInventory: List<LooksByStylecolorsV2Query.SkusInventory>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Here the order is list().nullable(): the list as a whole may be null, but a null item
          // inside it is not accepted, which is the reverse of the product list in Data.
          2 -> pictures =
              Picture.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // The price object as a whole may be null, but when it is present Price.fromJson
          // requires both of its fields.
          4 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> skusInventory =
              SkusInventory.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Of these fields, only stylecolor is asserted, so a product with nothing but {"stylecolor":
      // "X"} gives one with every other field null.
      return LooksByStylecolorsV2Query.ProductsByStylecolorsV2(
        stylecolor = stylecolor!!,
        description = description,
        pictures = pictures,
        isInLoveWall = isInLoveWall,
        price = price,
        skusInventory = skusInventory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query.ProductsByStylecolorsV2) {
      writer.name("stylecolor")
      // Null optional fields are still written, as explicit JSON nulls, so the output always
      // carries all six keys.
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters,
          value.price)
      writer.name("skusInventory")
      SkusInventory.obj().list().nullable().toJson(writer, customScalarAdapters, value.skusInventory)
    }
  } 

  /**
   * Maps one picture, made of an optional list of versions and an optional url.
   */
  object Picture : Adapter<LooksByStylecolorsV2Query.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("versions", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query.Picture {
      var versions: List<LooksByStylecolorsV2Query.Version>? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with pictures, the list may be null but its Version items may not be.
          0 -> versions = Version.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required, so an empty object {} becomes Picture(versions = null, url =
      // null).
      return LooksByStylecolorsV2Query.Picture(
        versions = versions,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query.Picture) {
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  } 

  /**
   * Maps one version of a picture, and both of its fields are optional strings.
   */
  object Version : Adapter<LooksByStylecolorsV2Query.Version> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query.Version {
      var type: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LooksByStylecolorsV2Query.Version(
        type = type,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query.Version) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  } 

  /**
   * Maps a price, where both the currency and the numeric value are required.
   */
  object Price : Adapter<LooksByStylecolorsV2Query.Price> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query.Price {
      var currency: String? = null
      var value: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads the value as a Double, so a JSON number such as 49 becomes 49.0.
          1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A price object that lacks currency or value throws here, even though the price field
      // itself is nullable in the product.
      return LooksByStylecolorsV2Query.Price(
        currency = currency!!,
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query.Price) {
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  } 

  /**
   * Maps one inventory entry: the size flag, the sku and the size are required, while
   * localizedSize is optional.
   */
  object SkusInventory : Adapter<LooksByStylecolorsV2Query.SkusInventory> {
    val RESPONSE_NAMES: List<String> = listOf("isPreferredSize", "sku", "size",
        "localizedSize")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LooksByStylecolorsV2Query.SkusInventory {
      var isPreferredSize: Boolean? = null
      var sku: String? = null
      var size: String? = null
      var localizedSize: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPreferredSize = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> localizedSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"size":"M","sku":"A1","isPreferredSize":false} gives localizedSize = null,
      // because keys are matched by name, so their order in the input does not matter.
      return LooksByStylecolorsV2Query.SkusInventory(
        isPreferredSize = isPreferredSize!!,
        sku = sku!!,
        size = size!!,
        localizedSize = localizedSize
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LooksByStylecolorsV2Query.SkusInventory) {
      writer.name("isPreferredSize")
      // BooleanAdapter here, unlike NullableBooleanAdapter for isInLoveWall, takes a non-null
      // value.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredSize)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("localizedSize")
      // The key is written even when the value is null, which keeps the output shape fixed.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedSize)
    }
  } 
}
