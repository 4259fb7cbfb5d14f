/*
 * Describes the fields a query reads for the size availabilities of one product, found by
 * stylecolor, in one store. Each availability entry gives its SKU info through the shared SkuInfo
 * fragment. The selections nest from __root through productByStylecolor and skuAvailabilities to
 * skuInfo, each declared above its user.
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
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuAvailability
import it.galvenex.sl.type.SkuInfo

object ProductSizeAvailabilityQuerySelections {
  private val __skuInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SkuInfo", listOf("SkuInfo")).selections(SkuInfoElementSelections.__root).build()
  )

  private val __skuAvailabilities: List<CompiledSelection> = listOf(
    CompiledField.Builder("skuInfo", SkuInfo.type.notNull()).selections(__skuInfo).build()
  )

  private val __productByStylecolor: List<CompiledSelection> = listOf(
    CompiledField.Builder("skuAvailabilities", SkuAvailability.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("isAvailable", true).build(),
      CompiledArgument.Builder("store", CompiledVariable("store")).build()
    )).selections(__skuAvailabilities).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productByStylecolor", Product.type).arguments(listOf(
      CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
    )).selections(__productByStylecolor).build()
  )
}
