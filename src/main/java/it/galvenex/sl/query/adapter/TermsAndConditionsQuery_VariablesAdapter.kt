/*
 * Writes the single optional countryISO variable of TermsAndConditionsQuery. Reading variables
 * back throws an IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.TermsAndConditionsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName"
)
object TermsAndConditionsQuery_VariablesAdapter : Adapter<TermsAndConditionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsAndConditionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TermsAndConditionsQuery,
  ) {
    // Absent leaves the key out. Present(null) writes "countryISO": null, because
    // NullableStringAdapter accepts null.
    if (value.countryISO is Optional.Present) {
      writer.name("countryISO")
      // present() unwraps the Optional before the string or null is written.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.countryISO)
    }
  }
}
