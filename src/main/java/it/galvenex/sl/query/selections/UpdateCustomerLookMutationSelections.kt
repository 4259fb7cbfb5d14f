/*
 * Describes the customer look update mutation. updateCustomerLook receives four arguments
 * (customerLookId, image, name and stylecolors), each taken from the operation variable of the
 * same name. It returns a nullable boolean with no child selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UpdateCustomerLookMutationSelections {
  /**
   * All four arguments are bound to variables, so none of their values is fixed here. The values
   * come from the operation's variables at runtime.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCustomerLook",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "customerLookId",
          value = CompiledVariable("customerLookId")
        ).build(),
        CompiledArgument.Builder(
          name = "image",
          value = CompiledVariable("image")
        ).build(),
        CompiledArgument.Builder(
          name = "name",
          value = CompiledVariable("name")
        ).build(),
        CompiledArgument.Builder(
          name = "stylecolors",
          value = CompiledVariable("stylecolors")
        ).build()
      )
    ).build()
  )
}
