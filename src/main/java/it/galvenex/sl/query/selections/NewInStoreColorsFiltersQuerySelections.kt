/*
 * Selection tree for a query that reads the colors list of getNewArrivalsFilterMap. The request is
 * narrowed by the storeCode variable and by genders, which is nested under productFilter inside
 * the filters input object.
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

public object NewInStoreColorsFiltersQuerySelections {
  private val __getNewArrivalsFilterMap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "colors",
      type = GraphQLString.type.list()
    )
    .build()
  )

  /**
   * The field is a non-null ProductFilter, so a null result does not fit the declared type. colors
   * inside it is a nullable list of nullable strings.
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
          "storeCode" to CompiledVariable("storeCode"),
          "productFilter" to mapOf<String, Any?>(
            "genders" to CompiledVariable("genders")
          )
        )
      ).build()
    ))
    .selections(__getNewArrivalsFilterMap)
    .build()
  )
}
