/*
 * Reads the sendConfirmationEmail mutation result, a single required Boolean, into
 * SendConfirmationEmailMutation.Data and writes it back under the same key.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.SendConfirmationEmailMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SendConfirmationEmailMutation_ResponseAdapter {
  /**
   * @return [SendConfirmationEmailMutation.Data]
   */
  object Data : Adapter<SendConfirmationEmailMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sendConfirmationEmail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendConfirmationEmailMutation.Data {
      // Left null if the key is absent, in which case the !! below throws NullPointerException
      // instead of returning Data.
      var sendConfirmationEmail: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is non-null, so a JSON null here fails rather than being stored.
          0 -> sendConfirmationEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendConfirmationEmailMutation.Data(
        sendConfirmationEmail = sendConfirmationEmail!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendConfirmationEmailMutation.Data) {
      // The value is written as a JSON true or false, and the caller opens the enclosing object.
      writer.name("sendConfirmationEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sendConfirmationEmail)
    }
  }
}
