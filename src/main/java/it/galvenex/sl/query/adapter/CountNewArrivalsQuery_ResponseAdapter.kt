/*
 * Converts the response of CountNewArrivalsQuery between JSON and CountNewArrivalsQuery.Data.
 * Unlike the other count adapters here, it treats countNewArrivals as a required, non-null
 * integer, so a response without it fails during fromJson.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.CountNewArrivalsQuery

object CountNewArrivalsQuery_ResponseAdapter {
  object Data : Adapter<CountNewArrivalsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("countNewArrivals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountNewArrivalsQuery.Data {
      var countNewArrivals: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is the non-null integer adapter, so this field is not read through a
          // nullable wrapper.
          0 -> countNewArrivals = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If countNewArrivals never appears, the variable is still null and !! throws
      // NullPointerException. CountCustomerLooksQuery_ResponseAdapter instead keeps a missing
      // count as null.
      return CountNewArrivalsQuery.Data(
          countNewArrivals = countNewArrivals!!
      )
    }

    /**
     * Writes only the name and value, so the enclosing JSON object must already be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountNewArrivalsQuery.Data) {
      writer.name("countNewArrivals")
      IntAdapter.toJson(writer, customScalarAdapters, value.countNewArrivals)
    }
  }
}
