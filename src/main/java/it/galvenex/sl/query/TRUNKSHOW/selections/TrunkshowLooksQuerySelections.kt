/*
 * Describes the trunkshowLooks query for one event. The root field takes a single eventCode
 * argument from the variable of that name. It returns a non-null list of non-null TrunkshowLook
 * objects. Each look is read through the private field list, which is nested into the root via
 * selections() and so must be declared first.
 */
package it.galvenex.sl.query.TRUNKSHOW.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.TrunkshowLook

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "UnnecessaryVariable",
    "SpellCheckingInspection", "PrivatePropertyName", "removal")
internal object TrunkshowLooksQuerySelections {
  /**
   * id, name, pictureUrl and pictureName are always present. eventCode, collectionName,
   * isMyFavourite and expandInApp may be null. stylecolors and pictureUrls are non-null lists
   * whose elements may be null, so a look may return ["A1", null] but never a null list.
   */
  private val __trunkshowLooks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "pictureUrl",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "pictureName",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "eventCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "collectionName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isMyFavourite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "stylecolors",
      type = CompiledNotNullType(CompiledListType(
        GraphQLString.type
      ))
    ).build(),
    CompiledField.Builder(
      name = "pictureUrls",
      type = CompiledNotNullType(CompiledListType(
        GraphQLString.type
      ))
    ).build(),
    CompiledField.Builder(
      name = "expandInApp",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The non-null wrapping applies at two levels. Neither the list nor any look in it may be null,
   * so an event with no looks yields an empty list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trunkshowLooks",
      type = CompiledNotNullType(CompiledListType(
        CompiledNotNullType(TrunkshowLook.type)
      ))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "eventCode",
        value = CompiledVariable("eventCode")
      ).build()
    )).selections(__trunkshowLooks).build()
  )
}
