/*
 * Describes a query that returns, for the products named by stylecolors, their suggested products
 * with the full Product fragment, their per-SKU prices for the stores given in the stores
 * variable, and the stylecolors of their variations. The tree is assembled bottom-up from store
 * and prices to __root, and since the object initializes properties in declaration order, each
 * list has to stay above the one that embeds it. Two variables feed the tree: stylecolors at the
 * root and stores on pricesBySkus.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.PriceElementSelections
import it.galvenex.sl.query.fragment.selections.ProductElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuPrice
import it.galvenex.sl.type.Store
import it.galvenex.sl.type.StorePrice

/**
 * A set of pre-computed GraphQL selections.
 */
public object ProductsSuggestionsQuerySelections {
  private val store: List<CompiledSelection> =
      listOf(CompiledField.Builder("jdacode", GraphQLString.type.notNull()).build(), )

  /**
   * The Price fragment lists three possible types, so its selections apply only when __typename is
   * GenericPrice, StorePrice or CataloguePrice. The store field beside it is requested on every
   * price whatever its type, and it is nullable.
   */
  private val prices: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Price", listOf("GenericPrice", "StorePrice", "CataloguePrice"))
          .selections(PriceElementSelections.__root).build(),
      CompiledField.Builder("store", Store.type).selections(store).build(),
  )

  /**
   * prices is typed [StorePrice!]!, so a SKU with no prices can only come back as an empty list,
   * never as null.
   */
  private val pricesBySkus: List<CompiledSelection> = listOf(
      CompiledField.Builder("prices", StorePrice.type.notNull().list().notNull())
          .selections(prices).build(),
  )

  private val variations: List<CompiledSelection> =
      listOf(CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(), )

  /**
   * Each suggestion combines the Product fragment, guarded by __typename, with pricesBySkus, whose
   * stores argument is read from the operation variables, and with variations, of which only
   * stylecolor is fetched.
   */
  private val suggestions: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Product", listOf("Product"))
          .selections(ProductElementSelections.__root).build(),
      CompiledField.Builder("pricesBySkus", SkuPrice.type.notNull().list().notNull())
          .arguments(listOf(CompiledArgument.Builder("stores", CompiledVariable("stores")).build()))
          .selections(pricesBySkus).build(),
      CompiledField.Builder("variations", Product.type.notNull().list().notNull())
          .selections(variations).build(),
  )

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
