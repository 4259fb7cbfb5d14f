/*
 * Converts the JSON of a category grid template response into the nested types of
 * CategoryGridTemplateQuery, and writes them back out. Data reads the root object and passes the
 * categoryGridTemplate value to CategoryGridTemplate, which passes each item of views to View,
 * which in turn uses IconAsset and RepeatedPattern for its two lists. Each fromJson stores fields
 * in local nullable variables, chosen by their index in that adapter's own RESPONSE_NAMES, and
 * builds the value once the loop ends. Each toJson writes the same fields in the order of that
 * list. The adapters keep no state beyond those constant name lists.
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PLP.CategoryGridTemplateQuery
import it.galvenex.sl.type.HeaderType
import it.galvenex.sl.type.IconType
import it.galvenex.sl.type.adapter.HeaderType_ResponseAdapter
import it.galvenex.sl.type.adapter.IconType_ResponseAdapter

object CategoryGridTemplateQuery_ResponseAdapter {
  object Data : Adapter<CategoryGridTemplateQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryGridTemplateQuery.Data {
      var _categoryGridTemplate: CategoryGridTemplateQuery.CategoryGridTemplate? = null
      // Each listed field found in the object sets its variable. Any other result of selectName,
      // as when no listed field remains, falls to else and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), a JSON null here, or a missing key, leaves categoryGridTemplate
          // null in Data instead of failing.
          0 -> _categoryGridTemplate = CategoryGridTemplate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryGridTemplateQuery.Data(
        categoryGridTemplate = _categoryGridTemplate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryGridTemplateQuery.Data) {
      writer.name("categoryGridTemplate")
      CategoryGridTemplate.obj().nullable().toJson(writer, customScalarAdapters, value.categoryGridTemplate)
    }

    val RESPONSE_NAMES = listOf("categoryGridTemplate")
  }

  object CategoryGridTemplate : Adapter<CategoryGridTemplateQuery.CategoryGridTemplate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryGridTemplateQuery.CategoryGridTemplate {
      var _title: String? = null
      var _thumbnail: String? = null
      var _headerType: HeaderType? = null
      var _productsPerPage: Int? = null
      var _views: List<CategoryGridTemplateQuery.View>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _headerType = HeaderType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _productsPerPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Neither the views list nor each View in it is wrapped in nullable(), so a null there
          // is not read as null. A missing views key leaves _views null, and the !! below throws.
          4 -> _views = View.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title and views are required, and if either key never appeared its !! throws
      // NullPointerException. thumbnail, headerType and productsPerPage may stay null.
      return CategoryGridTemplateQuery.CategoryGridTemplate(
        title = _title!!,
        thumbnail = _thumbnail,
        headerType = _headerType,
        productsPerPage = _productsPerPage,
        views = _views!!
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES. Null fields are written as JSON null
     * rather than left out, so a value read by fromJson writes back with all five keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryGridTemplateQuery.CategoryGridTemplate) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("headerType")
      HeaderType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.headerType)
      writer.name("productsPerPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productsPerPage)
      writer.name("views")
      View.obj().list().toJson(writer, customScalarAdapters, value.views)
    }

    /**
     * A field's position here is the index its when branch in fromJson matches on. Reordering or
     * inserting names without renumbering those branches would store values in the wrong
     * variables.
     */
    val RESPONSE_NAMES = listOf("title", "thumbnail", "headerType", "productsPerPage", "views")
  }

  object View : Adapter<CategoryGridTemplateQuery.View> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryGridTemplateQuery.View {
      var _iconAsset: List<CategoryGridTemplateQuery.IconAsset?>? = null
      var _columns: Int? = null
      var _repeatedPatterns: List<CategoryGridTemplateQuery.RepeatedPattern>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null. For example, [null, {"url": "a"}] gives a
          // two-item list whose first item is null, and a JSON null gives iconAsset null.
          0 -> _iconAsset = IconAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _columns = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _repeatedPatterns = RepeatedPattern.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // columns and repeatedPatterns must have been present, or their !! throws. iconAsset may
      // stay null.
      return CategoryGridTemplateQuery.View(
        iconAsset = _iconAsset,
        columns = _columns!!,
        repeatedPatterns = _repeatedPatterns!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryGridTemplateQuery.View) {
      writer.name("iconAsset")
      IconAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.iconAsset)
      writer.name("columns")
      IntAdapter.toJson(writer, customScalarAdapters, value.columns)
      writer.name("repeatedPatterns")
      RepeatedPattern.obj().list().toJson(writer, customScalarAdapters, value.repeatedPatterns)
    }

    val RESPONSE_NAMES = listOf("iconAsset", "columns", "repeatedPatterns")
  }

  object IconAsset : Adapter<CategoryGridTemplateQuery.IconAsset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryGridTemplateQuery.IconAsset {
      var _url: String? = null
      var _type: IconType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = IconType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url and type are both optional, so an object with neither key still reads, with url null
      // and type null, and writes back both keys as null.
      return CategoryGridTemplateQuery.IconAsset(
        url = _url,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryGridTemplateQuery.IconAsset) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      IconType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES = listOf("url", "type")
  }

  object RepeatedPattern : Adapter<CategoryGridTemplateQuery.RepeatedPattern> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryGridTemplateQuery.RepeatedPattern {
      var _rows: Int? = null
      var _editorialNumber: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rows = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both numbers are read with the non-null IntAdapter, and the !! below throws if either
          // key is missing.
          1 -> _editorialNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryGridTemplateQuery.RepeatedPattern(
        rows = _rows!!,
        editorialNumber = _editorialNumber!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryGridTemplateQuery.RepeatedPattern) {
      writer.name("rows")
      IntAdapter.toJson(writer, customScalarAdapters, value.rows)
      writer.name("editorialNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.editorialNumber)
    }

    val RESPONSE_NAMES = listOf("rows", "editorialNumber")
  }
}
