/*
 * Describes a mutation that registers a device for the user by token and vendor, both read from
 * operation variables, and returns a nullable Boolean with no sub-selections. Unlike the removal
 * mutation, where the vendor is a fixed literal, here the caller supplies the vendor.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

/**
 * A set of pre-computed GraphQL selections.
 */
public object RegisterUserDeviceMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("registerUserDevice", GraphQLBoolean.type)
          .arguments(listOf(
              CompiledArgument.Builder("deviceToken", CompiledVariable("deviceToken")).build(),
              CompiledArgument.Builder("deviceVendor", CompiledVariable("deviceVendor")).build(),
          ))
          .build(),
  )
}
