/*
 * Turns the markNotificationsAsReadById mutation response into model objects and back. Data holds
 * one nullable MarkNotificationsAsReadById result. That adapter first collects __typename, then
 * rewinds the buffered object and lets UserElementImpl_ResponseAdapter read the fragment's fields
 * from the same object. On output it writes __typename followed by those fields into one object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.MarkNotificationsAsReadByIdMutation
import it.galvenex.sl.query.fragment.UserElementImpl_ResponseAdapter

object MarkNotificationsAsReadByIdMutation_ResponseAdapter {
  object Data : Adapter<MarkNotificationsAsReadByIdMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsReadByIdMutation.Data {
      var _markNotificationsAsReadById: MarkNotificationsAsReadByIdMutation.MarkNotificationsAsReadById? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true to obj buffers the result object, which is what lets the rewind further
          // down replay it.
          0 -> _markNotificationsAsReadById = MarkNotificationsAsReadById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MarkNotificationsAsReadByIdMutation.Data(_markNotificationsAsReadById)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkNotificationsAsReadByIdMutation.Data
    ) {
      writer.name("markNotificationsAsReadById")
      MarkNotificationsAsReadById.obj(true).nullable().toJson(writer, customScalarAdapters, value.markNotificationsAsReadById)
    }

    val RESPONSE_NAMES: List<String> = listOf("markNotificationsAsReadById")
  }

  object MarkNotificationsAsReadById :
      Adapter<MarkNotificationsAsReadByIdMutation.MarkNotificationsAsReadById> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsReadByIdMutation.MarkNotificationsAsReadById {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this rewind, the fragment adapter would start after __typename and miss any fields
      // that came before it.
      reader.rewind()
      val userElement = UserElementImpl_ResponseAdapter.UserElement.fromJson(reader, customScalarAdapters)

      return MarkNotificationsAsReadByIdMutation.MarkNotificationsAsReadById(
        __typename = __typename!!,
        userElement = userElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkNotificationsAsReadByIdMutation.MarkNotificationsAsReadById
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment: its fields go straight into the object already opened
      // for __typename.
      UserElementImpl_ResponseAdapter.UserElement.toJson(writer, customScalarAdapters, value.userElement)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
