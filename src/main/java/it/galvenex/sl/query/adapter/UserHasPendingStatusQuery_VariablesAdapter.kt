/*
 * Writes the email and locale variables of UserHasPendingStatusQuery into a JSON object the caller
 * has already opened; reading them back throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UserHasPendingStatusQuery

/**
 * Writes the variables of [it.galvenex.sl.query.UserHasPendingStatusQuery]
 */
object UserHasPendingStatusQuery_VariablesAdapter : Adapter<UserHasPendingStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserHasPendingStatusQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserHasPendingStatusQuery,
  ) {
    // Both variables are written unconditionally with the non-null StringAdapter, with no Optional
    // check.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
