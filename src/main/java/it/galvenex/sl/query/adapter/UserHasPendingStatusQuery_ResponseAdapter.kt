/*
 * Reads and writes the response of UserHasPendingStatusQuery, whose only field is the top-level
 * "hasPendingStatus" boolean. fromJson keeps that value null until the field is seen, so a missing
 * field and a JSON null both give a null flag. toJson always writes the field, and writes null
 * when the flag is unknown.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.UserHasPendingStatusQuery

/**
 * Adapters for the response of [it.galvenex.sl.query.UserHasPendingStatusQuery]
 */
object UserHasPendingStatusQuery_ResponseAdapter {
  object Data : Adapter<UserHasPendingStatusQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserHasPendingStatusQuery.Data {
      var _hasPendingStatus: Boolean? = null

      while (true) {
        // Index 0 is "hasPendingStatus"; any other result from selectName stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPendingStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserHasPendingStatusQuery.Data(
        hasPendingStatus = _hasPendingStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserHasPendingStatusQuery.Data,
    ) {
      writer.name("hasPendingStatus")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPendingStatus)
    }

    val RESPONSE_NAMES: List<String> = listOf("hasPendingStatus")
  }
}
