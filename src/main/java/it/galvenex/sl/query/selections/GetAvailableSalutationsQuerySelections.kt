/*
 * Describes a query for the salutations available in one country, read under the nullable config
 * root.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

import it.galvenex.sl.type.Config
import it.galvenex.sl.type.Salutation

object GetAvailableSalutationsQuerySelections {
  /**
   * availableSalutations is a nullable list of nullable Salutation values, and its country
   * argument comes from the country variable.
   */
  private val config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableSalutations",
      type = Salutation.type.list()
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "country",
          value = CompiledVariable("country")
        ).build()
      ))
      .build()
  )

  /**
   * config only hosts the nested availableSalutations field and takes no arguments of its own.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "config",
      type = Config.type
    )
      .selections(config)
      .build()
  )
}
