/*
 * Asks getNewArrivalsFilterMap for the list of materials among new arrivals in one store. The
 * filters input carries storeCode plus a productFilter with genders, materials and colors, each
 * taken from the same-named variable. Unlike the love-wall materials query, materials is itself
 * part of the filter. The result object is required (ProductFilter!), while the materials list and
 * its entries may be null.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductFilter

public object GetNewInStoreMaterialsFilterItemsQuerySelections {
  private val __getNewArrivalsFilterMap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "materials",
      type = CompiledListType(GraphQLString.type)
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getNewArrivalsFilterMap",
      type = CompiledNotNullType(ProductFilter.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf("storeCode" to CompiledVariable("storeCode"), "productFilter" to
            mapOf("genders" to CompiledVariable("genders"), "materials" to
            CompiledVariable("materials"), "colors" to CompiledVariable("colors")))
      ).build()
    )).selections(__getNewArrivalsFilterMap).build()
  )
}
