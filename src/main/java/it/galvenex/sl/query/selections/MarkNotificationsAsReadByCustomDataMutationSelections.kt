/*
 * Selection tree for a mutation that calls markNotificationsAsReadByCustomData with the key and
 * type operation variables and reads back the User it returns. The result's __typename is selected
 * so the runtime can tell whether the User fragment applies; that fragment's fields come from
 * UserElementSelections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.UserElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.User

public object MarkNotificationsAsReadByCustomDataMutationSelections {
  /**
   * The fragment's fields are read only when __typename equals User. A null result, which
   * User.type permits, skips them entirely.
   */
  private val __markNotificationsAsReadByCustomData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(), 
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
    .selections(UserElementSelections.__root)
    .build(),
  )

  /**
   * Both arguments map straight to variables of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markNotificationsAsReadByCustomData",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "key",
        value = CompiledVariable("key")
      ).build(),
      CompiledArgument.Builder(
        name = "type",
        value = CompiledVariable("type")
      ).build()
    ))
    .selections(__markNotificationsAsReadByCustomData)
    .build()
  )
}
