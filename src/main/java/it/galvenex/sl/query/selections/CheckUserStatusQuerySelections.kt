/*
 * Declares, as Apollo compiled selections, a query whose only field is checkUserStatus, a nullable
 * UserStatus value fetched per email.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.UserStatus

object CheckUserStatusQuerySelections {
  /**
   * The email argument points at the operation variable of that name, so its value is filled in
   * only when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserStatus",
      type = UserStatus.type
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "email",
          value = CompiledVariable("email")
        ).build()
      ))
      .build()
  )
}
