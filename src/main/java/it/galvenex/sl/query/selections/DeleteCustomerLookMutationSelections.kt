/*
 * Describes a mutation whose only field, deleteCustomerLook, returns a nullable Boolean.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean

object DeleteCustomerLookMutationSelections {
  /**
   * The look to delete is chosen by the customerLookId argument, which is bound to the variable of
   * the same name and resolved when the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteCustomerLook",
      type = GraphQLBoolean.type
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "customerLookId",
          value = CompiledVariable("customerLookId")
        ).build()
      ))
      .build()
  )
}
