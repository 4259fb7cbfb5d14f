/*
 * Maps the LoveWallGendersFiltersQuery response between JSON and model objects. Data holds an
 * optional productFilterValues object, and ProductFilterValues holds the genders list. Reading
 * walks down from Data into the nested adapter, and writing emits the same two levels.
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
import it.galvenex.sl.query.LoveWallGendersFiltersQuery

object LoveWallGendersFiltersQuery_ResponseAdapter {
  object Data : Adapter<LoveWallGendersFiltersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallGendersFiltersQuery.Data {
      var _productFilterValues: LoveWallGendersFiltersQuery.ProductFilterValues? = null
      loop@ while (true) {
        // Only index 0, productFilterValues, is handled; once selectName yields anything else, the
        // loop stops and the object is built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets productFilterValues: null produce a Data with a null field instead of
          // failing in the nested adapter.
          0 -> _productFilterValues = ProductFilterValues.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoveWallGendersFiltersQuery.Data(_productFilterValues)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoveWallGendersFiltersQuery.Data
    ) {
      writer.name("productFilterValues")
      ProductFilterValues.obj().nullable().toJson(writer, customScalarAdapters, value.productFilterValues)
    }

    val RESPONSE_NAMES: List<String> = listOf("productFilterValues")
  }

  object ProductFilterValues : Adapter<LoveWallGendersFiltersQuery.ProductFilterValues> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoveWallGendersFiltersQuery.ProductFilterValues {
      var _genders: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Genders come back as a nullable list of nullable strings, so ["f", null] reads as two
          // entries with the second null.
          0 -> _genders = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoveWallGendersFiltersQuery.ProductFilterValues(_genders)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoveWallGendersFiltersQuery.ProductFilterValues
    ) {
      writer.name("genders")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genders)
    }

    /**
     * fromJson matches these keys by index, so this list and the when branches must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("genders")
  }
}
