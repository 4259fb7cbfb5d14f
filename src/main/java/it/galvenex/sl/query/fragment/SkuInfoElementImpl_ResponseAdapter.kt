/*
 * Converts the SkuInfoElement fragment between JSON and its data class. fromJson collects sku,
 * size and alternativeSize in any order and requires the first two, while toJson writes all three
 * in a fixed order.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SkuInfoElementImpl_ResponseAdapter {

  object SkuInfoElement : Adapter<it.galvenex.sl.query.fragment.SkuInfoElement> {
    private val RESPONSE_NAMES: List<String> = listOf("sku", "size", "alternativeSize")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.SkuInfoElement {
      var _sku: String? = null
      var _size: String? = null
      var _alternativeSize: String? = null

      // Keys may arrive in any order; the index from selectName picks the branch, and any other
      // result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _alternativeSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If sku or size never arrived, !! throws: {"sku":"A1"} fails on size, while a missing
      // alternativeSize simply stays null.
      return it.galvenex.sl.query.fragment.SkuInfoElement(
        sku = _sku!!,
        size = _size!!,
        alternativeSize = _alternativeSize
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.SkuInfoElement
    ) {
      // Keys go into an object opened by the caller, because this method never begins or ends one
      // itself.
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("alternativeSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeSize)
    }
  }
}
