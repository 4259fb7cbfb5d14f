/*
 * Describes a mutation that creates a user account from fourteen operation variables and returns a
 * nullable String.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLString

/**
 * A set of pre-computed GraphQL selections.
 */
public object RegisterUserMutationSelections {
  /**
   * Every argument takes its value from the variable of the same name, with no literal values, so
   * all fourteen inputs come entirely from the caller. The arguments are listed in alphabetical
   * order. The field has no selections because its result, a String, is a scalar.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("registerUser", GraphQLString.type)
          .arguments(listOf(
              CompiledArgument.Builder("appLanguage", CompiledVariable("appLanguage")).build(),
              CompiledArgument.Builder("confirmedPassword", CompiledVariable("confirmedPassword")).build(),
              CompiledArgument.Builder("country", CompiledVariable("country")).build(),
              CompiledArgument.Builder("email", CompiledVariable("email")).build(),
              CompiledArgument.Builder("firstName", CompiledVariable("firstName")).build(),
              CompiledArgument.Builder("lastName", CompiledVariable("lastName")).build(),
              CompiledArgument.Builder("password", CompiledVariable("password")).build(),
              CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
              CompiledArgument.Builder("phonePrefix", CompiledVariable("phonePrefix")).build(),
              CompiledArgument.Builder("policyFlags", CompiledVariable("policyFlags")).build(),
              CompiledArgument.Builder("salutation", CompiledVariable("salutation")).build(),
              CompiledArgument.Builder("state", CompiledVariable("state")).build(),
              CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build(),
              CompiledArgument.Builder("uuid", CompiledVariable("uuid")).build(),
          ))
          .build(),
  )
}
