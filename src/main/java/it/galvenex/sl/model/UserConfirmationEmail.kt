/*
 * Value type for one user email with its primary and registration flags.
 */
package it.galvenex.sl.model

data class UserConfirmationEmail(
    val primary: Boolean,
    val registrationEmail: Boolean,
    val address: String
)
