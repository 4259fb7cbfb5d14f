/*
 * Describes the terms and conditions query. The config root field takes no arguments. Beneath it,
 * termsAndConditionsPage takes the countryISO variable and returns a title and a text.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Page

object TermsAndConditionsQuerySelections {
  /**
   * Both title and text are nullable strings, so a page can come back with either one missing.
   */
  private val __termsAndConditionsPage = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The argument sits on this nested field rather than on the root, so config itself is selected
   * the same way whatever countryISO holds.
   */
  private val __config = listOf(
    CompiledField.Builder(
      name = "termsAndConditionsPage",
      type = Page.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "countryISO",
          value = CompiledVariable("countryISO")
        ).build()
      )
    ).selections(
      selections = __termsAndConditionsPage
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "config",
      type = Config.type
    ).selections(
      selections = __config
    ).build()
  )
}
