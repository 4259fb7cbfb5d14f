/*
 * Describes, as a tree of Apollo compiled selections, the shape of a query that takes one
 * stylecolor and lists, for that product's SKUs, their availability per store. The tree is built
 * bottom-up: each private list holds the sub-selections of one field and is passed to the field
 * above it, ending in __root. The object initializes its properties top to bottom, so each list
 * must be declared before the list that embeds it, or the parent would capture null.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.SkuInfoElementSelections
import it.galvenex.sl.type.Availability
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuAvailability
import it.galvenex.sl.type.SkuInfo
import it.galvenex.sl.type.Store

/**
 * A set of pre-computed GraphQL selections.
 */
public object ProductSizesQuerySelections {
  /**
   * Requests __typename next to the SkuInfo fragment so the reader can compare the returned type
   * with the fragment's single possible type, SkuInfo, before it applies SkuInfoElementSelections.
   */
  private val skuInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("SkuInfo", listOf("SkuInfo"))
          .selections(SkuInfoElementSelections.__root).build(),
  )

  private val store: List<CompiledSelection> =
      listOf(CompiledField.Builder("jdacode", GraphQLString.type.notNull()).build(), )

  /**
   * store is nullable, so an availability may come back without a store, but a store that is
   * present must carry a non-null jdacode; availability itself is a non-null Int.
   */
  private val availabilities: List<CompiledSelection> = listOf(
      CompiledField.Builder("store", Store.type).selections(store).build(),
      CompiledField.Builder("availability", GraphQLInt.type.notNull()).build(),
  )

  /**
   * skuInfo is a non-null object, and availabilities is typed [Availability!]!, so neither the
   * list nor any of its entries may be null.
   */
  private val skuAvailabilities: List<CompiledSelection> = listOf(
      CompiledField.Builder("skuInfo", SkuInfo.type.notNull()).selections(skuInfo).build(),
      CompiledField.Builder("availabilities", Availability.type.notNull().list().notNull())
          .selections(availabilities).build(),
  )

  /**
   * isAvailable and size are fixed literals, true and null, sent on every request, while store is
   * resolved from the operation's store variable.
   */
  private val productByStylecolor: List<CompiledSelection> = listOf(
      CompiledField.Builder("skuAvailabilities", SkuAvailability.type.notNull().list().notNull())
          .arguments(listOf(
              CompiledArgument.Builder("isAvailable", true).build(),
              CompiledArgument.Builder("size", null).build(),
              CompiledArgument.Builder("store", CompiledVariable("store")).build(),
          ))
          .selections(skuAvailabilities).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("productByStylecolor", Product.type)
          .arguments(listOf(CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()))
          .selections(productByStylecolor).build(),
  )
}
