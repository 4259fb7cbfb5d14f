/*
 * Converts the response of CountLoveWallQuery between JSON and CountLoveWallQuery.Data. It reads
 * and writes one nullable integer, countLoveWallContents, so a missing or null value becomes a
 * null property instead of raising an error.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.CountLoveWallQuery

object CountLoveWallQuery_ResponseAdapter {
  object Data : Adapter<CountLoveWallQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("countLoveWallContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountLoveWallQuery.Data {
      // Stays null if the field is absent, and NullableIntAdapter also turns a JSON null into
      // null.
      var countLoveWallContents: Int? = null

      // The loop ends at the first selectName result other than index 0. A repeated field keeps
      // only its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countLoveWallContents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CountLoveWallQuery.Data(
          countLoveWallContents = countLoveWallContents
      )
    }

    /**
     * Writes only the name and value, so the enclosing JSON object must already be open. A null
     * count becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountLoveWallQuery.Data) {
      writer.name("countLoveWallContents")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.countLoveWallContents)
    }
  }
}
