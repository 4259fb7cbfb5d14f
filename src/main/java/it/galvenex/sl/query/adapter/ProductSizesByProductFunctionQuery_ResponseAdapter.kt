/*
 * Reads and writes the response of ProductSizesByProductFunctionQuery with one adapter object per
 * nesting level. Data holds an optional config, Config holds a required list of product sizes, and
 * each ProductSize carries two nullable strings. Each fromJson matches field names against its
 * RESPONSE_NAMES, fills local variables and then builds the model. Each toJson writes the same
 * fields back in the same order. Nested objects and lists go through obj(), list() and nullable()
 * wrappers around these same adapters.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.ProductSizesByProductFunctionQuery

public object ProductSizesByProductFunctionQuery_ResponseAdapter {
  public object Data : Adapter<ProductSizesByProductFunctionQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("config")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSizesByProductFunctionQuery.Data {
      var config: ProductSizesByProductFunctionQuery.Config? = null
      // Loops until selectName yields anything other than a listed index. If the field never
      // appears, config keeps its null start value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here yields a null config instead of reaching Config.fromJson.
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSizesByProductFunctionQuery.Data(
          config = config
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesByProductFunctionQuery.Data
    ) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  public object Config : Adapter<ProductSizesByProductFunctionQuery.Config> {
    public val RESPONSE_NAMES: List<String> = listOf("productSizes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesByProductFunctionQuery.Config {
      var productSizes: List<ProductSizesByProductFunctionQuery.ProductSize>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productSizes = ProductSize.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // productSizes is required. If the response had no productSizes field, the variable is still
      // null and !! throws NullPointerException.
      return ProductSizesByProductFunctionQuery.Config(
          productSizes = productSizes!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesByProductFunctionQuery.Config
    ) {
      writer.name("productSizes")
      ProductSize.obj().list().toJson(writer, customScalarAdapters,
          value.productSizes)
    }
  }

  public object ProductSize : Adapter<ProductSizesByProductFunctionQuery.ProductSize> {
    /**
     * Index 0 maps to productFunction and index 1 maps to siebelSizeType in the when below, so
     * reordering this list swaps the two fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("productFunction", "siebelSizeType")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSizesByProductFunctionQuery.ProductSize {
      var productFunction: String? = null
      var siebelSizeType: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are nullable, so a missing or null value leaves the field null and the
          // object is still built.
          0 -> productFunction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> siebelSizeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSizesByProductFunctionQuery.ProductSize(
          productFunction = productFunction,
          siebelSizeType = siebelSizeType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSizesByProductFunctionQuery.ProductSize
    ) {
      writer.name("productFunction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productFunction)
      writer.name("siebelSizeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siebelSizeType)
    }
  }
}
