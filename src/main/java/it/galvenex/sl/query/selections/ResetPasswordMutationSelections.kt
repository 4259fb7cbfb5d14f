/*
 * Describes a mutation that sets a new password using a token, with newPassword and token both
 * read from operation variables. It returns a nullable Boolean, and as a scalar result it carries
 * no sub-selections.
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
public object ResetPasswordMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("resetPassword", GraphQLBoolean.type)
          .arguments(listOf(
              CompiledArgument.Builder("newPassword", CompiledVariable("newPassword")).build(),
              CompiledArgument.Builder("token", CompiledVariable("token")).build(),
          ))
          .build(),
  )
}
