/*
 * Converts the JSON response of NewInStoreColorsFiltersQuery into its Data model and back. Data
 * holds a single getNewArrivalsFilterMap object, handled by GetNewArrivalsFilterMap, whose one
 * field is a list of color strings. Both readers loop over selectName against their RESPONSE_NAMES
 * and stop at the first result that is not a listed index, and both writers emit the same keys.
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
import it.galvenex.sl.query.NewInStoreColorsFiltersQuery

public object NewInStoreColorsFiltersQuery_ResponseAdapter {
  public object Data : Adapter<NewInStoreColorsFiltersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getNewArrivalsFilterMap")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewInStoreColorsFiltersQuery.Data {
      var _getNewArrivalsFilterMap: NewInStoreColorsFiltersQuery.GetNewArrivalsFilterMap? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This object adapter is not wrapped in nullable(), unlike getNewArrivals in the
          // new-arrivals adapters, so the response has to provide an object here.
          0 -> _getNewArrivalsFilterMap = GetNewArrivalsFilterMap.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when getNewArrivalsFilterMap never appeared in the
      // response, which makes the field required.
      return NewInStoreColorsFiltersQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewInStoreColorsFiltersQuery.Data
    ) {
      writer.name("getNewArrivalsFilterMap")
      GetNewArrivalsFilterMap.obj().toJson(writer, customScalarAdapters,
          value.getNewArrivalsFilterMap)
    }
  }

  public object GetNewArrivalsFilterMap : Adapter<NewInStoreColorsFiltersQuery.GetNewArrivalsFilterMap> {
    public val RESPONSE_NAMES: List<String> = listOf("colors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewInStoreColorsFiltersQuery.GetNewArrivalsFilterMap {
      var _colors: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements may be null. For example, colors: ["red", null] yields
          // listOf("red", null), and colors: null yields null.
          0 -> _colors = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewInStoreColorsFiltersQuery.GetNewArrivalsFilterMap(
        colors = _colors
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewInStoreColorsFiltersQuery.GetNewArrivalsFilterMap
    ) {
      writer.name("colors")
      // Null elements are written back as JSON nulls inside the array, so a list read by fromJson
      // round-trips unchanged.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.colors)
    }
  }
}
