/*
 * Converts the JSON data object of the live-streaming URL query to and from
 * GetLiveStreamingUrlQuery.Data. It reads and writes its single field, getLivestreamingStateURL,
 * as a string.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.GetLiveStreamingUrlQuery

object GetLiveStreamingUrlQuery_ResponseAdapter {
  object Data : Adapter<GetLiveStreamingUrlQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getLivestreamingStateURL"
    )

    /**
     * Reads names until selectName no longer returns a listed index. A repeated key overwrites the
     * earlier value. A missing key leaves the local null, so the !! below throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveStreamingUrlQuery.Data {
      var _getLivestreamingStateURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getLivestreamingStateURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveStreamingUrlQuery.Data(
        getLivestreamingStateURL = _getLivestreamingStateURL!!
      )
    }

    /**
     * Writes only the name and value pair, so the caller must already have opened the enclosing
     * object and must close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveStreamingUrlQuery.Data,
    ) {
      writer.name("getLivestreamingStateURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.getLivestreamingStateURL)
    }
  }
}
