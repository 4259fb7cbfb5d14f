/*
 * Describes the fields requested under productsByStylecolorsV2 as nested field lists. Each private
 * list is the sub-selection of one object field and is attached to its parent through
 * selections(), so the tree runs from __root down to media versions. Only __root is public, as the
 * entry point to the whole tree. The lists are fixed data, built once when the object is first
 * accessed.
 */
package it.galvenex.sl.query.LOOK.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Price
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.SkuInventory

/**
 * Child lists are declared above the lists that use them because object properties initialize from
 * top to bottom, and a forward reference would read null.
 */
object LooksByStylecolorsV2QuerySelections {
  private val __versions: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build()
  )

  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder("versions", ProductMediaVersion.type.notNull().list()).selections(__versions).build(),
    CompiledField.Builder("url", GraphQLString.type).build()
  )

  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder("currency", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLFloat.type.notNull()).build()
  )

  private val __skusInventory: List<CompiledSelection> = listOf(
    CompiledField.Builder("isPreferredSize", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("size", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("localizedSize", GraphQLString.type).build()
  )

  private val __productsByStylecolorsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("pictures", ProductMedia.type.notNull().list()).selections(__pictures).build(),
    CompiledField.Builder("isInLoveWall", GraphQLBoolean.type).build(),
    CompiledField.Builder("price", Price.type).selections(__price).build(),
    CompiledField.Builder("skusInventory", SkuInventory.type.notNull().list()).selections(__skusInventory).build()
  )

  /**
   * The wrapping order sets nullability. Here list().notNull() gives a list that is never null but
   * may hold null items, while notNull().list() on pictures and skusInventory gives a list that
   * may be null but holds only non-null items. Both arguments are bound to the operation variables
   * named productType and stylecolors, not to fixed values.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("productsByStylecolorsV2", ProductInterface.type.list().notNull()).arguments(listOf(
        CompiledArgument.Builder("productType", CompiledVariable("productType")).build(),
        CompiledArgument.Builder("stylecolors", CompiledVariable("stylecolors")).build()
    )).selections(__productsByStylecolorsV2).build()
  )
}
