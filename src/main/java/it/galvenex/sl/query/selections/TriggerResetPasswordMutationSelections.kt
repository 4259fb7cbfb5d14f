/*
 * Describes the reset-password mutation. triggerResetPassword is passed the email and locale
 * variables and returns a nullable boolean; since the result is a scalar, nothing is selected
 * beneath it.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object TriggerResetPasswordMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "triggerResetPassword",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "email",
          value = CompiledVariable("email")
        ).build(),
        CompiledArgument.Builder(
          name = "locale",
          value = CompiledVariable("locale")
        ).build()
      )
    ).build()
  )
}
