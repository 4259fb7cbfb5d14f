/*
 * Describes the fields a query reads for the filter values available to a product search. These
 * are lists of colors, genders, heel heights, materials, metal finishings and macro category ids,
 * plus catalogue sizes as key/value pairs.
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

object ProductFilterQuerySelections {
  private val __catalogueSizes: List<CompiledSelection> = listOf(
    CompiledField.Builder("key", GraphQLString.type).build(),
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * Every field here is a nullable list. Only macroCategoryIds declares its items non-null, so the
   * other lists may hold null entries.
   */
  private val __productFilterValues: List<CompiledSelection> = listOf(
    CompiledField.Builder("colors", GraphQLString.type.list()).build(),
    CompiledField.Builder("genders", GraphQLString.type.list()).build(),
    CompiledField.Builder("heelsHeights", GraphQLString.type.list()).build(),
    CompiledField.Builder("materials", GraphQLString.type.list()).build(),
    CompiledField.Builder("catalogueSizes", Map.type.list()).selections(__catalogueSizes).build(),
    CompiledField.Builder("metalFinishing", GraphQLString.type.list()).build(),
    CompiledField.Builder("macroCategoryIds", GraphQLString.type.notNull().list()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productFilterValues", ProductFilter.type).arguments(listOf(
      CompiledArgument.Builder("filter", mapOf<String, Any>(
        "fulltext" to CompiledVariable("fulltext"),
        "categoryIds" to CompiledVariable("categoryIds")
      )).build()
    )).selections(__productFilterValues).build()
  )
}
