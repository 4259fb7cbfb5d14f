/*
 * Writes the query's single updateDate variable to JSON and refuses to read variables back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional

import it.galvenex.sl.query.UserAboutMeInfoQuery
import it.galvenex.sl.type.DateTime

import java.util.Date

// Writes the operation's variables; only values that are present are serialized
object UserAboutMeInfoQuery_VariablesAdapter: Adapter<UserAboutMeInfoQuery> {
  /**
   * Variables only travel outward in a request, so reading them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAboutMeInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAboutMeInfoQuery) {
    // An Absent updateDate leaves the key out entirely. Present(null) writes the key with a JSON
    // null.
    if (value.updateDate is Optional.Present) {
      writer.name("updateDate")
      // optional() unwraps the Present value, nullable() allows a null inside it, and the
      // registered DateTime adapter writes the Date itself.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().optional().toJson(writer, customScalarAdapters, value.updateDate)
    }
  }
}
