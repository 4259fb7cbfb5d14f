/*
 * Describes a query with one field, countLoveWallContents, a nullable Int taking no arguments, as
 * Apollo compiled selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import it.galvenex.sl.type.GraphQLInt

object CountLoveWallQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countLoveWallContents",
      type = GraphQLInt.type
    ).build()
  )
}
