/*
 * Writes the variables of CheckUserStatusQuery as JSON, emitting a single email key with the
 * query's string, into an object the caller opens and closes. Reading variables back is not
 * supported: fromJson always throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.CheckUserStatusQuery

/**
 * Used by [CheckUserStatusQuery] to serialize and deserialize JSON data
 */
object CheckUserStatusQuery_VariablesAdapter : Adapter<CheckUserStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUserStatusQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckUserStatusQuery) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
