/*
 * Reads the pending notifications, which take no arguments, with their identifiers, type, subtype,
 * date, flags and a list of custom key-value pairs for each.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLID
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Map
import it.galvenex.sl.type.Notification
import it.galvenex.sl.type.NotificationType

object GetPendingNotificationsQuerySelections {
  /**
   * Both key and value are nullable strings, so consumers must handle a pair with either part
   * missing.
   */
  private val __customData: List<CompiledSelection> = listOf(
      CompiledField.Builder("key", GraphQLString.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * Every scalar field here is nullable; only customData is constrained, as [Map!]!: the list is
   * always present and none of its entries may be null.
   */
  private val __getPendingNotifications: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type).build(),
      CompiledField.Builder("type", NotificationType.type).build(),
      CompiledField.Builder("subtype", GraphQLString.type).build(),
      CompiledField.Builder("date", DateTime.type).build(),
      CompiledField.Builder("isNew", GraphQLBoolean.type).build(),
      CompiledField.Builder("linked", GraphQLBoolean.type).build(),
      CompiledField.Builder("customData", Map.type.notNull().list().notNull()).selections(__customData).build()
  )

  /**
   * [Notification!]!: both the list and every notification in it are non-null, so no-pending is
   * expressed by an empty list.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getPendingNotifications", Notification.type.notNull().list().notNull()).selections(__getPendingNotifications).build()
  )
}
