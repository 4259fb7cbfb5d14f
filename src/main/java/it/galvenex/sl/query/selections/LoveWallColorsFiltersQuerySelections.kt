/*
 * Holds the selection tree that Apollo's runtime walks for a query reading productFilterValues.
 * The genders operation variable is passed inside the filter input object, and only colors is
 * selected.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductFilter

public object LoveWallColorsFiltersQuerySelections {
  private val __productFilterValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "colors",
      type = GraphQLString.type.list()
    )
    .build()
  )

  /**
   * Declared after __productFilterValues because object properties initialise in textual order.
   * With the order reversed, selections would receive null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productFilterValues",
      type = ProductFilter.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = mapOf<String, Any?>(
          "genders" to CompiledVariable("genders")
        )
      ).build()
    ))
    .selections(__productFilterValues)
    .build()
  )
}
