package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.w

import it.galvenex.sl.query.GetNewInStoreMaterialsFilterItemsQuery

object GetNewInStoreMaterialsFilterItemsQuery_ResponseAdapter {
  object Data : b<GetNewInStoreMaterialsFilterItemsQuery.Data> {
    /**
     * The position in this list is the index the when branch matches, so 0 means
     * getNewArrivalsFilterMap; keep both in step when adding names.
     */
    val RESPONSE_NAMES = listOf("getNewArrivalsFilterMap")

    override fun fromJson(reader: f, customScalarAdapters: w): GetNewInStoreMaterialsFilterItemsQuery.Data {
      var _getNewArrivalsFilterMap: GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap? = null

      // Reads fields until the reader reports no further known name
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          0 -> _getNewArrivalsFilterMap = d.d(GetNewArrivalsFilterMap).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the loop ends without ever matching index 0, the !! throws NullPointerException instead
      // of returning Data.
      return GetNewInStoreMaterialsFilterItemsQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      value: GetNewInStoreMaterialsFilterItemsQuery.Data
    ) {
      writer.i0("getNewArrivalsFilterMap")
      d.d(GetNewArrivalsFilterMap).toJson(
      writer, customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : b<GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap> {
    val RESPONSE_NAMES = listOf("materials")

    override fun fromJson(reader: f, customScalarAdapters: w): GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap {
      var _materials: List<String?>? = null

      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> _materials = d.b(d.a(d.i)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a response without materials yields null rather than failing.
      return GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap(
        materials = _materials
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      value: GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap
    ) {
      writer.i0("materials")
      d.b(d.a(d.i)).toJson(writer, customScalarAdapters, value.materials)
    }
  }
}
