/*
 * Selection tree for a query that reads only the genders list of getNewArrivalsFilterMap, filtered
 * by the storeCode variable alone.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductFilter

public object NewInStoreGendersFiltersQuerySelections {
  private val __getNewArrivalsFilterMap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "genders",
      type = GraphQLString.type.list()
    )
    .build()
  )

  /**
   * Unlike the colors variant, filters carries no productFilter, so no gender narrowing is sent.
   * The non-null ProductFilter result carries a nullable genders list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getNewArrivalsFilterMap",
      type = ProductFilter.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf<String, Any?>(
          "storeCode" to CompiledVariable("storeCode")
        )
      ).build()
    ))
    .selections(__getNewArrivalsFilterMap)
    .build()
  )
}
