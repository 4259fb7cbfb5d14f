/*
 * Converts the JSON response of GetLoveWallMaterialsFilterItemsQuery to and from its Data model.
 * Data reads the productFilterValues object and hands its body to ProductFilterValues, which reads
 * the materials list of nullable strings. Both levels are nullable, so a missing or null object or
 * list yields null instead of an error.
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

import it.galvenex.sl.query.GetLoveWallMaterialsFilterItemsQuery

public object GetLoveWallMaterialsFilterItemsQuery_ResponseAdapter {
  public object Data : Adapter<GetLoveWallMaterialsFilterItemsQuery.Data> {
    /**
     * The positions in this list match the when branches in fromJson, so selectName returning 0
     * means productFilterValues.
     */
    public val RESPONSE_NAMES: List<String> = listOf("productFilterValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLoveWallMaterialsFilterItemsQuery.Data {
      var productFilterValues: GetLoveWallMaterialsFilterItemsQuery.ProductFilterValues? = null
      // Loops until selectName returns something other than index 0; a field absent from the
      // response leaves productFilterValues at null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps ProductFilterValues so the nested JSON object is opened and closed around
          // its field loop.
          0 -> productFilterValues = ProductFilterValues.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallMaterialsFilterItemsQuery.Data(
        productFilterValues = productFilterValues
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallMaterialsFilterItemsQuery.Data,
    ) {
      writer.name("productFilterValues")
      // The key is always written, with an explicit null when value.productFilterValues is null.
      ProductFilterValues.obj().nullable().toJson(writer, customScalarAdapters, value.productFilterValues)
    }
  }

  public object ProductFilterValues : Adapter<GetLoveWallMaterialsFilterItemsQuery.ProductFilterValues>
      {
    public val RESPONSE_NAMES: List<String> = listOf("materials")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLoveWallMaterialsFilterItemsQuery.ProductFilterValues {
      var materials: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Element strings may themselves be null, so ["cotton", null] parses to a list of two
          // entries.
          0 -> materials = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoveWallMaterialsFilterItemsQuery.ProductFilterValues(
        materials = materials
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoveWallMaterialsFilterItemsQuery.ProductFilterValues,
    ) {
      writer.name("materials")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.materials)
    }
  }
}
