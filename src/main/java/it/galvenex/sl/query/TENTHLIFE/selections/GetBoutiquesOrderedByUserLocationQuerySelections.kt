/*
 * Selects the stores list for a query that takes the user's latitude and longitude, reading for
 * each store its name, street, city, zip and distance from the user.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Store

object GetBoutiquesOrderedByUserLocationQuerySelections {
  /**
   * __typename is selected next to the store fields; distanceFromUser is the only nullable field
   * here, so a store can come back without a distance.
   */
  private val __stores: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("street", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("city", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("zip", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("distanceFromUser", GraphQLFloat.type).build()
  )

  /**
   * Both arguments are CompiledVariable references bound to the operation variables of the same
   * names rather than fixed values; Store.type.notNull().list() is [Store!], so the list may be
   * null but not its entries.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("stores", Store.type.notNull().list()).arguments(listOf(
          CompiledArgument.Builder("latitudeUser", CompiledVariable("latitudeUser")).build(),
          CompiledArgument.Builder("longitudeUser", CompiledVariable("longitudeUser")).build()
      )).selections(__stores).build()
  )
}
