/*
 * Converts the JSON response of GetLoveWallSizesFilterItemsQuery to and from its Data model. Data
 * handles the top-level productFilterValues key and passes the nested object to
 * ProductFilterValues, which reads the sizes list. Every level is nullable, so a null or missing
 * object or list becomes null rather than an error.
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

import it.galvenex.sl.query.GetLoveWallSizesFilterItemsQuery

public object GetLoveWallSizesFilterItemsQuery_ResponseAdapter {
  public object Data : Adapter<GetLoveWallSizesFilterItemsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("productFilterValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLoveWallSizesFilterItemsQuery.Data {
      var productFilterValues: GetLoveWallSizesFilterItemsQuery.ProductFilterValues? = null
      // Each pass asks selectName for the next key. Index 0 stores productFilterValues and any
      // other result ends the loop, so the result stays null if the key never appeared.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productFilterValues = ProductFilterValues.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallSizesFilterItemsQuery.Data(
        productFilterValues = productFilterValues
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallSizesFilterItemsQuery.Data,
    ) {
      writer.name("productFilterValues")
      // Writes the key even when the value is null, mirroring the nullable read.
      ProductFilterValues.obj().nullable().toJson(writer, customScalarAdapters, value.productFilterValues)
    }
  }

  public object ProductFilterValues : Adapter<GetLoveWallSizesFilterItemsQuery.ProductFilterValues> {
    public val RESPONSE_NAMES: List<String> = listOf("sizes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLoveWallSizesFilterItemsQuery.ProductFilterValues {
      var sizes: List<String?>? = null
      // Same loop shape as Data.fromJson, with index 0 mapping to sizes in RESPONSE_NAMES.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example ["S", null, "M"] parses to three entries with the middle one null, since
          // NullableStringAdapter accepts null elements.
          0 -> sizes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallSizesFilterItemsQuery.ProductFilterValues(
        sizes = sizes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallSizesFilterItemsQuery.ProductFilterValues,
    ) {
      writer.name("sizes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
