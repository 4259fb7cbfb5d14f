/*
 * Describes the removeFavouriteLook mutation as a static selection tree. It has one root field
 * that returns a nullable Boolean, so there are no nested selections. It takes eventCode and
 * lookId, each bound by name to the operation variable of the same name, in the same shape as the
 * add-favourite mutation.
 */
package it.galvenex.sl.query.TRUNKSHOW.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "UnnecessaryVariable",
    "SpellCheckingInspection", "PrivatePropertyName", "removal")
internal object RemoveFavouriteLookMutationSelections {
  /**
   * The variable names in CompiledVariable must match the keys the variables are serialized under;
   * otherwise the argument is left without a value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeFavouriteLook",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "eventCode",
        value = CompiledVariable("eventCode")
      ).build(),
      CompiledArgument.Builder(
        name = "lookId",
        value = CompiledVariable("lookId")
      ).build()
    )).build()
  )
}
