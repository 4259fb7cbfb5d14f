/*
 * Writes the transactionId, email and country variables of CheckUserExistenceByEmailQuery, and
 * does not support reading them.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CheckUserExistenceByEmailQuery

public object CheckUserExistenceByEmailQuery_VariablesAdapter : Adapter<CheckUserExistenceByEmailQuery> {
  /**
   * Every call throws IllegalStateException, because this adapter is for writing only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUserExistenceByEmailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckUserExistenceByEmailQuery
  ) {
    // All three values are required strings, written in this order through StringAdapter. The
    // caller opens and closes the enclosing object.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
