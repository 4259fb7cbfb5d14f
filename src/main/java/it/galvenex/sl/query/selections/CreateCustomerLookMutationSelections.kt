/*
 * Describes a mutation whose only field, createCustomerLook, returns a nullable Boolean and
 * selects nothing below it.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean

object CreateCustomerLookMutationSelections {
  /**
   * image, name and stylecolors are each bound to the operation variable of the same name. The
   * list only names them, so their values come from the variables supplied when the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createCustomerLook",
      type = GraphQLBoolean.type
    )
      .arguments(listOf(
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
      ))
      .build()
  )
}
