/*
 * Reads and writes the JSON response of GetNewInStoreSizesFilterItemsQuery. The outer Data adapter
 * handles getNewArrivalsFilterMap and passes the nested object to GetNewArrivalsFilterMap, which
 * reads its sizes list. Each adapter stores what selectName finds in a local and builds the model
 * once the loop ends. toJson writes the same shape back. The outer object must be present, while
 * sizes and its entries may be null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

import it.galvenex.sl.query.GetNewInStoreSizesFilterItemsQuery

object GetNewInStoreSizesFilterItemsQuery_ResponseAdapter {
  object Data : Adapter<GetNewInStoreSizesFilterItemsQuery.Data> {
    /**
     * Index 0 from selectName corresponds to this single name, which is what the 0 branch matches.
     */
    val RESPONSE_NAMES = listOf("getNewArrivalsFilterMap")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewInStoreSizesFilterItemsQuery.Data {
      var _getNewArrivalsFilterMap: GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap? = null

      // Reads fields until the reader reports no further known name
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles entering and leaving the nested JSON object, so
          // GetNewArrivalsFilterMap.fromJson sees only its own fields.
          0 -> _getNewArrivalsFilterMap = GetNewArrivalsFilterMap.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If getNewArrivalsFilterMap never appeared, the local is still null and the !! throws
      // NullPointerException, so the field is required.
      return GetNewInStoreSizesFilterItemsQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNewInStoreSizesFilterItemsQuery.Data
    ) {
      writer.name("getNewArrivalsFilterMap")
      GetNewArrivalsFilterMap.obj().toJson(
      writer, customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : Adapter<GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap> {
    val RESPONSE_NAMES = listOf("sizes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap {
      // Stays null when the sizes key is absent, giving sizes = null rather than an empty list.
      var _sizes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, ["M", null, "L"] becomes a three-entry list with a null middle entry, and
          // JSON null becomes a null list.
          0 -> _sizes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap(
        sizes = _sizes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap
    ) {
      writer.name("sizes")
      // Writing uses the same nullable list of nullable strings, so whatever was read is written
      // back in the same shape.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
