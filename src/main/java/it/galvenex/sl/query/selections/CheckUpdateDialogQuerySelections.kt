/*
 * Describes a query asking whether an update dialog should be shown for a country and app version,
 * reading back two nullable flags, hard and update.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.UpdateDialog

object CheckUpdateDialogQuerySelections {
  private val checkUpdateDialog: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hard",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "update",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Argument and variable names differ: countryISO takes the country variable, and
   * currentVersionNumber takes the version variable. deviceVendor is the literal ANDROID, so every
   * request built from this selection reports that vendor.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "checkUpdateDialog",
          type = UpdateDialog.type
      ).arguments(listOf(
        CompiledArgument.Builder("countryISO", CompiledVariable("country")).build(),
          CompiledArgument.Builder("currentVersionNumber", CompiledVariable("version")).build(),
          CompiledArgument.Builder("deviceVendor", "ANDROID").build()
      )).selections(
          selections = checkUpdateDialog
      ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootFields
}
