/*
 * Selects the products returned for an options variable, reading only each product's stylecolor
 * and description.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductRetail

object GetEligibleProductsQuerySelections {
  private val __getEligibleProducts: List<CompiledSelection> = listOf(
      CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("description", GraphQLString.type.notNull()).build()
  )

  /**
   * ProductRetail.type.list().notNull() is [ProductRetail]!: the list is always present but single
   * entries may be null; options is passed through as a variable reference, not a literal.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getEligibleProducts", ProductRetail.type.list().notNull()).arguments(listOf(
          CompiledArgument.Builder("options", CompiledVariable("options")).build()
      )).selections(__getEligibleProducts).build()
  )
}
