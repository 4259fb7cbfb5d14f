/*
 * Converts the product-filters response JSON into the nested GetProductFiltersQuery models and
 * back, with one adapter object per level. Data holds GetProductFilters, which holds a list of
 * Filter, and each Filter holds a list of Option. Each fromJson keeps one local per field and
 * fills it while reader.selectName matches a name in RESPONSE_NAMES. It then builds the model,
 * applying !! to the required fields. Each toJson writes every field, nulls included, in
 * RESPONSE_NAMES order, and child levels go through obj() so each runs inside its own JSON object.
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

import it.galvenex.sl.query.PLP.GetProductFiltersQuery

object GetProductFiltersQuery_ResponseAdapter {
  object Data : Adapter<it.galvenex.sl.query.PLP.GetProductFiltersQuery.Data> {
    /**
     * The position of each name in this list is the branch number in fromJson, so reordering or
     * inserting a name means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("getProductFilters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.GetProductFiltersQuery.Data {
      var getProductFilters: GetProductFiltersQuery.GetProductFilters? = null
      // selectName gives the list index of the next matching name; any result without its own
      // branch goes to else and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getProductFilters =
              GetProductFilters.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getProductFilters is nullable in the model, so a missing key or a JSON null gives Data
      // with a null field instead of an exception.
      return GetProductFiltersQuery.Data(
        getProductFilters = getProductFilters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.GetProductFiltersQuery.Data
    ) {
      // The key is written even when the value is null.
      writer.name("getProductFilters")
      GetProductFilters.obj().nullable().toJson(writer, customScalarAdapters,
          value.getProductFilters)
    }
  }

  object GetProductFilters :
      Adapter<it.galvenex.sl.query.PLP.GetProductFiltersQuery.GetProductFilters> {
    val RESPONSE_NAMES: List<String> = listOf("productCount", "filters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.GetProductFiltersQuery.GetProductFilters {
      var productCount: Int? = null
      // The list itself is required, but its elements may be null, so input such as [{...}, null]
      // reads into this shape through Filter.obj().nullable().list().
      var filters: List<GetProductFiltersQuery.Filter?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> filters = Filter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If productCount or filters never appeared, its local is still null and !! throws
      // NullPointerException, which makes both keys required.
      return GetProductFiltersQuery.GetProductFilters(
        productCount = productCount!!,
        filters = filters!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.GetProductFiltersQuery.GetProductFilters
    ) {
      writer.name("productCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.productCount)
      writer.name("filters")
      Filter.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.filters)
    }
  }

  object Filter : Adapter<it.galvenex.sl.query.PLP.GetProductFiltersQuery.Filter> {
    /**
     * Indices 0 to 4 map to id, attributeId, filterName, position and options in the when below;
     * only id and options are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "attributeId", "filterName", "position",
        "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.GetProductFiltersQuery.Filter {
      var id: String? = null
      var attributeId: String? = null
      var filterName: String? = null
      var position: Int? = null
      var options: List<GetProductFiltersQuery.Option?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // attributeId, filterName and position use nullable adapters, so a JSON null or an
          // absent key leaves each of them null in the Filter.
          1 -> attributeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> filterName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> options = Option.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! and options!! throw when their key was absent, while the other three fields pass
      // through as null.
      return GetProductFiltersQuery.Filter(
        id = id!!,
        attributeId = attributeId,
        filterName = filterName,
        position = position,
        options = options!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.GetProductFiltersQuery.Filter
    ) {
      // fromJson matches by name, so changing the order of these writes changes only the key order
      // of the output.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("attributeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeId)
      writer.name("filterName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.filterName)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("options")
      Option.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.options)
    }
  }

  object Option : Adapter<it.galvenex.sl.query.PLP.GetProductFiltersQuery.Option> {
    /**
     * Option follows the Filter pattern: id is required, while optionName, presentationId,
     * position and productCount may each be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "optionName", "presentationId",
        "position", "productCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.GetProductFiltersQuery.Option {
      var id: String? = null
      var optionName: String? = null
      var presentationId: String? = null
      var position: Int? = null
      var productCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> optionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> presentationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> productCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"id":"a","position":2} yields Option(id = "a", optionName = null,
      // presentationId = null, position = 2, productCount = null).
      return GetProductFiltersQuery.Option(
        id = id!!,
        optionName = optionName,
        presentationId = presentationId,
        position = position,
        productCount = productCount
      )
    }

    /**
     * All five keys are written, and null fields come out as JSON null instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.GetProductFiltersQuery.Option
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("optionName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionName)
      writer.name("presentationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentationId)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("productCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productCount)
    }
  }
}
