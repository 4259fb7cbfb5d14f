/*
 * Serializes the variables of GetLiveStreamingUrlQuery by writing idContent as a string; reading
 * variables back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.GetLiveStreamingUrlQuery

object GetLiveStreamingUrlQuery_VariablesAdapter : Adapter<GetLiveStreamingUrlQuery> {
  /**
   * Always throws IllegalStateException, so this adapter can only write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveStreamingUrlQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits just the idContent pair, inside an object that the caller opens and closes.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLiveStreamingUrlQuery,
  ) {
    writer.name("idContent")
    StringAdapter.toJson(writer, customScalarAdapters, value.idContent)
  }
}
