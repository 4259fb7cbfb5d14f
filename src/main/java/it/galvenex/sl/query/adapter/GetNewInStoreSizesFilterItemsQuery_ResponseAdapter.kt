package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.w

import it.galvenex.sl.query.GetNewInStoreSizesFilterItemsQuery

object GetNewInStoreSizesFilterItemsQuery_ResponseAdapter {
  object Data : b<GetNewInStoreSizesFilterItemsQuery.Data> {
    /**
     * Branch index 0 below corresponds to the first entry here; reordering this list changes which
     * branch handles which name.
     */
    val RESPONSE_NAMES = listOf("getNewArrivalsFilterMap")

    override fun fromJson(reader: f, customScalarAdapters: w): GetNewInStoreSizesFilterItemsQuery.Data {
      var _getNewArrivalsFilterMap: GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap? = null

      // Reads fields until the reader reports no further known name
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          // If the key appears twice, the later value replaces the earlier one.
          0 -> _getNewArrivalsFilterMap = d.d(GetNewArrivalsFilterMap).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking getNewArrivalsFilterMap ends the loop with the variable still null, and
      // !! then throws NullPointerException.
      return GetNewInStoreSizesFilterItemsQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      value: GetNewInStoreSizesFilterItemsQuery.Data
    ) {
      writer.i0("getNewArrivalsFilterMap")
      d.d(GetNewArrivalsFilterMap).toJson(
      writer, customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : b<GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap> {
    val RESPONSE_NAMES = listOf("sizes")

    override fun fromJson(reader: f, customScalarAdapters: w): GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap {
      var _sizes: List<String?>? = null

      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> _sizes = d.b(d.a(d.i)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Data, a missing sizes field is accepted and leaves sizes null.
      return GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap(
        sizes = _sizes
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      value: GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap
    ) {
      writer.i0("sizes")
      d.b(d.a(d.i)).toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
