/*
 * Serializes the variables of GetProductFiltersQuery: toJson writes a single "params" entry whose
 * value PlpFiltersInput_InputAdapter writes as a JSON object through obj(). Reading variables back
 * is not supported, because fromJson always throws IllegalStateException through error().
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PLP.GetProductFiltersQuery
import it.galvenex.sl.type.adapter.PlpFiltersInput_InputAdapter

object GetProductFiltersQuery_VariablesAdapter : Adapter<GetProductFiltersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      it.galvenex.sl.query.PLP.GetProductFiltersQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: it.galvenex.sl.query.PLP.GetProductFiltersQuery
  ) {
    writer.name("params")
    PlpFiltersInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
