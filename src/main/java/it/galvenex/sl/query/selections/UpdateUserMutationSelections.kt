/*
 * Describes the user update mutation. updateUser receives eight arguments, each bound to an
 * operation variable, and returns a nullable boolean with no sub-selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLBoolean

object UpdateUserMutationSelections {
  /**
   * Three argument names differ from their variables: notificationsEmailOn, notificationsOn and
   * notificationsSMSOn read the variables notificationEmailOn, notificationOn and
   * notificationSMSOn. The other five arguments use identical names. The preferred-store
   * selections use this same updateUser field with a different argument, so the two describe
   * different argument sets on one field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = GraphQLBoolean.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "addresses",
          value = CompiledVariable("addresses")
        ).build(),
        CompiledArgument.Builder(
          name = "birthday",
          value = CompiledVariable("birthday")
        ).build(),
        CompiledArgument.Builder(
          name = "emails",
          value = CompiledVariable("emails")
        ).build(),
        CompiledArgument.Builder(
          name = "notificationsEmailOn",
          value = CompiledVariable("notificationEmailOn")
        ).build(),
        CompiledArgument.Builder(
          name = "notificationsOn",
          value = CompiledVariable("notificationOn")
        ).build(),
        CompiledArgument.Builder(
          name = "notificationsSMSOn",
          value = CompiledVariable("notificationSMSOn")
        ).build(),
        CompiledArgument.Builder(
          name = "phones",
          value = CompiledVariable("phones")
        ).build(),
        CompiledArgument.Builder(
          name = "salutation",
          value = CompiledVariable("salutation")
        ).build()
      )
    ).build()
  )
}
