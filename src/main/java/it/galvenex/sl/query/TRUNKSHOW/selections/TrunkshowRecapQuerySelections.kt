/*
 * Describes the trunkshowRecap query for one event code. It asks for the recap's orders, a
 * download URL and a total price. The selection lists nest bottom-up: __price into __orders,
 * __orders and __total into __trunkshowRecap, and that into __root. Object properties initialize
 * in declaration order, so this order has to be kept. The eventCode argument is bound to the
 * variable that TrunkshowRecapQuery_VariablesAdapter writes under the same key.
 */
package it.galvenex.sl.query.TRUNKSHOW.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Price
import it.galvenex.sl.type.TrunkshowOrder
import it.galvenex.sl.type.TrunkshowRecap

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "UnnecessaryVariable",
    "SpellCheckingInspection", "PrivatePropertyName", "removal")
internal object TrunkshowRecapQuerySelections {
  /**
   * This is the price of a single order line. Currency and value are non-null, but only inside a
   * price object that may itself be missing.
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
   * Every order field is nullable, including quantity (an Int) and price, so a partial order line
   * is a valid response.
   */
  private val __orders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "stylecolor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pictureUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(__price).build()
  )

  /**
   * The shape is the same as __price but is kept as its own list because it is attached to the
   * recap's total field rather than to an order.
   */
  private val __total: List<CompiledSelection> = listOf(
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
   * orders is a nullable list with nullable elements, so both a missing list and null entries
   * inside it have to be handled. downloadUrl and total may also be null.
   */
  private val __trunkshowRecap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orders",
      type = CompiledListType(TrunkshowOrder.type)
    ).selections(__orders).build(),
    CompiledField.Builder(
      name = "downloadUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = Price.type
    ).selections(__total).build()
  )

  /**
   * The root TrunkshowRecap is nullable, so the whole recap can come back as null for an event
   * code.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trunkshowRecap",
      type = TrunkshowRecap.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "eventCode",
        value = CompiledVariable("eventCode")
      ).build()
    )).selections(__trunkshowRecap).build()
  )
}
