/*
 * Describes the response of a password-change mutation that sends the old password, the new one
 * and its confirmation, and reads back only the user's first and last name.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.User

object ChangePasswordMutationSelections {
  /**
   * Only the two names are selected, and both are nullable, as is the User result itself.
   */
  private val changePassword: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "firstName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "lastName",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Arguments are listed alphabetically, and each reads the variable of the same name, so the
   * operation must declare confirmedNewPassword, newPassword and oldPassword.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "changePassword",
          type = User.type
      ).arguments(listOf(
        CompiledArgument.Builder("confirmedNewPassword", CompiledVariable("confirmedNewPassword")).build(),
          CompiledArgument.Builder("newPassword", CompiledVariable("newPassword")).build(),
          CompiledArgument.Builder("oldPassword", CompiledVariable("oldPassword")).build()
      )).selections(
          selections = changePassword
      ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
