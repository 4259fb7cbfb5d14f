/*
 * Describes a query that reads only appLanguage from the root user field. No arguments are passed,
 * so user is selected here without clientId or updateDate.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.User

object UserLanguageQuerySelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("appLanguage", GraphQLString.type).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
      .selections(__user)
      .build()
  )
}
