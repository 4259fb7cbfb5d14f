/*
 * Parses and writes the response of a category listing query. Data requires the categoryListing
 * array and hands each element to CategoryListing through obj().list(), so every element is read
 * as an object and none may be JSON null. CategoryListing maps seven fields by their position in
 * RESPONSE_NAMES. All seven are nullable, so a category with missing fields still parses.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.CatalogueCategoriesQuery

object CatalogueCategoriesQuery_ResponseAdapter {
  object Data : Adapter<CatalogueCategoriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("categoryListing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogueCategoriesQuery.Data {
      var _categoryListing: List<CatalogueCategoriesQuery.CategoryListing>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter builds elements in array order, and an empty array gives an empty
          // list.
          0 -> _categoryListing = CategoryListing.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If categoryListing never arrived, !! throws a NullPointerException, because Data declares
      // the list as required.
      return CatalogueCategoriesQuery.Data(
        categoryListing = _categoryListing!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CatalogueCategoriesQuery.Data,
    ) {
      writer.name("categoryListing")
      CategoryListing.obj().list().toJson(writer, customScalarAdapters, `value`.categoryListing)
    }
  }

  object CategoryListing : Adapter<CatalogueCategoriesQuery.CategoryListing> {
    /**
     * The positions in this list are the branch numbers used in fromJson, so adding or reordering
     * a name requires renumbering the when below to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "categoryId",
      "displayName",
      "hasSonCategories",
      "level",
      "path",
      "parentCategoryId",
      "sortingRank"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogueCategoriesQuery.CategoryListing {
      var _categoryId: String? = null
      var _displayName: String? = null
      var _hasSonCategories: Boolean? = null
      var _level: Int? = null
      var _path: String? = null
      var _parentCategoryId: String? = null
      var _sortingRank: Int? = null
      while (true) {
        // Example: for a JSON object with level, then categoryId, selectName first returns 3 and
        // stores level, then returns 0 and stores categoryId; the other five stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _hasSonCategories = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _parentCategoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _sortingRank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked for presence, so a category object with no known keys yields an
      // instance whose seven properties are all null.
      return CatalogueCategoriesQuery.CategoryListing(
        categoryId = _categoryId,
        displayName = _displayName,
        hasSonCategories = _hasSonCategories,
        level = _level,
        path = _path,
        parentCategoryId = _parentCategoryId,
        sortingRank = _sortingRank
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CatalogueCategoriesQuery.CategoryListing,
    ) {
      // Writes all seven keys in declaration order and emits JSON null for absent values rather
      // than omitting the key.
      writer.name("categoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.categoryId)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.displayName)
      writer.name("hasSonCategories")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.hasSonCategories)
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.level)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.path)
      writer.name("parentCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.parentCategoryId)
      writer.name("sortingRank")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.sortingRank)
    }
  }
}
