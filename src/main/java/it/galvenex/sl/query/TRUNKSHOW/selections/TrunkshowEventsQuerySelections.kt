/*
 * Describes the trunkshowEvents query, which takes no arguments and therefore binds no variables.
 * The root returns a non-null list of non-null TrunkshowEvent objects. Each event is read through
 * the private field list, which is nested into the root with selections().
 */
package it.galvenex.sl.query.TRUNKSHOW.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.type.TrunkshowEvent

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "UnnecessaryVariable",
    "SpellCheckingInspection", "PrivatePropertyName", "removal")
internal object TrunkshowEventsQuerySelections {
  /**
   * Only name and code are guaranteed. thumbnail, gender (a SizeGender value), type and
   * collectionCode may each be null in any event.
   */
  private val __trunkshowEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gender",
      type = SizeGender.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "collectionCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This property must be declared after __trunkshowEvents. Object properties initialize top-down,
   * and the field list is captured here when the root is built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trunkshowEvents",
      type = CompiledNotNullType(CompiledListType(
        CompiledNotNullType(TrunkshowEvent.type)
      ))
    ).selections(__trunkshowEvents).build()
  )
}
