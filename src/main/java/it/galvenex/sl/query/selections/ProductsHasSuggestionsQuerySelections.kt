/*
 * Describes a query that, for the products named in the stylecolors variable, fetches only their
 * suggestions, each reduced to its stylecolor and the type and URL of every picture version.
 * Selections nest from versions up through pictures, suggestions and productsByStylecolors to
 * __root. Each list must be declared above the list that embeds it, since the object initializes
 * properties in declaration order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion

/**
 * A set of pre-computed GraphQL selections.
 */
public object ProductsHasSuggestionsQuerySelections {
  /**
   * Both type and url are nullable strings, so a version may come back with either one missing.
   */
  private val versions: List<CompiledSelection> = listOf(
      CompiledField.Builder("type", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build(),
  )

  /**
   * versions is typed [ProductMediaVersion!]: the list may be null, but none of its entries may
   * be.
   */
  private val pictures: List<CompiledSelection> = listOf(
      CompiledField.Builder("versions", ProductMediaVersion.type.notNull().list())
          .selections(versions).build(),
  )

  private val suggestions: List<CompiledSelection> = listOf(
      CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("pictures", ProductMedia.type.notNull().list())
          .selections(pictures).build(),
  )

  /**
   * suggestions is [Product!]! while the enclosing productsByStylecolors is [Product]!, so a null
   * product entry is allowed but a null suggestion is not.
   */
  private val productsByStylecolors: List<CompiledSelection> = listOf(
      CompiledField.Builder("suggestions", Product.type.notNull().list().notNull())
          .selections(suggestions).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("productsByStylecolors", Product.type.list().notNull())
          .arguments(listOf(CompiledArgument.Builder("stylecolors", CompiledVariable("stylecolors")).build()))
          .selections(productsByStylecolors).build(),
  )
}
