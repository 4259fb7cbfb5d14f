/*
 * Describes the addFavouriteLook mutation as a static selection tree. It is a single root field
 * that returns a nullable Boolean and takes two arguments, eventCode and lookId. Each argument is
 * bound to the operation variable with the same name. The result is a scalar, so the field has no
 * nested selections.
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
internal object AddFavouriteLookMutationSelections {
  /**
   * CompiledVariable looks up the operation variable by name, so renaming either string without
   * renaming the serialized variable key would leave that argument unbound.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addFavouriteLook",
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
