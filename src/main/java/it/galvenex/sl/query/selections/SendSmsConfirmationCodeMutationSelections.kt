/*
 * Describes the SendSmsConfirmationCode mutation for the Apollo runtime: one non-null boolean
 * field whose phoneNumber, phonePrefix and transactionId arguments all come from operation
 * variables.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean

/** Selection set of the SendSmsConfirmationCode mutation. */
object SendSmsConfirmationCodeMutationSelections {
  /**
   * The phone number and its prefix are passed as two separate variables. The result is a bare
   * scalar with no nested fields.
   */
  val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("sendSmsConfirmationCode", GraphQLBoolean.type.notNull()).arguments(listOf(CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(), CompiledArgument.Builder("phonePrefix",
 CompiledVariable("phonePrefix")).build(), CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build())
            ).build()
          )
}
