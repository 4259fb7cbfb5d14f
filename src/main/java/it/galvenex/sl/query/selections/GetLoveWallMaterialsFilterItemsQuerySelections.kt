/*
 * Asks productFilterValues for the list of materials, passing the genders and colors variables as
 * the filter. materials is the selected field and is not among the filter keys. Both the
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

public object GetLoveWallMaterialsFilterItemsQuerySelections {
  private val __productFilterValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "materials",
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
            CompiledVariable("colors"))
      ).build()
    )).selections(__productFilterValues).build()
  )
}
