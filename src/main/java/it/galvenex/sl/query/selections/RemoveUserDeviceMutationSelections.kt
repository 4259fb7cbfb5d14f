/*
 * Describes a mutation that unregisters a device and returns a nullable Boolean, with the token
 * read from the deviceToken variable.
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
public object RemoveUserDeviceMutationSelections {
  /**
   * deviceVendor is a fixed literal, so every request sends "ANDROID" whatever the caller's
   * variables hold.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("removeUserDevice", GraphQLBoolean.type)
          .arguments(listOf(
              CompiledArgument.Builder("deviceToken", CompiledVariable("deviceToken")).build(),
              CompiledArgument.Builder("deviceVendor", "ANDROID").build(),
          ))
          .build(),
  )
}
