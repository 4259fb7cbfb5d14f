/*
 * Reads and writes the transaction id query's response, whose only field is the required
 * "getTransactionId" string.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.GetTransactionIdQuery

public object GetTransactionIdQuery_ResponseAdapter {
  public object Data : Adapter<GetTransactionIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getTransactionId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTransactionIdQuery.Data {
      var getTransactionId: String? = null
      // An unknown or exhausted name ends the loop, and a missing key leaves the local null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getTransactionId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing key into a NullPointerException, so Data is built only when the
      // string was read.
      return GetTransactionIdQuery.Data(
        getTransactionId = getTransactionId!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTransactionIdQuery.Data,
    ) {
      writer.name("getTransactionId")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.getTransactionId)
    }
  }
}
