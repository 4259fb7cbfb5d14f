/*
 * Describes a query with one field, countCustomerLooks, a nullable Int taking no arguments, as
 * Apollo compiled selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import it.galvenex.sl.type.GraphQLInt

object CountCustomerLooksQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countCustomerLooks",
      type = GraphQLInt.type
    ).build()
  )
}
