/*
 * Serializes the chat new-arrivals query's variables into the JSON object sent with the request;
 * this adapter only writes, and reading throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetChatNewArrivalsQuery

object GetChatNewArrivalsQuery_VariablesAdapter : Adapter<GetChatNewArrivalsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery) {
    // storeCode is required and is always written first.
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // Optional variables are written only when present
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
