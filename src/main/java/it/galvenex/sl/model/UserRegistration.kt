/*
 * User profile built from verified confirmation codes; every field is nullable, so callers must
 * handle absent values.
 */
package it.galvenex.sl.model

import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Salutation
import java.util.Date

/**
 * Not a data class: equality is by reference, and there is no copy().
 */
class UserRegistration(
    val firstName: String?,
    val lastName: String?,
    val salutation: Salutation?,
    val birthday: Date?,
    val gender: Gender?,
    val country: String?,
    val regionCode: String?,
    val policyFlags: List<Boolean>?,
    val profilePhotoPresignedUrl: String?,
    val notificationsActive: Boolean?,
    val notificationsSMSActive: Boolean?,
    val notificationsEmailActive: Boolean?,
    val appLanguage: String?,
    val updateDate: Date?,
    val countryISO: String?,
    val emails: List<UserConfirmationEmail>?
)
