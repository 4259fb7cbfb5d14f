/*
 * Describes a query that checks, for a country, email and transaction id, whether a user exists,
 * returning a required Boolean.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean

object CheckUserExistenceByEmailQuerySelections {
  /**
   * The result type is Boolean!, so a valid response holds true or false and never null. Each
   * argument reads the variable of the same name.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "checkUserExistenceByEmail",
          type = GraphQLBoolean.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("country", CompiledVariable("country")).build(),
          CompiledArgument.Builder("email", CompiledVariable("email")).build(),
          CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build()
      )).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
