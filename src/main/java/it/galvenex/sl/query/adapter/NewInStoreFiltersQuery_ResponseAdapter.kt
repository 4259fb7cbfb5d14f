/*
 * Converts the JSON response of NewInStoreFiltersQuery to and from its Kotlin model in two layers.
 * Data reads the single top-level key and hands its object to GetNewArrivalsFilterMap through
 * obj(), which opens and closes the nested JSON object around the inner adapter. Because of that,
 * the inner methods see only name/value pairs. The nested adapter fills genders and colors, and
 * each is a list of strings that may itself be null or may hold null elements. Writing follows the
 * same path and order as reading.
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

import it.galvenex.sl.query.NewInStoreFiltersQuery

object NewInStoreFiltersQuery_ResponseAdapter {
  object Data : Adapter<NewInStoreFiltersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getNewArrivalsFilterMap")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreFiltersQuery.Data {
      var _getNewArrivalsFilterMap: NewInStoreFiltersQuery.GetNewArrivalsFilterMap? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns the position of the matched name in RESPONSE_NAMES, so index 0 here
          // must stay aligned with the list order; any other result ends the loop.
          0 -> _getNewArrivalsFilterMap = GetNewArrivalsFilterMap.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response that lacks the getNewArrivalsFilterMap key fail with a
      // NullPointerException instead of building Data.
      return NewInStoreFiltersQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreFiltersQuery.Data,
    ) {
      writer.name("getNewArrivalsFilterMap")
      GetNewArrivalsFilterMap.obj().toJson(writer,
          customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : Adapter<NewInStoreFiltersQuery.GetNewArrivalsFilterMap> {
    val RESPONSE_NAMES: List<String> = listOf("genders", "colors")
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NewInStoreFiltersQuery.GetNewArrivalsFilterMap {
      var _genders: List<String?>? = null
      var _colors: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys may come in either order, and a repeated key overwrites the earlier value. A key
          // that never appears leaves its field null.
          0 -> _genders = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _colors = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewInStoreFiltersQuery.GetNewArrivalsFilterMap(
        genders = _genders,
        colors = _colors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreFiltersQuery.GetNewArrivalsFilterMap,
    ) {
      writer.name("genders")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.genders)
      writer.name("colors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.colors)
    }
  }
}
