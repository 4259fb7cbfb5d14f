/*
 * Converts the JSON response of ProductSizeAvailabilityQuery into its Data tree and back. Data
 * holds a nullable productByStylecolor that carries a required skuAvailabilities list. Each
 * SkuAvailability in that list holds one required skuInfo object. That object is read buffered, so
 * SkuInfo can take __typename, rewind, and pass the same object to the SkuInfoElement fragment
 * adapter. toJson writes the same fields in the same nesting and order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ProductSizeAvailabilityQuery
import it.galvenex.sl.query.fragment.SkuInfoElementImpl_ResponseAdapter

// Response adapters for ProductSizeAvailabilityQuery
public object ProductSizeAvailabilityQuery_ResponseAdapter {
  public object Data : Adapter<ProductSizeAvailabilityQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "productByStylecolor"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductSizeAvailabilityQuery.Data {
    var _productByStylecolor: ProductSizeAvailabilityQuery.ProductByStylecolor? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() maps a JSON null to null; a response without this key also leaves it null
        // because the loop ends.
        0 -> _productByStylecolor =
            ProductByStylecolor.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductSizeAvailabilityQuery.Data(productByStylecolor = _productByStylecolor)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizeAvailabilityQuery.Data,
  ) {
    writer.name("productByStylecolor")
    ProductByStylecolor.obj().nullable().toJson(writer,
        customScalarAdapters, value.productByStylecolor)
  }
}

// Adapter for ProductSizeAvailabilityQuery.ProductByStylecolor
public object ProductByStylecolor : Adapter<ProductSizeAvailabilityQuery.ProductByStylecolor> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "skuAvailabilities"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductSizeAvailabilityQuery.ProductByStylecolor {
    var _skuAvailabilities: List<ProductSizeAvailabilityQuery.SkuAvailability>?= null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // List elements are read unbuffered because SkuAvailability.fromJson never rewinds; the
        // buffering happens one level down, for skuInfo.
        0 -> _skuAvailabilities = SkuAvailability.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The !! throws a NullPointerException when skuAvailabilities is missing.
    return ProductSizeAvailabilityQuery.ProductByStylecolor(skuAvailabilities =
        _skuAvailabilities!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizeAvailabilityQuery.ProductByStylecolor,
  ) {
    writer.name("skuAvailabilities")
    SkuAvailability.obj().list().toJson(writer, customScalarAdapters,
        value.skuAvailabilities)
  }
}

// Adapter for ProductSizeAvailabilityQuery.SkuAvailability
public object SkuAvailability : Adapter<ProductSizeAvailabilityQuery.SkuAvailability> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "skuInfo"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductSizeAvailabilityQuery.SkuAvailability {
    var _skuInfo: ProductSizeAvailabilityQuery.SkuInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the skuInfo object so SkuInfo.fromJson can rewind it after reading
        // __typename.
        0 -> _skuInfo = SkuInfo.obj(
            true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // skuInfo is required, and a missing key fails at the !!.
    return ProductSizeAvailabilityQuery.SkuAvailability(skuInfo = _skuInfo!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizeAvailabilityQuery.SkuAvailability,
  ) {
    writer.name("skuInfo")
    // The buffered flag is passed when writing too, mirroring fromJson.
    SkuInfo.obj(true).toJson(writer, customScalarAdapters,
        value.skuInfo)
  }
}

// Adapter for ProductSizeAvailabilityQuery.SkuInfo
public object SkuInfo : Adapter<ProductSizeAvailabilityQuery.SkuInfo> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSizeAvailabilityQuery.SkuInfo {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restarts the buffered object so the fragment adapter reads it from the first field,
    // including any the loop passed over.
    reader.rewind()

    val _skuInfoElement =
        SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.fromJson(reader, customScalarAdapters)

    // The !! fails when the object had no __typename.
    return ProductSizeAvailabilityQuery.SkuInfo(__typename!!,
        _skuInfoElement)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSizeAvailabilityQuery.SkuInfo,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment adapter writes its fields into the same JSON object after __typename, so
    // skuInfo stays a single flat object.
    SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.toJson(writer, customScalarAdapters, value.skuInfoElement)
  }
}
}
