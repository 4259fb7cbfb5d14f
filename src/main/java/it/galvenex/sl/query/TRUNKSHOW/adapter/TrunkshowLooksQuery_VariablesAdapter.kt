/*
 * Serializes the variables of a trunkshow looks query. toJson writes only the "eventCode" string
 * into an object the caller has opened. fromJson always throws IllegalStateException, so this
 * adapter can only serialize.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TRUNKSHOW.TrunkshowLooksQuery

public object TrunkshowLooksQuery_VariablesAdapter : Adapter<TrunkshowLooksQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrunkshowLooksQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrunkshowLooksQuery,
  ) {
    writer.name("eventCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
  }
}
