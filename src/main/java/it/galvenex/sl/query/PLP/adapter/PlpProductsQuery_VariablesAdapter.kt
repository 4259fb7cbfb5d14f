/*
 * Serializes the variables of PlpProductsQuery as one "params" entry, whose value
 * PlpProductInput_InputAdapter writes as a JSON object through obj(). The adapter works in one
 * direction only: fromJson always throws IllegalStateException through error(), so variables can
 * be written but never read back.
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PLP.PlpProductsQuery
import it.galvenex.sl.type.adapter.PlpProductInput_InputAdapter

object PlpProductsQuery_VariablesAdapter : Adapter<PlpProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      it.galvenex.sl.query.PLP.PlpProductsQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: it.galvenex.sl.query.PLP.PlpProductsQuery
  ) {
    writer.name("params")
    PlpProductInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
