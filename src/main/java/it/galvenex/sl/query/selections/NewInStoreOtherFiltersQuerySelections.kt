/*
 * Describes, as a tree of Apollo compiled selections, which fields a query reads from
 * getNewArrivalsFilterMap, so that the normalized cache can store and look up the response. Kotlin
 * initializes object properties in textual order. The inner lists are therefore declared above
 * __root, because a reference to a list declared later would read null.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Map
import it.galvenex.sl.type.ProductFilter

object NewInStoreOtherFiltersQuerySelections {
  private val __catalogueSizes: List<CompiledSelection> = listOf(
    CompiledField.Builder("key", GraphQLString.type).build(),
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * The filter map gives colors and materials as nullable lists of nullable strings, and
   * macroCategoryIds as a nullable list of non-null strings. catalogueSizes nests the key/value
   * pairs of __catalogueSizes.
   */
  private val __getNewArrivalsFilterMap: List<CompiledSelection> = listOf(
    CompiledField.Builder("colors", GraphQLString.type.list()).build(),
    CompiledField.Builder("macroCategoryIds", GraphQLString.type.notNull().list()).build(),
    CompiledField.Builder("materials", GraphQLString.type.list()).build(),
    CompiledField.Builder("catalogueSizes", Map.type.list()).selections(__catalogueSizes).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getNewArrivalsFilterMap", ProductFilter.type.notNull()).arguments(listOf(
      CompiledArgument.Builder("filters", mapOf<String, Any>(
        "storeCode" to CompiledVariable("storeCode"),
        "productFilter" to mapOf<String, Any>(
          "genders" to CompiledVariable("genders")
        )
      )).build()
    )).selections(__getNewArrivalsFilterMap).build()
  )
}
