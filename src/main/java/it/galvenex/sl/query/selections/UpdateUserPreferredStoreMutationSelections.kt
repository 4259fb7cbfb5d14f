/*
 * Describes the preferred-store mutation. It uses the same updateUser field as the general user
 * update, but passes only preferredStoreCode, taken from the variable of that name. It returns a
 * nullable boolean.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UpdateUserPreferredStoreMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "preferredStoreCode",
          value = CompiledVariable("preferredStoreCode")
        ).build()
      )
    ).build()
  )
}
