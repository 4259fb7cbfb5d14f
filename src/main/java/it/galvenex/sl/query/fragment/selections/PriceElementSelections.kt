/*
 * Selects the two non-null scalars of a price, a currency string and a GraphQL Float value, with
 * no nested selections.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString

public object PriceElementSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
