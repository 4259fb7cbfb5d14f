/*
 * Describes the app-language mutation. saveAppLanguage returns a nullable boolean. Its language
 * argument is bound to the variable named languageIso, not language, so the operation must declare
 * that variable name.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UpdateUserLanguageMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveAppLanguage",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "language",
          value = CompiledVariable("languageIso")
        ).build()
      )
    ).build()
  )
}
