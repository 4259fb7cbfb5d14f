/*
 * Immutable data class; all seven fields are nullable, yet each must be passed.
 */
package it.galvenex.sl.model

import java.util.Date

data class GlobalNotificationsUiModel(
    val notificationId: String?, val type: String?, val taskId: String?, val isNew: Boolean?, val subject: String?, val message: String?, val date: Date?
)
{
}
