/*
 * Describes the SendConfirmationEmail mutation for the Apollo runtime: one non-null boolean field
 * whose country, email and transactionId arguments are all read from operation variables.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean

/** Selection set of the SendConfirmationEmail mutation. */
object SendConfirmationEmailMutationSelections {
  /**
   * Has no sub-selection because the result is a scalar, so the response carries only that
   * boolean.
   */
  val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("sendConfirmationEmail", GraphQLBoolean.type.notNull()).arguments(listOf(CompiledArgument.Builder("country", CompiledVariable("country")).build(), CompiledArgument.Builder("email",
 CompiledVariable("email")).build(), CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build())
            ).build()
          )
}
