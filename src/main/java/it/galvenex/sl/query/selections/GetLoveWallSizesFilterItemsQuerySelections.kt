/*
 * Asks productFilterValues for the list of sizes, passing genders, colors and materials from the
 * same-named variables as the filter. sizes is selected but not sent in the filter. Both the
 * ProductFilter result and the [String] list are nullable.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductFilter

public object GetLoveWallSizesFilterItemsQuerySelections {
  private val __productFilterValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sizes",
      type = CompiledListType(GraphQLString.type)
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productFilterValues",
      type = ProductFilter.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = mapOf("genders" to CompiledVariable("genders"), "colors" to
            CompiledVariable("colors"), "materials" to CompiledVariable("materials"))
      ).build()
    )).selections(__productFilterValues).build()
  )
}
