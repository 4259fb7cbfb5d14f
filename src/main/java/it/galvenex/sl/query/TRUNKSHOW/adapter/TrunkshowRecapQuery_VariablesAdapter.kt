/*
 * Serializes the variables of TrunkshowRecapQuery to JSON and refuses the reverse direction.
 * toJson writes one entry, the key "eventCode" with the query's eventCode string. fromJson exists
 * only to satisfy the Adapter interface and always throws.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TRUNKSHOW.TrunkshowRecapQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "UnnecessaryVariable",
    "SpellCheckingInspection", "PrivatePropertyName", "removal")
object TrunkshowRecapQuery_VariablesAdapter : Adapter<TrunkshowRecapQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrunkshowRecapQuery {
    // Variables are only ever written out for a request, so any attempt to parse them back fails
    // here with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrunkshowRecapQuery,
  ) {
    // The key must be written before its value, and it must match the
    // CompiledVariable("eventCode") that TrunkshowRecapQuerySelections binds its eventCode
    // argument to.
    writer.name("eventCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
  }
}
