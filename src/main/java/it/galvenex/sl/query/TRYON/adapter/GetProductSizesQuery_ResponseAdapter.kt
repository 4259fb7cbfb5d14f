/*
 * Converts the GetProductSizes response between JSON and the nested data classes, with one adapter
 * object per level. Data reads productByStylecolorV2 through ProductByStylecolorV2, which reads
 * skusInventory as a list of SkusInventory. Each fromJson loops on selectName against its
 * RESPONSE_NAMES, stores the value for the matched index and stops on any other result, then
 * builds the class from what it collected. Each toJson writes the same keys back in a fixed order.
 * Nested levels are wrapped with obj(), so these adapters only handle the fields inside an object.
 */
package it.galvenex.sl.query.TRYON.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRYON.GetProductSizesQuery

object GetProductSizesQuery_ResponseAdapter {
  object Data : Adapter<GetProductSizesQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay
     * aligned with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("productByStylecolorV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.Data {
      var _productByStylecolorV2: GetProductSizesQuery.ProductByStylecolorV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null for the product into a null property instead of passing
          // it to the object adapter.
          0 -> _productByStylecolorV2 =
              ProductByStylecolorV2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProductSizesQuery.Data(
        productByStylecolorV2 = _productByStylecolorV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProductSizesQuery.Data
    ) {
      writer.name("productByStylecolorV2")
      ProductByStylecolorV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.productByStylecolorV2)
    }
  }

  object ProductByStylecolorV2 : Adapter<GetProductSizesQuery.ProductByStylecolorV2> {
    val RESPONSE_NAMES: List<String> = listOf("skusInventory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.ProductByStylecolorV2 {
      // Stays null both when the key is missing and when the server sends null; the two cases
      // cannot be told apart afterwards.
      var _skusInventory: List<GetProductSizesQuery.SkusInventory>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With list().nullable(), a null list stays null, and otherwise every element is read as
          // a SkusInventory object. The elements themselves are not nullable.
          0 -> _skusInventory =
              SkusInventory.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductSizesQuery.ProductByStylecolorV2(
        skusInventory = _skusInventory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProductSizesQuery.ProductByStylecolorV2
    ) {
      writer.name("skusInventory")
      SkusInventory.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.skusInventory)
    }
  }

  object SkusInventory : Adapter<GetProductSizesQuery.SkusInventory> {
    val RESPONSE_NAMES: List<String> = listOf("sku", "size", "isAvailable",
        "isPreferredSize", "localizedSize")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.SkusInventory {
      // All five start as null so that a missing key can be detected; the required ones are then
      // forced with !! when the row is built.
      var _sku: String? = null
      var _size: String? = null
      var _isAvailable: Boolean? = null
      var _isPreferredSize: Boolean? = null
      var _localizedSize: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isPreferredSize = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _localizedSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If sku, size, isAvailable or isPreferredSize never appeared, the !! throws a
      // NullPointerException and the whole response fails to parse. A missing localizedSize just
      // stays null.
      return GetProductSizesQuery.SkusInventory(
        sku = _sku!!,
        size = _size!!,
        isAvailable = _isAvailable!!,
        isPreferredSize = _isPreferredSize!!,
        localizedSize = _localizedSize
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProductSizesQuery.SkusInventory
    ) {
      // All five keys are written every time, with localizedSize written as a JSON null when
      // absent, so the output always has the same shape as a full response.
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("isPreferredSize")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredSize)
      writer.name("localizedSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedSize)
    }
  }
}
