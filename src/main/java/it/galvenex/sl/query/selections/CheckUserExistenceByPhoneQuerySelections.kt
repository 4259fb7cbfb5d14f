/*
 * Describes a query that checks, for a phone prefix, number and transaction id, whether a user
 * exists, returning a required Boolean.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean

object CheckUserExistenceByPhoneQuerySelections {
  /**
   * Prefix and number travel as separate arguments, each read from its own variable. The Boolean!
   * result is never null.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "checkUserExistenceByPhone",
          type = GraphQLBoolean.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
          CompiledArgument.Builder("phonePrefix", CompiledVariable("phonePrefix")).build(),
          CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build()
      )).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
