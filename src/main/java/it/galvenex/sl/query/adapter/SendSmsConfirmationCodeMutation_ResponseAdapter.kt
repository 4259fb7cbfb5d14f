/*
 * Converts the SMS confirmation-code mutation's JSON data object to
 * SendSmsConfirmationCodeMutation.Data and back, reading and writing its single boolean field by
 * name.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.SendSmsConfirmationCodeMutation

object SendSmsConfirmationCodeMutation_ResponseAdapter {
  object Data : Adapter<SendSmsConfirmationCodeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendSmsConfirmationCode")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendSmsConfirmationCodeMutation.Data {
      var sendSmsConfirmationCode: Boolean? = null
      while(true) {
        // Keys are matched by name, so their order does not matter; any result other than 0 ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendSmsConfirmationCode = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Data needs a non-null value, so a response where the field never arrives leaves the
      // variable null and throws a NullPointerException here.
      return SendSmsConfirmationCodeMutation.Data(
        sendSmsConfirmationCode = sendSmsConfirmationCode!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SendSmsConfirmationCodeMutation.Data) {
      writer.name("sendSmsConfirmationCode")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sendSmsConfirmationCode)
    }
  }
}
