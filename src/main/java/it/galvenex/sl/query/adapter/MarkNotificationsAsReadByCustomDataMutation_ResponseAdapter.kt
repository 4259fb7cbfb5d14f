/*
 * Converts the markNotificationsAsReadByCustomData mutation response to and from its Data model.
 * Data reads the single nullable result object. MarkNotificationsAsReadByCustomData reads that
 * object twice: once for __typename, then again from its start through
 * UserElementImpl_ResponseAdapter for the UserElement fragment fields. On writing, both parts go
 * into the same JSON object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.MarkNotificationsAsReadByCustomDataMutation
import it.galvenex.sl.query.fragment.UserElementImpl_ResponseAdapter

object MarkNotificationsAsReadByCustomDataMutation_ResponseAdapter {
  object Data : Adapter<MarkNotificationsAsReadByCustomDataMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsReadByCustomDataMutation.Data {
      var _markNotificationsAsReadByCustomData: MarkNotificationsAsReadByCustomDataMutation.MarkNotificationsAsReadByCustomData? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for the result object to be buffered, and the rewind inside
          // MarkNotificationsAsReadByCustomData.fromJson depends on that buffering.
          0 -> _markNotificationsAsReadByCustomData = MarkNotificationsAsReadByCustomData.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MarkNotificationsAsReadByCustomDataMutation.Data(_markNotificationsAsReadByCustomData)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkNotificationsAsReadByCustomDataMutation.Data
    ) {
      writer.name("markNotificationsAsReadByCustomData")
      MarkNotificationsAsReadByCustomData.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.markNotificationsAsReadByCustomData)
    }

    val RESPONSE_NAMES: List<String> = listOf("markNotificationsAsReadByCustomData")
  }

  object MarkNotificationsAsReadByCustomData :
      Adapter<MarkNotificationsAsReadByCustomDataMutation.MarkNotificationsAsReadByCustomData>
      {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsReadByCustomDataMutation.MarkNotificationsAsReadByCustomData {
      var __typename: String? = null
      // This first pass takes only __typename; the fragment's fields are read in the second pass
      // below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind returns to the start of the buffered object, so the fragment adapter sees every
      // field, including any that came before __typename.
      reader.rewind()
      val userElement = UserElementImpl_ResponseAdapter.UserElement.fromJson(reader,
          customScalarAdapters)

      return MarkNotificationsAsReadByCustomDataMutation.MarkNotificationsAsReadByCustomData(
        __typename = __typename!!,
        userElement = userElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkNotificationsAsReadByCustomDataMutation.MarkNotificationsAsReadByCustomData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adds no key of its own; its fields are written straight into the object
      // already holding __typename.
      UserElementImpl_ResponseAdapter.UserElement.toJson(writer, customScalarAdapters,
          value.userElement)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
