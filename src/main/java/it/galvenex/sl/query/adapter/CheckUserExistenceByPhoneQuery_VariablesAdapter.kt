/*
 * Serializes the transactionId, phonePrefix and phoneNumber variables of
 * CheckUserExistenceByPhoneQuery, and throws on any attempt to deserialize them.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CheckUserExistenceByPhoneQuery

public object CheckUserExistenceByPhoneQuery_VariablesAdapter : Adapter<CheckUserExistenceByPhoneQuery> {
  /**
   * Reading variables is not supported, so fromJson throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUserExistenceByPhoneQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckUserExistenceByPhoneQuery
  ) {
    // Each pair is a name followed by its value, written through the non-null StringAdapter. The
    // prefix and number are sent as separate strings, in this fixed order.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    writer.name("phonePrefix")
    StringAdapter.toJson(writer, customScalarAdapters, value.phonePrefix)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
