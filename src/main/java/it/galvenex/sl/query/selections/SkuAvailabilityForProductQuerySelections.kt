/*
 * Describes the SkuAvailabilityForProduct query. It looks up a product by its stylecolor, then
 * lists its SKU availabilities, narrowed by the isAvailable and store variables. Each availability
 * pairs the SKU's shared SkuInfo fragment fields with per-store counts. The lists are declared
 * from the innermost outward so each is initialized before use.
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

/** Selection set of the SkuAvailabilityForProduct query. */
object SkuAvailabilityForProductQuerySelections {
  

          /**
           * __typename lets the runtime match the SkuInfo fragment, whose fields come from the
           * shared SkuInfoElementSelections list.
           */
          private val skuInfo: List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("SkuInfo", listOf("SkuInfo")).selections(SkuInfoElementSelections.__root).build()
          )

          /**
           * Only jdacode is read from a store, and it is required.
           */
          private val store: List<CompiledSelection> = listOf(
            CompiledField.Builder("jdacode", GraphQLString.type.notNull()).build()
          )

          /**
           * availability is a required integer; the store it refers to may be null.
           */
          private val availabilities: List<CompiledSelection> = listOf(
            CompiledField.Builder("availability", GraphQLInt.type.notNull()).build(),
            CompiledField.Builder("store", Store.type).selections(store)
            .build()
          )

          /**
           * Both skuInfo and the availabilities list must be non-null, and the list may not
           * contain null entries.
           */
          private val skuAvailabilities: List<CompiledSelection> = listOf(
            CompiledField.Builder("skuInfo", SkuInfo.type.notNull()).selections(skuInfo)
            .build(),
            CompiledField.Builder("availabilities", Availability.type.notNull().list().notNull()).selections(availabilities)
            .build()
          )

          /**
           * isAvailable and store are arguments of skuAvailabilities and are read from variables.
           * This store argument is separate from the store object selected inside each
           * availability.
           */
          private val productByStylecolor: List<CompiledSelection> = listOf(
            CompiledField.Builder("skuAvailabilities", SkuAvailability.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder("isAvailable",
 CompiledVariable("isAvailable")).build(), CompiledArgument.Builder("store", CompiledVariable("store")).build())
            ).selections(skuAvailabilities)
            .build()
          )
  

          /**
           * The product is nullable, so an unknown stylecolor yields null instead of failing the
           * response.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("productByStylecolor", Product.type).arguments(listOf(CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build())
            ).selections(productByStylecolor)
            .build()
          )
}
