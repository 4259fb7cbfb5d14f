/*
 * Writes the variables of NewInStoreColorsFiltersQuery as request JSON. storeCode is written on
 * every call and genders only when its Optional is Present. Reading them back throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.NewInStoreColorsFiltersQuery

public object NewInStoreColorsFiltersQuery_VariablesAdapter :
    Adapter<NewInStoreColorsFiltersQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewInStoreColorsFiltersQuery {
    // Variables are never parsed from JSON, so this path fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewInStoreColorsFiltersQuery
  ) {
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // Absent omits genders, Present(null) sends genders: null, and Present(listOf("x")) sends a
    // one-element array.
    if (value.genders is Optional.Present) {
      writer.name("genders")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.genders)
    }
  }
}
