/*
 * Describes the response of a query listing the categories under one parent category. Each
 * category comes back with its id, display name, path, level, parent id and sorting rank.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Category
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString

object CatalogueCategoriesQuerySelections {
  /**
   * Every field is nullable, so level, sortingRank and hasSonCategories can each arrive as null. A
   * null hasSonCategories is not the same as false.
   */
  private val categoryListing: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "categoryId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "hasSonCategories",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "level",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "path",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "parentCategoryId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "sortingRank",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * parentCategoryId is passed straight from the variable of the same name. The result
   * [Category!]! is never null and has no null entries, so an empty result must be an empty list.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "categoryListing",
          type = Category.type.notNull().list().notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("parentCategoryId", CompiledVariable("parentCategoryId")).build()
      )).selections(
          selections = categoryListing
      ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
