/*
 * Selects the FAQ entries for one section, passed as a variable, reading a non-null question and
 * answer for each.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.FAQ
import it.galvenex.sl.type.GraphQLString

object GetFAQsQuerySelections {
  private val __getFAQs: List<CompiledSelection> = listOf(
      CompiledField.Builder("answer", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("question", GraphQLString.type.notNull()).build()
  )

  /**
   * FAQ.type.list().notNull() is [FAQ]!, so the list is non-null while individual entries may be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getFAQs", FAQ.type.list().notNull()).arguments(listOf(
          CompiledArgument.Builder("section", CompiledVariable("section")).build()
      )).selections(__getFAQs).build()
  )
}
