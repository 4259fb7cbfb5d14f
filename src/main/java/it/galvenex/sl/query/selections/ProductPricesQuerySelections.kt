/*
 * Describes the fields a query reads for one product, found by stylecolor. It reads the product's
 * SKU prices for a size and store, shaped by the shared SkuPrice fragment. It also reads the
 * catalogue prices for a region, each with a currency, a value and an optional region code. __root
 * selects productByStylecolor, whose two fields nest __pricesBySkus and __cataloguePrices. These
 * lists are declared above __productByStylecolor so that they are initialized before it reads
 * them.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.PriceBySkusElementSelections
import it.galvenex.sl.type.CataloguePrice
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuPrice

object ProductPricesQuerySelections {
  private val __pricesBySkus: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SkuPrice", listOf("SkuPrice")).selections(PriceBySkusElementSelections.__root).build()
  )

  private val __cataloguePrices: List<CompiledSelection> = listOf(
    CompiledField.Builder("currency", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("regionCode", GraphQLString.type).build()
  )

  private val __productByStylecolor: List<CompiledSelection> = listOf(
    CompiledField.Builder("pricesBySkus", SkuPrice.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("size", CompiledVariable("size")).build(),
      CompiledArgument.Builder("store", CompiledVariable("store")).build()
    )).selections(__pricesBySkus).build(),
    CompiledField.Builder("cataloguePrices", CataloguePrice.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("regionCode", CompiledVariable("regionCode")).build()
    )).selections(__cataloguePrices).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productByStylecolor", Product.type).arguments(listOf(
      CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
    )).selections(__productByStylecolor).build()
  )
}
