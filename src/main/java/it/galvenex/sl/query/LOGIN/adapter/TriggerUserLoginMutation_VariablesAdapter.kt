/*
 * Writes the mutation's variables as JSON: only deviceId is written, as a non-null string. Reading
 * variables is unsupported, because fromJson always throws IllegalStateException through error().
 */
package it.galvenex.sl.query.LOGIN.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.LOGIN.TriggerUserLoginMutation

public object TriggerUserLoginMutation_VariablesAdapter : Adapter<TriggerUserLoginMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TriggerUserLoginMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TriggerUserLoginMutation
  ) {
    // Like the response adapter, this writes a bare name/value pair, so the caller must open and
    // close the surrounding object.
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
  }
}
