/*
 * Turns the update-check query result into AppUpdateNeeded, treating a missing dialog or flag as
 * false.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.AppUpdateNeeded
import it.galvenex.sl.query.CheckUpdateDialogQuery

fun CheckUpdateDialogQuery.Data.toAppUpdateNeeded() =
    AppUpdateNeeded(
        hard = checkUpdateDialog?.hard ?: false,
        appUpdate = checkUpdateDialog?.update ?: false
    )
