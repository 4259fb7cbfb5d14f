/*
 * Writes the transaction id query's single locale variable into an open JSON object, and parsing
 * variables throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.GetTransactionIdQuery

public object GetTransactionIdQuery_VariablesAdapter : Adapter<GetTransactionIdQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTransactionIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTransactionIdQuery,
  ) {
    // locale is not an Optional, so this key is written on every call, unlike the guarded
    // variables of the other queries.
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
