/*
 * Converts the LoveWallColorsFiltersQuery response between JSON and its Data model. Data.fromJson
 * reads the productFilterValues object and hands its body to ProductFilterValues, which reads the
 * colors list. Each toJson writes the same two levels back out.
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
import it.galvenex.sl.query.LoveWallColorsFiltersQuery

object LoveWallColorsFiltersQuery_ResponseAdapter {
  object Data : Adapter<LoveWallColorsFiltersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallColorsFiltersQuery.Data {
      var _productFilterValues: LoveWallColorsFiltersQuery.ProductFilterValues? = null
      // Each pass asks selectName for the next key listed in RESPONSE_NAMES; any result other than
      // 0 ends the loop, and a key that is never seen leaves its field null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes ProductFilterValues open and close the nested JSON object, and nullable()
          // turns a JSON null into a null field.
          0 -> _productFilterValues = ProductFilterValues.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoveWallColorsFiltersQuery.Data(_productFilterValues)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoveWallColorsFiltersQuery.Data
    ) {
      writer.name("productFilterValues")
      ProductFilterValues.obj().nullable().toJson(writer, customScalarAdapters, value.productFilterValues)
    }

    val RESPONSE_NAMES: List<String> = listOf("productFilterValues")
  }

  object ProductFilterValues : Adapter<LoveWallColorsFiltersQuery.ProductFilterValues> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallColorsFiltersQuery.ProductFilterValues {
      var _colors: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null: ["red", null] gives two items with the
          // second null, while colors: null gives a null list.
          0 -> _colors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoveWallColorsFiltersQuery.ProductFilterValues(_colors)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoveWallColorsFiltersQuery.ProductFilterValues
    ) {
      writer.name("colors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.colors)
    }

    val RESPONSE_NAMES: List<String> = listOf("colors")
  }
}
