/*
 * Describes a query that reads countNotifications, a nullable Int, under the nullable user root.
 * The private user list comes first because __root refers to it and object properties initialize
 * in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.User

object CountUserNewNotificationsQuerySelections {
  /**
   * The new argument is fixed to true, so only the type argument, taken from the type variable,
   * varies between runs.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countNotifications",
      type = GraphQLInt.type
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "new",
          value = true
        ).build(),
        CompiledArgument.Builder(
          name = "type",
          value = CompiledVariable("type")
        ).build()
      ))
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .selections(user)
      .build()
  )
}
