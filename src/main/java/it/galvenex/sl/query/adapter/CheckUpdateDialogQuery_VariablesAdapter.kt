/*
 * Writes the variables of CheckUpdateDialogQuery: an optional country and a required version.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.CheckUpdateDialogQuery

public object CheckUpdateDialogQuery_VariablesAdapter : Adapter<CheckUpdateDialogQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUpdateDialogQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckUpdateDialogQuery) {
    // An absent country is skipped entirely, so the request omits the name instead of sending
    // null. A Present value holding null still writes a JSON null through NullableStringAdapter.
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.country)
    }
    // version is written unconditionally with the non-null StringAdapter.
    writer.name("version")
    StringAdapter.toJson(writer, customScalarAdapters, value.version)
  }
}
