/*
 * Selects a SKU's identifying fields: non-null sku and size strings plus an optional
 * alternativeSize. It is the shared leaf spread by the price-by-SKU and product selections.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString

public object SkuInfoElementSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "alternativeSize",
      type = GraphQLString.type
    ).build()
  )
}
