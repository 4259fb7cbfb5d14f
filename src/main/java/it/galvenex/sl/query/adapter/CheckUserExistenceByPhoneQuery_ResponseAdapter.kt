/*
 * Converts the CheckUserExistenceByPhoneQuery result between JSON and its Data class, which holds
 * one non-null Boolean, checkUserExistenceByPhone.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.CheckUserExistenceByPhoneQuery

public object CheckUserExistenceByPhoneQuery_ResponseAdapter {
  public object Data : Adapter<CheckUserExistenceByPhoneQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("checkUserExistenceByPhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUserExistenceByPhoneQuery.Data {
      var checkUserExistenceByPhone: Boolean? = null

      // A selectName result of 0 means the expected field was found, and any other result ends the
      // loop. A repeated field simply overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkUserExistenceByPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the field leaves the local variable null, so the !! throws
      // NullPointerException instead of building Data.
      return CheckUserExistenceByPhoneQuery.Data(
        checkUserExistenceByPhone = checkUserExistenceByPhone!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserExistenceByPhoneQuery.Data
    ) {
      // The name must be written before the value so the writer can pair them. BooleanAdapter
      // takes a non-null Boolean, so JSON null is never written here.
      writer.name("checkUserExistenceByPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.checkUserExistenceByPhone)
    }
  }
}
