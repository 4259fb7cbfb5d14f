/*
 * Writes the variables of CountTasksQuery, a single optional filter object encoded by
 * CountTaskFilter_InputAdapter, and refuses to decode them.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.CountTasksQuery
import it.galvenex.sl.type.adapter.CountTaskFilter_InputAdapter

internal object CountTasksQuery_VariablesAdapter : Adapter<CountTasksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountTasksQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CountTasksQuery,
  ) {
    // An absent filter omits the key entirely and Present(null) writes "filter": null; a present
    // object is wrapped by obj() in its own JSON object before the input adapter writes its
    // fields.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      CountTaskFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.filter)
    }
  }
}
