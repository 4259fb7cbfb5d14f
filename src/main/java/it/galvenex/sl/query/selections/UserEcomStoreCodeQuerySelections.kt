/*
 * Describes a query that reads ecommerceStoreCode under a config object. The code and country
 * arguments on that inner field come from the operation's variables.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLString

object UserEcomStoreCodeQuerySelections {
  /**
   * The arguments sit on ecommerceStoreCode and not on config, so config itself is requested with
   * no arguments.
   */
  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder("ecommerceStoreCode", GraphQLString.type)
      .arguments(listOf(
        CompiledArgument.Builder("code", CompiledVariable("code")).build(),
        CompiledArgument.Builder("country", CompiledVariable("country")).build()
      ))
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("config", Config.type)
      .selections(__config)
      .build()
  )
}
