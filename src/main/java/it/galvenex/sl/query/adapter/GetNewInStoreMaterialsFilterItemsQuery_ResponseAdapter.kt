/*
 * Reads and writes the JSON response of GetNewInStoreMaterialsFilterItemsQuery using two nested
 * adapters. Data reads the top-level getNewArrivalsFilterMap object and passes it to
 * GetNewArrivalsFilterMap, which reads the materials list inside it. Each adapter keeps its field
 * in a local while selectName walks the object, then builds the model class. The outer object is
 * required, but the materials list and its entries may be null.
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

import it.galvenex.sl.query.GetNewInStoreMaterialsFilterItemsQuery

object GetNewInStoreMaterialsFilterItemsQuery_ResponseAdapter {
  object Data : Adapter<GetNewInStoreMaterialsFilterItemsQuery.Data> {
    /**
     * selectName returns a position in this list, so the 0 branch below means
     * getNewArrivalsFilterMap.
     */
    val RESPONSE_NAMES = listOf("getNewArrivalsFilterMap")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewInStoreMaterialsFilterItemsQuery.Data {
      var _getNewArrivalsFilterMap: GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap? = null

      // Reads fields until the reader reports no further known name
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the reader enters and leaves the nested JSON object
          // around GetNewArrivalsFilterMap.fromJson.
          0 -> _getNewArrivalsFilterMap = GetNewArrivalsFilterMap.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes the field mandatory: if the response never held getNewArrivalsFilterMap, the
      // local is still null here and construction throws NullPointerException.
      return GetNewInStoreMaterialsFilterItemsQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNewInStoreMaterialsFilterItemsQuery.Data
    ) {
      writer.name("getNewArrivalsFilterMap")
      GetNewArrivalsFilterMap.obj().toJson(
      writer, customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : Adapter<GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap> {
    val RESPONSE_NAMES = listOf("materials")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap {
      // Starting at null means a response with no materials key yields materials = null, not an
      // empty list.
      var _materials: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Null is allowed at two levels: JSON null gives a null list, and ["wool", null] gives a
          // two-entry list whose second entry is null.
          0 -> _materials = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap(
        materials = _materials
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap
    ) {
      writer.name("materials")
      // The same adapter chain as the reader, so a null list is written back as JSON null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.materials)
    }
  }
}
