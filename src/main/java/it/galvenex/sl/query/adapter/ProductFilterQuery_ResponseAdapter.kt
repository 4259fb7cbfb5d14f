/*
 * Converts the JSON response of ProductFilterQuery into its model and back: Data wraps an optional
 * ProductFilterValues, whose seven fields are lists of filter values, one of them a list of
 * CatalogueSize key/value pairs. Every fromJson walks the keys of one JSON object by their index
 * in RESPONSE_NAMES and builds the model when no further wanted key remains. No field at any level
 * is required: a missing or null one stays null. toJson writes every field in list order, nulls
 * included, so a field missing on read comes back out as an explicit null.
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

import it.galvenex.sl.query.ProductFilterQuery

// Response adapters.
// Suppress warnings.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "INVISIBLE_REFERENCE")
object ProductFilterQuery_ResponseAdapter {
  // Response adapter for the root query type.
  object Data : Adapter<ProductFilterQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productFilterValues")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFilterQuery.Data {
      var productFilterValues: ProductFilterQuery.ProductFilterValues? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productFilterValues =
              ProductFilterValues.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductFilterQuery.Data(
          productFilterValues = productFilterValues
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFilterQuery.Data) {
      writer.name("productFilterValues")
      ProductFilterValues.obj().nullable().toJson(writer, customScalarAdapters, value.productFilterValues)
    }
  }

  object ProductFilterValues : Adapter<ProductFilterQuery.ProductFilterValues> {
    /**
     * The when branches in fromJson match on positions in this list, so inserting or reordering a
     * name must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "colors",
        "genders",
        "heelsHeights",
        "materials",
        "catalogueSizes",
        "metalFinishing",
        "macroCategoryIds"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFilterQuery.ProductFilterValues {
      // Each field starts null and stays null if its key never appears; a key given twice keeps
      // its last value.
      var colors: List<String?>? = null
      var genders: List<String?>? = null
      var heelsHeights: List<String?>? = null
      var materials: List<String?>? = null
      var catalogueSizes: List<ProductFilterQuery.CatalogueSize?>? = null
      var metalFinishing: List<String?>? = null
      var macroCategoryIds: List<String>? = null
      // Loops until selectName returns a value that matches no branch, which ends the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // These string lists allow null elements as well as a null list, so ["a", null] is kept
          // as a two-element list.
          0 -> colors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> genders = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> heelsHeights = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> materials = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null; for example, [null, {"key": "a"}] becomes
          // a list of null and CatalogueSize(key = "a", value = null).
          4 -> catalogueSizes = CatalogueSize.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> metalFinishing = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the other string lists, the elements go through StringAdapter, so a null
          // element is not accepted even though the list itself may be null.
          6 -> macroCategoryIds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductFilterQuery.ProductFilterValues(
          colors = colors,
          genders = genders,
          heelsHeights = heelsHeights,
          materials = materials,
          catalogueSizes = catalogueSizes,
          metalFinishing = metalFinishing,
          macroCategoryIds = macroCategoryIds
      )
    }

    /**
     * Every key is written even when its value is null, so the output always carries all seven
     * names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFilterQuery.ProductFilterValues) {
      writer.name("colors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("genders")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genders)
      writer.name("heelsHeights")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.heelsHeights)
      writer.name("materials")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.materials)
      writer.name("catalogueSizes")
      CatalogueSize.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.catalogueSizes)
      writer.name("metalFinishing")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.metalFinishing)
      writer.name("macroCategoryIds")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.macroCategoryIds)
    }
  }

  object CatalogueSize : Adapter<ProductFilterQuery.CatalogueSize> {
    val RESPONSE_NAMES: List<String> = listOf(
        "key",
        "value"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFilterQuery.CatalogueSize {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // key and value are both optional, so an empty object {} becomes CatalogueSize(null,
          // null).
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductFilterQuery.CatalogueSize(
          key = key,
          value = value
      )
    }

    /**
     * Both keys are written even when null, so {} read in comes back out as {"key": null, "value":
     * null}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFilterQuery.CatalogueSize) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
