/*
 * Writes the policyFlags variable of the legal update into the request JSON, with no Optional or
 * nullable wrapping, and refuses to read variables back.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

import it.galvenex.sl.query.UpdateLegalMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateLegalMutation_VariablesAdapter : Adapter<UpdateLegalMutation> {
  /**
   * Variables only travel outward, so parsing them always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLegalMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLegalMutation
  ) {
    writer.name("policyFlags")
    // policyFlags is always sent as a JSON array, each element written by BooleanAdapter; an empty list gives
    // [].
    BooleanAdapter.list().toJson(writer, customScalarAdapters, value.policyFlags)
  }
}
