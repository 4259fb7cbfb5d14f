/*
 * Describes the user notifications query. The root user field takes no arguments and holds a
 * notifications list paged by the page and itemsPerPage variables. Each notification carries an
 * id, type, subject, message, date, isNew flag and a list of key-value customData entries.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLID
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Map
import it.galvenex.sl.type.Notification
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.type.User

object UserNotificationsQuerySelections {
  /**
   * Each customData entry is a key/value pair of nullable strings.
   */
  private val __customData: List<CompiledSelection> = listOf(
    CompiledField.Builder("key", GraphQLString.type).build(),
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * customData is typed Map.notNull().list().notNull(), a non-null list of non-null entries. An
   * absent or null list does not match this shape, while an empty list does.
   */
  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("type", NotificationType.type).build(),
    CompiledField.Builder("subject", GraphQLString.type).build(),
    CompiledField.Builder("message", GraphQLString.type).build(),
    CompiledField.Builder("date", DateTime.type).build(),
    CompiledField.Builder("isNew", GraphQLBoolean.type).build(),
    CompiledField.Builder("customData", Map.type.notNull().list().notNull())
      .selections(__customData)
      .build()
  )

  /**
   * The filter argument is an input object built as a map of CompiledVariable values, so page and
   * itemsPerPage are resolved from the variables into that object. For example, variables page 2
   * and itemsPerPage 10 produce a filter with page 2 and itemsPerPage 10.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("notifications", Notification.type.notNull().list())
      .arguments(listOf(
        CompiledArgument.Builder("filter", mapOf(
          "page" to CompiledVariable("page"),
          "itemsPerPage" to CompiledVariable("itemsPerPage")
        )).build()
      ))
      .selections(__notifications)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
      .selections(__user)
      .build()
  )
}
