/*
 * Describes the shape of a query that fetches several products at once through the stylecolors
 * variable, each element carrying the full Product fragment. productsByStylecolors is typed
 * [Product]!, so the list itself is never null but any single entry may be.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.ProductElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product

/**
 * A set of pre-computed GraphQL selections.
 */
public object ProductsByStyleColorsQuerySelections {
  /**
   * The __typename field lets the reader match each element against the Product type condition
   * before it applies ProductElementSelections.
   */
  private val productsByStylecolors: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Product", listOf("Product"))
          .selections(ProductElementSelections.__root).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("productsByStylecolors", Product.type.list().notNull())
          .arguments(listOf(CompiledArgument.Builder("stylecolors", CompiledVariable("stylecolors")).build()))
          .selections(productsByStylecolors).build(),
  )
}
