/*
 * Describes the fields a query reads for the list of photo filters, each with an id, an optional
 * title, a filter type and a cover image URL.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PhotoFilter

object PhotoFilterQuerySelections {
  private val __photoFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("filterType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("coverImageURL", GraphQLString.type).arguments(listOf(
      CompiledArgument.Builder("scaleFactor", 1).build(),
      CompiledArgument.Builder("size", CompiledVariable("size")).build()
    )).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("photoFilters", PhotoFilter.type.notNull().list().notNull()).selections(__photoFilters).build()
  )
}
