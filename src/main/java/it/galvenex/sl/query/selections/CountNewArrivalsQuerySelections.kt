/*
 * Describes a query whose only field, countNewArrivals, returns a non-null Int.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLInt

object CountNewArrivalsQuerySelections {
  /**
   * The filters argument is a nested object built from five operation variables: storeCode at the
   * top level, and genders, materials, colors and sizes inside productFilter. Each is resolved
   * when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countNewArrivals",
      type = GraphQLInt.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = mapOf("storeCode" to CompiledVariable("storeCode"), "productFilter" to mapOf("genders" to CompiledVariable("genders"), "materials" to CompiledVariable("materials"), "colors" to CompiledVariable("colors"), "sizes" to CompiledVariable("sizes")))
        ).build()
      ))
      .build()
  )
}
