/*
 * Parses and writes the response of ProductSizesQuery. The response is a nullable
 * productByStylecolor holding a required list of SKU availabilities, each with SKU info and
 * per-store availability counts. Each adapter object reads its fields with selectName against its
 * RESPONSE_NAMES, collects them in locals and builds the model, enforcing required fields with !!.
 * toJson emits the fields in the same order. SkuInfo reads __typename, then rewinds the reader and
 * lets the SkuInfoElement fragment adapter read the same object again. For that reason
 * SkuAvailability wraps SkuInfo with obj(true), which buffers the object so it can be rewound.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.ProductSizesQuery
import it.galvenex.sl.query.fragment.SkuInfoElementImpl_ResponseAdapter

public object ProductSizesQuery_ResponseAdapter {
  public object Data : Adapter<ProductSizesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("productByStylecolor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesQuery.Data {
      var productByStylecolor: ProductSizesQuery.ProductByStylecolor? = null
      // Reads until selectName gives no listed index. If the field never arrives,
      // productByStylecolor stays null, which the Data model accepts.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productByStylecolor =
              ProductByStylecolor.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSizesQuery.Data(
          productByStylecolor = productByStylecolor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesQuery.Data
    ) {
      writer.name("productByStylecolor")
      ProductByStylecolor.obj().nullable().toJson(writer, customScalarAdapters,
          value.productByStylecolor)
    }
  }

  public object ProductByStylecolor : Adapter<ProductSizesQuery.ProductByStylecolor> {
    public val RESPONSE_NAMES: List<String> = listOf("skuAvailabilities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesQuery.ProductByStylecolor {
      var skuAvailabilities: List<ProductSizesQuery.SkuAvailability>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> skuAvailabilities = SkuAvailability.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike productByStylecolor itself, this list is required. A response without
      // skuAvailabilities fails here with NullPointerException, while an empty JSON array gives an
      // empty list.
      return ProductSizesQuery.ProductByStylecolor(
          skuAvailabilities = skuAvailabilities!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesQuery.ProductByStylecolor
    ) {
      writer.name("skuAvailabilities")
      SkuAvailability.obj().list().toJson(writer, customScalarAdapters,
          value.skuAvailabilities)
    }
  }

  public object SkuAvailability : Adapter<ProductSizesQuery.SkuAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("skuInfo", "availabilities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesQuery.SkuAvailability {
      var skuInfo: ProductSizesQuery.SkuInfo? = null
      var availabilities: List<ProductSizesQuery.Availability>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole skuInfo object before SkuInfo.fromJson runs, and the
          // rewind inside that method depends on this buffering.
          0 -> skuInfo = SkuInfo.obj(true).fromJson(reader, customScalarAdapters)
          1 -> availabilities = Availability.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required. For example, a SKU entry that carries skuInfo but no
      // availabilities throws at the !! below.
      return ProductSizesQuery.SkuAvailability(
          skuInfo = skuInfo!!,
          availabilities = availabilities!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesQuery.SkuAvailability
    ) {
      writer.name("skuInfo")
      SkuInfo.obj(true).toJson(writer, customScalarAdapters, value.skuInfo)
      writer.name("availabilities")
      Availability.obj().list().toJson(writer, customScalarAdapters,
          value.availabilities)
    }
  }

  public object SkuInfo : Adapter<ProductSizesQuery.SkuInfo> {
    /**
     * Only __typename is read directly. The fragment adapter reads the object's other fields after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesQuery.SkuInfo {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      // The fragment adapter starts again at the object's first field and returns the fragment
      // model that SkuInfo keeps next to __typename.
      val skuInfoElement =
          SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.fromJson(reader, customScalarAdapters)
      // __typename is required, so a skuInfo object without it throws at !!.
      return ProductSizesQuery.SkuInfo(
        __typename = __typename!!,
        skuInfoElement = skuInfoElement
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesQuery.SkuInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same JSON object
      // right after __typename, mirroring how they were read.
      SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.toJson(writer, customScalarAdapters,
          value.skuInfoElement)
    }
  }

  public object Availability : Adapter<ProductSizesQuery.Availability> {
    /**
     * Index 0 is store and index 1 is availability, and the when branches below must keep this
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("store", "availability")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesQuery.Availability {
      var store: ProductSizesQuery.Store? = null
      var availability: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          // availability is read without a nullable wrapper, unlike store.
          1 -> availability = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // store may be null, so {"store": null, "availability": 3} gives Availability(store = null,
      // availability = 3). A missing availability throws at !!.
      return ProductSizesQuery.Availability(
          store = store,
          availability = availability!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesQuery.Availability
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
      writer.name("availability")
      IntAdapter.toJson(writer, customScalarAdapters, value.availability)
    }
  }

  public object Store : Adapter<ProductSizesQuery.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("jdacode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesQuery.Store {
      var jdacode: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // jdacode is required, so a store object without it fails with NullPointerException. A null
      // store is already handled one level up by nullable().
      return ProductSizesQuery.Store(
          jdacode = jdacode!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesQuery.Store
    ) {
      writer.name("jdacode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
    }
  }
}
