/*
 * Reads and writes the response of HideTicketMutation, whose single field hideTicket is a nullable
 * Boolean.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.HideTicketMutation

object HideTicketMutation_ResponseAdapter {
  object Data : Adapter<HideTicketMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("hideTicket")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HideTicketMutation.Data {
      var _hideTicket: Boolean? = null
      // The loop stores hideTicket when its key is matched and stops on any other result from
      // selectName.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hideTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing or null hideTicket yields Data with hideTicket set to
      // null instead of an exception; null is a separate result from false.
      return HideTicketMutation.Data(
        hideTicket = _hideTicket
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HideTicketMutation.Data
    ) {
      writer.name("hideTicket")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideTicket)
    }
  }
}
