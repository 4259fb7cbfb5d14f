/*
 * Converts PriceBySkusElement data to and from JSON through four nested adapters. The top one
 * reads skuInfo and prices. SkuInfo adds the SkuInfoElement fragment. Price reads currency, value
 * and an optional store, and Store reads one string. Each fromJson collects fields into nullable
 * locals and then asserts the required ones with !!, so a response that lacks a required field
 * fails with a NullPointerException. skuInfo is read through a buffered object adapter because
 * SkuInfo rewinds the reader to parse the same JSON object a second time.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the fragment [it.galvenex.sl.query.fragment.PriceBySkusElement]
 */
public object PriceBySkusElementImpl_ResponseAdapter {
  /**
   * Adapts the data class [it.galvenex.sl.query.fragment.PriceBySkusElement] to/from [JsonWriter] & [JsonReader]
   * using its property selections.
   */
  public object PriceBySkusElement : Adapter<it.galvenex.sl.query.fragment.PriceBySkusElement> {
    /**
     * Order matters: index 0 drives the skuInfo branch and index 1 drives the prices branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("skuInfo", "prices")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PriceBySkusElement {
      var skuInfo: it.galvenex.sl.query.fragment.PriceBySkusElement.SkuInfo? = null
      var prices: List<it.galvenex.sl.query.fragment.PriceBySkusElement.Price>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the skuInfo object so that SkuInfo.fromJson can call rewind and read
          // it again; a plain streaming read cannot go back.
          0 -> skuInfo = SkuInfo.obj(true).fromJson(reader,
              customScalarAdapters)
          1 -> prices = Price.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty prices array passes, but a missing key leaves prices null and the !! throws.
      return it.galvenex.sl.query.fragment.PriceBySkusElement(
        skuInfo = skuInfo!!,
        prices = prices!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.PriceBySkusElement,
    ) {
      writer.name("skuInfo")
      SkuInfo.obj(true).toJson(writer, customScalarAdapters, value.skuInfo)
      writer.name("prices")
      Price.obj().list().toJson(writer,
          customScalarAdapters, value.prices)
    }
  }

  /**
   * Adapts the data class [it.galvenex.sl.query.fragment.PriceBySkusElement.SkuInfo] to/from
   * [JsonWriter] & [JsonReader]
   * using its property selections.
   */
  public object SkuInfo : Adapter<it.galvenex.sl.query.fragment.PriceBySkusElement.SkuInfo> {
    /**
     * Only __typename is listed; the SkuInfoElement fields are picked up after the rewind instead.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PriceBySkusElement.SkuInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // After the rewind the fragment adapter sees every field of the object, including any the
      // loop above skipped, so __typename and the fragment's fields come from one JSON object.
      val skuInfoElement = SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.fromJson(reader,
          customScalarAdapters)

      // __typename is required, so an object without it throws here even after the fragment has
      // parsed.
      return it.galvenex.sl.query.fragment.PriceBySkusElement.SkuInfo(
        __typename = __typename!!,
        skuInfoElement = skuInfoElement
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.PriceBySkusElement.SkuInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written right after __typename, and no new object is opened here, so its
      // output lands in the same object as __typename.
      SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.toJson(writer, customScalarAdapters,
          value.skuInfoElement)
    }
  }

  /**
   * Adapts the data class [it.galvenex.sl.query.fragment.PriceBySkusElement.Price] to/from
   * [JsonWriter] & [JsonReader]
   * using its property selections.
   */
  public object Price : Adapter<it.galvenex.sl.query.fragment.PriceBySkusElement.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("currency", "value", "store")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PriceBySkusElement.Price {
      var currency: String? = null
      var `value`: Double? = null
      var store: it.galvenex.sl.query.fragment.PriceBySkusElement.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // store may be missing or JSON null, and either case leaves it null; an object goes to
          // the Store adapter.
          2 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"currency":"EUR","value":9.9} gives Price(currency = "EUR", value = 9.9, store =
      // null), while dropping "value" throws at the !!.
      return it.galvenex.sl.query.fragment.PriceBySkusElement.Price(
        currency = currency!!,
        value = value!!,
        store = store
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.PriceBySkusElement.Price,
    ) {
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("store")
      // A null store is still written as "store": null, so the key is always present.
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  /**
   * Adapts the data class [it.galvenex.sl.query.fragment.PriceBySkusElement.Store] to/from
   * [JsonWriter] & [JsonReader]
   * using its property selections.
   */
  public object Store : Adapter<it.galvenex.sl.query.fragment.PriceBySkusElement.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("jdacode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PriceBySkusElement.Store {
      var jdacode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // jdacode is required, so a store object without it throws even though store itself is
      // optional.
      return it.galvenex.sl.query.fragment.PriceBySkusElement.Store(
        jdacode = jdacode!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.PriceBySkusElement.Store,
    ) {
      writer.name("jdacode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
    }
  }
}
