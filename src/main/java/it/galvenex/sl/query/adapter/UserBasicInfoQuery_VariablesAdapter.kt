/*
 * Writes the query's input variables to JSON, including a key only for variables set as
 * Optional.Present; reading variables back is refused.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import it.galvenex.sl.query.UserBasicInfoQuery
import it.galvenex.sl.type.DateTime

public object UserBasicInfoQuery_VariablesAdapter : Adapter<UserBasicInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBasicInfoQuery {
    // This adapter only writes variables, so reading them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserBasicInfoQuery,
  ) {
    // An Absent clientId leaves the key out entirely, while Present(null) writes an explicit null.
    if (value.clientId is Optional.Present) {
      writer.name("clientId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientId)
    }
    if (value.updateDate is Optional.Present) {
      writer.name("updateDate")
      // updateDate is written through the adapter that customScalarAdapters registers for
      // DateTime.type. The adapter is wrapped to accept null and to unwrap the Present value.
      customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.updateDate)
    }
  }
}
