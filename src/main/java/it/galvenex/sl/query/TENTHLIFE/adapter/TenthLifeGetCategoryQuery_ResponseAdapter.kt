/*
 * Converts the JSON response of the TenthLife category query to and from its typed result objects.
 * The Data adapter reads the top-level response and hands its one field to
 * GetAddCertificateFormOptions, which delegates each element of its category list to Category. On
 * read, each adapter collects fields in any order and builds the result only after its loop ends.
 * On write, fields are emitted in a fixed order.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.TenthLifeGetCategoryQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
object TenthLifeGetCategoryQuery_ResponseAdapter {
  object Data : Adapter<TenthLifeGetCategoryQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TenthLifeGetCategoryQuery.Data {
      var _getAddCertificateFormOptions: TenthLifeGetCategoryQuery.GetAddCertificateFormOptions? = null
      while(true) {
        // selectName returns the position of the current field's name in RESPONSE_NAMES. Any other
        // result ends the loop, so the object is built from whatever fields were read before that
        // point.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _getAddCertificateFormOptions = GetAddCertificateFormOptions.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response lacks getAddCertificateFormOptions,
      // so this field is required.
      return TenthLifeGetCategoryQuery.Data(
        getAddCertificateFormOptions = _getAddCertificateFormOptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TenthLifeGetCategoryQuery.Data) {
      writer.name("getAddCertificateFormOptions")
      GetAddCertificateFormOptions.obj(false).toJson(writer, customScalarAdapters, value.getAddCertificateFormOptions)
    }

    val RESPONSE_NAMES: List<String> = listOf("getAddCertificateFormOptions")
  }

  object GetAddCertificateFormOptions : Adapter<TenthLifeGetCategoryQuery.GetAddCertificateFormOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TenthLifeGetCategoryQuery.GetAddCertificateFormOptions {
      var _category: List<TenthLifeGetCategoryQuery.Category?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Reads an array whose entries may each be JSON null and are kept as null elements. The
          // array itself is still required by the !! below.
          0 -> _category = Category.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TenthLifeGetCategoryQuery.GetAddCertificateFormOptions(
        category = _category!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TenthLifeGetCategoryQuery.GetAddCertificateFormOptions) {
      writer.name("category")
      Category.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.category)
    }

    val RESPONSE_NAMES: List<String> = listOf("category")
  }

  object Category : Adapter<TenthLifeGetCategoryQuery.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TenthLifeGetCategoryQuery.Category {
      var _name: String? = null
      var _label: String? = null
      while(true) {
        // The index follows the order of RESPONSE_NAMES: a "name" field gives 0 and a "label"
        // field gives 1.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required, so a category missing either field fails with a
      // NullPointerException instead of being skipped.
      return TenthLifeGetCategoryQuery.Category(
        name = _name!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TenthLifeGetCategoryQuery.Category) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Reordering this list changes which branch of the when above handles each field.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "label")
  }
}
