/*
 * Describes the fields a query reads for the SKU prices of one product, found by stylecolor, in
 * one store. Each SKU price is shaped by the shared SkuPrice fragment.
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
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuPrice

object ProductPriceBySkusQuerySelections {
  private val __pricesBySkus: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SkuPrice", listOf("SkuPrice")).selections(PriceBySkusElementSelections.__root).build()
  )

  private val __productByStylecolor: List<CompiledSelection> = listOf(
    CompiledField.Builder("pricesBySkus", SkuPrice.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("size", null).build(),
      CompiledArgument.Builder("store", CompiledVariable("store")).build()
    )).selections(__pricesBySkus).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productByStylecolor", Product.type).arguments(listOf(
      CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
    )).selections(__productByStylecolor).build()
  )
}
