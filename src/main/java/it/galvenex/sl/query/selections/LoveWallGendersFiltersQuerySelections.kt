/*
 * Selection tree for a query that reads productFilterValues with no arguments and keeps only
 * genders, a nullable list of nullable strings.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductFilter

public object LoveWallGendersFiltersQuerySelections {
  private val __productFilterValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "genders",
      type = GraphQLString.type.list()
    )
    .build()
  )

  /**
   * Unlike the colors variant, this field takes no filter argument at all.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productFilterValues",
      type = ProductFilter.type
    )
    .selections(__productFilterValues)
    .build()
  )
}
