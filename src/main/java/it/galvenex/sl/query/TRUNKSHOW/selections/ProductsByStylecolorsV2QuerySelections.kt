/*
 * Builds the selection tree for the productsByStylecolorsV2 query from the innermost level
 * outward. The versions list nests into pictures, pictures and price nest into the product fields,
 * and those nest into the root field through selections(). Kotlin initializes object properties in
 * declaration order, so each child list must be declared above the list that uses it. Otherwise
 * the parent would capture a reference that has not been set yet. Only __root is visible outside
 * the object.
 */
package it.galvenex.sl.query.TRUNKSHOW.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Price
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "UnnecessaryVariable",
    "SpellCheckingInspection", "PrivatePropertyName", "removal")
internal object ProductsByStylecolorsV2QuerySelections {
  /**
   * Each media version carries a type and a url, and both may be null.
   */
  private val __versions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The versions list itself may be null, but each version in it is non-null, for example [ ] or
   * null are valid but [null] is not.
   */
  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "versions",
      type = CompiledListType(
        CompiledNotNullType(ProductMediaVersion.type)
      )
    ).selections(__versions).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Currency and value are non-null, but only when a price object is present, because the price
   * field itself is nullable.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledNotNullType(GraphQLFloat.type)
    ).build()
  )

  /**
   * stylecolor is the only non-null product field. pictures and price are the two fields with
   * nested selections, so they need the lists above.
   */
  private val __productsByStylecolorsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = CompiledListType(
        CompiledNotNullType(ProductMedia.type)
      )
    ).selections(__pictures).build(),
    CompiledField.Builder(
      name = "isInLoveWall",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(__price).build()
  )

  /**
   * The outer list is non-null, but its elements are nullable ProductInterface values. A requested
   * stylecolor can therefore come back as a null entry rather than shrinking the list. Both
   * arguments come from the productType and stylecolors variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productsByStylecolorsV2",
      type = CompiledNotNullType(CompiledListType(ProductInterface.type))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "productType",
        value = CompiledVariable("productType")
      ).build(),
      CompiledArgument.Builder(
        name = "stylecolors",
        value = CompiledVariable("stylecolors")
      ).build()
    )).selections(__productsByStylecolorsV2).build()
  )
}
