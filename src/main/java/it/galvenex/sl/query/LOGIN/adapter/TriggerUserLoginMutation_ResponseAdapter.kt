/*
 * Converts the login-trigger mutation's JSON response into a Data object holding one nullable
 * Boolean, and writes that object back out. fromJson reads field names until none matches, then
 * builds Data. toJson writes only the field name and its value.
 */
package it.galvenex.sl.query.LOGIN.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.LOGIN.TriggerUserLoginMutation

public object TriggerUserLoginMutation_ResponseAdapter {
  public object Data : Adapter<TriggerUserLoginMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("triggerUserLogin")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TriggerUserLoginMutation.Data {
      // Stays null when the field is absent or JSON null, so Data.triggerUserLogin is null in
      // either case.
      var triggerUserLogin: Boolean? = null
      while (true) {
        // The index is the position in RESPONSE_NAMES, so 0 means "triggerUserLogin". Any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> triggerUserLogin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TriggerUserLoginMutation.Data(
        triggerUserLogin = triggerUserLogin
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TriggerUserLoginMutation.Data
    ) {
      // No beginObject or endObject is written here, so the caller must have opened the enclosing
      // object before this call.
      writer.name("triggerUserLogin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.triggerUserLogin)
    }
  }
}
