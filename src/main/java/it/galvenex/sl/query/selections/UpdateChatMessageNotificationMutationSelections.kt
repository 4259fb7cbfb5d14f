/*
 * Describes the mutation that marks chat message notifications as read. The field takes no
 * arguments and returns a nullable User.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.User

object UpdateChatMessageNotificationMutationSelections {
  /**
   * firstName is the only user field selected from the result, and it is nullable.
   */
  private val __markChatMessageNotificationsAsRead = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markChatMessageNotificationsAsRead",
      type = User.type
    ).selections(
      selections = __markChatMessageNotificationsAsRead
    ).build()
  )
}
