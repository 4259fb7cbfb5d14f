/*
 * Serialises the deletion mutation's variables. toJson writes customerLookId as a name and value
 * into an object the caller has already opened, and reading in the other direction is refused.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.DeleteCustomerLookMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
public object DeleteCustomerLookMutation_VariablesAdapter : Adapter<DeleteCustomerLookMutation> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCustomerLookMutation
  ) {
    writer.name("customerLookId")
    // StringAdapter writes a non-null string, which matches the non-null customerLookId property.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerLookId)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCustomerLookMutation {
    // This adapter only writes; any attempt to read the variables back throws.
    throw IllegalStateException("Input type used in output position")
  }
}
