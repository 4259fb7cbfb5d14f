/*
 * Selection tree for a mutation that calls markNotificationsAsReadById and reads back the returned
 * User through the fields of UserElementSelections. Those fields sit behind a User type condition
 * checked against __typename.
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

public object MarkNotificationsAsReadByIdMutationSelections {
  /**
   * Same shape as the custom-data mutation's selection: __typename plus the shared User fields.
   */
  private val __markNotificationsAsReadById: List<CompiledSelection> = listOf(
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
   * notificationIds is built as a list holding the single id variable, so each call names exactly
   * one notification. For example, id = "n1" yields notificationIds: ["n1"].
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markNotificationsAsReadById",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "notificationIds",
        value = listOf<CompiledVariable>(
              CompiledVariable("id")
            )
      ).build()
    ))
    .selections(__markNotificationsAsReadById)
    .build()
  )
}
