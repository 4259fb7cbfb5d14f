/*
 * Converts the PriceElement fragment to and from JSON, reading and writing only its currency and
 * value fields. Neither method opens or closes the JSON object, so the caller must already be
 * positioned inside it.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PriceElementImpl_ResponseAdapter {
  internal object PriceElement :
      Adapter<it.galvenex.sl.query.fragment.PriceElement> {
    /**
     * The order matters because selectName returns an index into this list, so 0 means currency
     * and 1 means value.
     */
    val RESPONSE_NAMES = listOf<String>("currency", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PriceElement {
      var currency:String? = null
      var value:Double? = null

      // Fields may arrive in any order, and any result other than 0 or 1 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If either field never appeared in the JSON, its variable is still null and `!!` throws a
      // NullPointerException.
      return it.galvenex.sl.query.fragment.PriceElement(
          currency = currency!!,
          value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.PriceElement
    ) {
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)

      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
