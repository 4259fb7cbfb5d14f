/*
 * Converts the GetSiebelCategoriesQuery response between JSON and its model through three nested
 * adapters: Data holds an optional config, Config holds a required list of product sizes, and
 * ProductSize holds two optional strings. Each fromJson loops over selectName matches, keeps the
 * last value when a key repeats, and builds the model once the object ends. Each toJson writes the
 * same keys in the same order. Nothing here rewinds, so children are wrapped with obj() and not
 * buffered.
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

import it.galvenex.sl.query.GetSiebelCategoriesQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetSiebelCategoriesQuery_ResponseAdapter {
  object Data : Adapter<GetSiebelCategoriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "config"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiebelCategoriesQuery.Data {
      var config: GetSiebelCategoriesQuery.Config? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // config may be missing or null; either way Data.config is null and parsing does not
          // fail.
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiebelCategoriesQuery.Data(
        config = config
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiebelCategoriesQuery.Data) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  object Config : Adapter<GetSiebelCategoriesQuery.Config> {
    val RESPONSE_NAMES: List<String> = listOf(
      "productSizes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiebelCategoriesQuery.Config {
      var productSizes: List<GetSiebelCategoriesQuery.ProductSize>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is required: productSizes!! below throws if the key never appeared, but an
          // empty list is accepted.
          0 -> productSizes = ProductSize.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiebelCategoriesQuery.Config(
        productSizes = productSizes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiebelCategoriesQuery.Config) {
      writer.name("productSizes")
      ProductSize.obj().list().toJson(writer, customScalarAdapters, value.productSizes)
    }
  }

  object ProductSize : Adapter<GetSiebelCategoriesQuery.ProductSize> {
    val RESPONSE_NAMES: List<String> = listOf(
      "productFunction",
      "siebelSizeType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiebelCategoriesQuery.ProductSize {
      var productFunction: String? = null
      var siebelSizeType: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both strings are nullable, so a ProductSize built from an empty object has two null
          // fields.
          0 -> productFunction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> siebelSizeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiebelCategoriesQuery.ProductSize(
        productFunction = productFunction,
        siebelSizeType = siebelSizeType
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiebelCategoriesQuery.ProductSize) {
      // Null values are written as explicit JSON nulls; they are not left out.
      writer.name("productFunction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productFunction)

      writer.name("siebelSizeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siebelSizeType)
    }
  }
}
