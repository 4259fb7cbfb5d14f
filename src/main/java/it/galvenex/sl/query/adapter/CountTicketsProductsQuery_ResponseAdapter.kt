/*
 * Reads and writes the response data of CountTicketsProductsQuery, a single integer
 * countTicketsProducts that, unlike the nullable counts in the other count queries here, is
 * non-null in Data.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CountTicketsProductsQuery

internal object CountTicketsProductsQuery_ResponseAdapter {
  object Data : Adapter<CountTicketsProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("countTicketsProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CountTicketsProductsQuery.Data {
      var _countTicketsProducts: Int? = null

      while (true) {
        // IntAdapter reads a plain Int, matching the non-null field of Data.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _countTicketsProducts = IntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the response has no countTicketsProducts field, the variable stays null and the !!
      // makes fromJson throw NullPointerException instead of building Data.
      return CountTicketsProductsQuery.Data(
        countTicketsProducts = _countTicketsProducts!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CountTicketsProductsQuery.Data,
    ) {
      writer.name("countTicketsProducts")
      IntAdapter.toJson(writer, customScalarAdapters, value.countTicketsProducts)
    }
  }
}
