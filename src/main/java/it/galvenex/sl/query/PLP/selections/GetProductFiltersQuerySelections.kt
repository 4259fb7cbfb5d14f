/*
 * Describes the field tree of the getProductFilters query. One root field takes the params
 * variable and returns a nullable PlpFiltersOutput holding a product count and a filters list.
 * Each filter in turn holds an options list. Both lists are wrapped as list().notNull(): the list
 * itself must be present, but its entries may be null. __root is built once, on first access.
 */
package it.galvenex.sl.query.PLP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PlpFilter
import it.galvenex.sl.type.PlpFilterOption
import it.galvenex.sl.type.PlpFiltersOutput

// Compiled selection set of the getProductFilters query.
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
object GetProductFiltersQuerySelections {
  /**
   * productCount appears at two levels. It is non-null on the output but nullable on each option,
   * so code reading the option count must allow for null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getProductFilters",
      type = PlpFiltersOutput.type
    ).apply {
      // params is bound to the operation variable params, so each call supplies its own filter
      // parameters without changing this tree.
      arguments(listOf(
        CompiledArgument.Builder("params", CompiledVariable("params")).build()
      ))
    }.selections(listOf(
    CompiledField.Builder(
      name = "productCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filters",
      type = PlpFilter.type.list().notNull()
    ).selections(listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attributeId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "filterName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = PlpFilterOption.type.list().notNull()
    ).selections(listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "optionName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "presentationId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "productCount",
      type = GraphQLInt.type
    ).build()
    )).build()
    )).build()
    )).build()
  )
}
