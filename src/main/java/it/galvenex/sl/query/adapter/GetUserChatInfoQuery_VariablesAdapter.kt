/*
 * Writes the chat info query's two optional variables into an open JSON object, and reading throws
 * IllegalStateException. Each key appears only when its Optional is Present.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetUserChatInfoQuery
import it.galvenex.sl.type.DateTime

public object GetUserChatInfoQuery_VariablesAdapter : Adapter<GetUserChatInfoQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserChatInfoQuery,
  ) {
    if (value.clientId is Optional.Present) {
      writer.name("clientId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientId)
    }

    if (value.updateDate is Optional.Present) {
      writer.name("updateDate")
      // updateDate is serialized through the adapter that customScalarAdapters holds for the
      // DateTime scalar type, so its JSON form depends on that registration.
      customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.updateDate)
    }
  }
}
