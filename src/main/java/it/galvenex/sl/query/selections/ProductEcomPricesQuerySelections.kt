/*
 * Describes the fields a query reads for the store prices of one product, found by stylecolor. For
 * each SKU it reads a list of prices, each with the shared Price fragment and the store's jdacode.
 * __root selects productByStylecolor, then pricesBySkus narrowed by the stores variable, then
 * prices. Each nested list is declared above its user so that it is ready when referenced.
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
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuPrice
import it.galvenex.sl.type.Store
import it.galvenex.sl.type.StorePrice

object ProductEcomPricesQuerySelections {
  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder("jdacode", GraphQLString.type.notNull()).build()
  )

  private val __prices: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Price", listOf("GenericPrice", "StorePrice", "CataloguePrice")).selections(PriceElementSelections.__root).build(),
    CompiledField.Builder("store", Store.type).selections(__store).build()
  )

  private val __pricesBySkus: List<CompiledSelection> = listOf(
    CompiledField.Builder("prices", StorePrice.type.notNull().list().notNull()).selections(__prices).build()
  )

  private val __productByStylecolor: List<CompiledSelection> = listOf(
    CompiledField.Builder("pricesBySkus", SkuPrice.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("stores", CompiledVariable("stores")).build()
    )).selections(__pricesBySkus).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productByStylecolor", Product.type).arguments(listOf(
      CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
    )).selections(__productByStylecolor).build()
  )
}
