/*
 * Describes the product unlike mutation. removeProductFromLoveWall takes the stylecolor variable
 * and yields a nullable boolean scalar, so the field has no child selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UnlikeProductMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeProductFromLoveWall",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "stylecolor",
          value = CompiledVariable("stylecolor")
        ).build()
      )
    ).build()
  )
}
