/*
 * Maps the NewInStoreGendersFiltersQuery response between JSON and its Kotlin model, a trimmed
 * form of the filters response that holds only genders. Data reads the getNewArrivalsFilterMap key
 * and delegates to the nested adapter wrapped in obj(), which handles the braces of the inner
 * object. The nested adapter then reads just the genders list. toJson walks the same path from the
 * outer object inward.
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

import it.galvenex.sl.query.NewInStoreGendersFiltersQuery

object NewInStoreGendersFiltersQuery_ResponseAdapter {
  object Data : Adapter<NewInStoreGendersFiltersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getNewArrivalsFilterMap")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreGendersFiltersQuery.Data {
      var _getNewArrivalsFilterMap: NewInStoreGendersFiltersQuery.GetNewArrivalsFilterMap? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getNewArrivalsFilterMap =
              GetNewArrivalsFilterMap.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the loop ended without seeing getNewArrivalsFilterMap, the !! throws, so this key is
      // required while genders below is not.
      return NewInStoreGendersFiltersQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreGendersFiltersQuery.Data,
    ) {
      writer.name("getNewArrivalsFilterMap")
      GetNewArrivalsFilterMap.obj().toJson(writer,
          customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : Adapter<NewInStoreGendersFiltersQuery.GetNewArrivalsFilterMap> {
    val RESPONSE_NAMES: List<String> = listOf("genders")
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        NewInStoreGendersFiltersQuery.GetNewArrivalsFilterMap {
      var _genders: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole genders value be JSON null, and NullableStringAdapter lets
          // each element be null too, so ["a", null] reads as a two-item list whose second item is
          // null.
          0 -> _genders = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewInStoreGendersFiltersQuery.GetNewArrivalsFilterMap(
        genders = _genders
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreGendersFiltersQuery.GetNewArrivalsFilterMap,
    ) {
      // No braces are written here; the writer must already be inside the object that obj() opened
      // in Data.toJson.
      writer.name("genders")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.genders)
    }
  }
}
