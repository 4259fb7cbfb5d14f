/*
 * Describes a mutation that checks a username and password and returns one nullable Boolean.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean

object CheckPasswordMutationSelections {
  /**
   * checkPassword is a scalar, so it has no sub-selection. The result may be null, which differs
   * from false.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "checkPassword",
          type = GraphQLBoolean.type
      ).arguments(listOf(
        CompiledArgument.Builder("password", CompiledVariable("password")).build(),
          CompiledArgument.Builder("username", CompiledVariable("username")).build()
      )).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
