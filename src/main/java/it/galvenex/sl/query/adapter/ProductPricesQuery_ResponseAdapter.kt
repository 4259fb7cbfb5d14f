/*
 * Converts the JSON response of ProductPricesQuery into its Data tree and back. Data holds a
 * nullable productByStylecolor object that carries two required lists: pricesBySkus and
 * cataloguePrices. Each pricesBySkus element is read buffered, so its __typename is taken first,
 * then the reader is rewound and the whole object goes to the shared PriceBySkusElement fragment
 * adapter. Catalogue prices are plain scalar objects read in one pass. Writing emits the same
 * fields in the same order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ProductPricesQuery
import it.galvenex.sl.query.fragment.PriceBySkusElementImpl_ResponseAdapter

// Response adapters for ProductPricesQuery
public object ProductPricesQuery_ResponseAdapter {
  public object Data : Adapter<ProductPricesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "productByStylecolor"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductPricesQuery.Data {
    var _productByStylecolor: ProductPricesQuery.ProductByStylecolor? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() maps a JSON null to null; a missing key also leaves null because the loop
        // simply ends.
        0 -> _productByStylecolor =
            ProductByStylecolor.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductPricesQuery.Data(productByStylecolor = _productByStylecolor)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPricesQuery.Data,
  ) {
    writer.name("productByStylecolor")
    ProductByStylecolor.obj().nullable().toJson(writer,
        customScalarAdapters, value.productByStylecolor)
  }
}

// Adapter for ProductPricesQuery.ProductByStylecolor
public object ProductByStylecolor : Adapter<ProductPricesQuery.ProductByStylecolor> {
  /**
   * Index 0 feeds pricesBySkus and index 1 feeds cataloguePrices in the when below, so this order
   * and the branch numbers must change together.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
    "pricesBySkus",
    "cataloguePrices"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductPricesQuery.ProductByStylecolor {
    var _pricesBySkus: List<ProductPricesQuery.PricesBySku>?= null
    var _cataloguePrices: List<ProductPricesQuery.CataloguePrice>?= null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering lets PricesBySku.fromJson rewind each element after reading __typename.
        0 -> _pricesBySkus = PricesBySku.obj(
            true).list().fromJson(reader, customScalarAdapters)
        // These elements are not buffered because CataloguePrice.fromJson reads scalars once and
        // never rewinds.
        1 -> _cataloguePrices = CataloguePrice.obj(
            ).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both lists are required; if either key is absent from the response, its !! throws a
    // NullPointerException.
    return ProductPricesQuery.ProductByStylecolor(pricesBySkus = _pricesBySkus!!,
        cataloguePrices = _cataloguePrices!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPricesQuery.ProductByStylecolor,
  ) {
    writer.name("pricesBySkus")
    PricesBySku.obj(
        true).list().toJson(writer, customScalarAdapters, value.pricesBySkus)
    writer.name("cataloguePrices")
    CataloguePrice.obj(
        ).list().toJson(writer, customScalarAdapters, value.cataloguePrices)
  }
}

// Adapter for ProductPricesQuery.PricesBySku
public object PricesBySku : Adapter<ProductPricesQuery.PricesBySku> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPricesQuery.PricesBySku {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restarts the buffered element so the fragment adapter sees every field, not only those after
    // __typename.
    reader.rewind()

    val _priceBySkusElement =
        PriceBySkusElementImpl_ResponseAdapter.PriceBySkusElement.fromJson(reader, customScalarAdapters)

    // The !! fails when the element carried no __typename.
    return ProductPricesQuery.PricesBySku(__typename!!, _priceBySkusElement)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPricesQuery.PricesBySku,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Writes the fragment's fields into the same JSON object that already holds __typename.
    PriceBySkusElementImpl_ResponseAdapter.PriceBySkusElement.toJson(writer, customScalarAdapters, value.priceBySkusElement)
  }
}

// Adapter for ProductPricesQuery.CataloguePrice
public object CataloguePrice : Adapter<ProductPricesQuery.CataloguePrice> {
  /**
   * The names map to indices 0, 1 and 2 in the when below, in this order.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
    "currency",
    "value",
    "regionCode"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPricesQuery.CataloguePrice {
    var _currency: String? = null
    var _value: Double? = null
    var _regionCode: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null, and a missing key also leaves regionCode
        // null.
        2 -> _regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"currency":"EUR","value":12.5} yields regionCode null, while a missing
    // currency or value throws at its !!.
    return ProductPricesQuery.CataloguePrice(currency = _currency!!, value = _value!!, regionCode
        = _regionCode)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPricesQuery.CataloguePrice,
  ) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("value")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("regionCode")
    // regionCode is written even when null, so a round trip of the example above emits
    // "regionCode": null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
  }
}
}
