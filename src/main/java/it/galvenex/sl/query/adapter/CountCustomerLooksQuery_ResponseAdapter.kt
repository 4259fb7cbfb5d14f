/*
 * Converts the response of CountCustomerLooksQuery between JSON and CountCustomerLooksQuery.Data.
 * fromJson reads the single nullable integer field and toJson writes it back, so a missing or null
 * count becomes a null property rather than an error.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.CountCustomerLooksQuery

object CountCustomerLooksQuery_ResponseAdapter {
  object Data : Adapter<CountCustomerLooksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("countCustomerLooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountCustomerLooksQuery.Data {
      // Stays null if the field is absent, and NullableIntAdapter also turns a JSON null into
      // null.
      var countCustomerLooks: Int? = null

      // The loop ends at the first selectName result other than index 0. A repeated
      // countCustomerLooks keeps only its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countCustomerLooks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CountCustomerLooksQuery.Data(
          countCustomerLooks = countCustomerLooks
      )
    }

    /**
     * Writes only the name and value, so the enclosing JSON object must already be open. A null
     * count is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountCustomerLooksQuery.Data) {
      writer.name("countCustomerLooks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.countCustomerLooks)
    }
  }
}
