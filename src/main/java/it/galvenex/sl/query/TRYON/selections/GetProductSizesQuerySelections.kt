/*
 * Describes the selection set of a product-sizes query as trees of compiled fields. The root field
 * productByStylecolorV2 takes two arguments bound to operation variables and nests skusInventory,
 * whose items carry the per-size fields. The lists are built bottom-up because object properties
 * are initialized in declaration order, so each private list must be declared before the one that
 * references it.
 */
package it.galvenex.sl.query.TRYON.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.SkuInventory

object GetProductSizesQuerySelections {
  private val __skusInventory: List<CompiledSelection> = listOf(
    CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("size", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isAvailable", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isPreferredSize", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("localizedSize", GraphQLString.type).build()
  )

  private val __productByStylecolorV2: List<CompiledSelection> = listOf(
    CompiledField.Builder("skusInventory", SkuInventory.type.notNull().list()).selections(__skusInventory).build()
  )

  /**
   * The argument names sent to the server are productType and stylecolor, filled from the
   * variables productType and styleColor; each spelling must match the schema and the operation
   * respectively.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productByStylecolorV2", ProductInterface.type).arguments(listOf(
      CompiledArgument.Builder("productType", CompiledVariable("productType")).build(),
        CompiledArgument.Builder("stylecolor", CompiledVariable("styleColor")).build()
    )).selections(__productByStylecolorV2).build()
  )
}
