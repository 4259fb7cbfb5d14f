/*
 * Describes a query with one argument-free field, countTicketsProducts, declared as a non-null
 * Int, unlike the nullable counts of the neighbouring queries.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLInt

object CountTicketsProductsQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countTicketsProducts",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
