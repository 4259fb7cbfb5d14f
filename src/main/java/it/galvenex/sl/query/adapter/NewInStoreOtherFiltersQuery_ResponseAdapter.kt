/*
 * Reads and writes the NewInStoreOtherFiltersQuery response, whose filter map carries colors,
 * macro category ids, materials and catalogue sizes. Data unwraps the top-level key and passes its
 * object to GetNewArrivalsFilterMap, which in turn hands each array entry to CatalogueSize. Every
 * nested object goes through obj(), which opens and closes the braces so that the inner adapters
 * deal only with fields. The adapters share no state, and each toJson writes its fields in the
 * order of its RESPONSE_NAMES.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.NewInStoreOtherFiltersQuery

object NewInStoreOtherFiltersQuery_ResponseAdapter {
  object Data : Adapter<NewInStoreOtherFiltersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getNewArrivalsFilterMap")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreOtherFiltersQuery.Data {
      var _getNewArrivalsFilterMap: NewInStoreOtherFiltersQuery.GetNewArrivalsFilterMap? = null
      while (true) {
        // Only index 0 is expected here; any other selectName result ends the loop, and a missing
        // key then fails at the !! below.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getNewArrivalsFilterMap =
              GetNewArrivalsFilterMap.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewInStoreOtherFiltersQuery.Data(
        getNewArrivalsFilterMap = _getNewArrivalsFilterMap!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreOtherFiltersQuery.Data,
    ) {
      writer.name("getNewArrivalsFilterMap")
      GetNewArrivalsFilterMap.obj().toJson(writer,
          customScalarAdapters, value.getNewArrivalsFilterMap)
    }
  }

  object GetNewArrivalsFilterMap : Adapter<NewInStoreOtherFiltersQuery.GetNewArrivalsFilterMap> {
    /**
     * The order of this list fixes the indexes used in the when branches of fromJson, so inserting
     * or moving a name requires renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("colors", "macroCategoryIds", "materials", "catalogueSizes")
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        NewInStoreOtherFiltersQuery.GetNewArrivalsFilterMap {
      var _colors: List<String?>? = null
      // Unlike the other lists, the ids use StringAdapter, so a null element inside the array
      // makes the read fail, although the array as a whole may still be null.
      var _macroCategoryIds: List<String>? = null
      var _materials: List<String?>? = null
      var _catalogueSizes: List<NewInStoreOtherFiltersQuery.CatalogueSize?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _colors = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _macroCategoryIds = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _materials = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // The adapters compose from the inside out: obj() reads one size object, nullable()
          // permits a null entry, list() reads the array, and the outer nullable() permits a null
          // array. So [{"key":"k","value":"v"}, null] gives one CatalogueSize and one null.
          3 -> _catalogueSizes = CatalogueSize.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewInStoreOtherFiltersQuery.GetNewArrivalsFilterMap(
        colors = _colors,
        macroCategoryIds = _macroCategoryIds,
        materials = _materials,
        catalogueSizes = _catalogueSizes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreOtherFiltersQuery.GetNewArrivalsFilterMap,
    ) {
      writer.name("colors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.colors)
      writer.name("macroCategoryIds")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.macroCategoryIds)
      writer.name("materials")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.materials)
      writer.name("catalogueSizes")
      // The same wrapper chain as in fromJson is used here so that null entries and a null array
      // are written as JSON null.
      CatalogueSize.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.catalogueSizes)
    }
  }

  object CatalogueSize : Adapter<NewInStoreOtherFiltersQuery.CatalogueSize> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreOtherFiltersQuery.CatalogueSize {
      // Both key and value are optional; a size object with neither field still produces a
      // CatalogueSize holding two nulls.
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewInStoreOtherFiltersQuery.CatalogueSize(
        key = _key,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewInStoreOtherFiltersQuery.CatalogueSize,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.value)
    }
  }
}
