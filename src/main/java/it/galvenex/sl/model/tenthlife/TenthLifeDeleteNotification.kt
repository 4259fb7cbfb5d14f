/*
 * Carries a delete notification whose type defaults to the certificate-delete constant, while
 * every other field may be null.
 */
package it.galvenex.sl.model.tenthlife

import java.util.Date

data class TenthLifeDeleteNotification(
    val id: String?,
    val type: String = NOTIFICATION_TYPE,
    val subtype: String?,
    val date: Date?,
    val isNew: Boolean?,
    val linked: Boolean?
) {
    companion object {
        const val TYPE = "type"
        const val NOTIFICATION_TYPE = "DIGITAL_ID_DELETE_CERTIFICATE"
    }
}
