/*
 * Converts the email- and SMS-verification mutation results into UserRegistration and
 * UserConfirmationEmail by copying each field across. The JvmName makes Java callers reach these
 * extension functions as static methods of UserRegistrationKt.
 */
@file:JvmName("UserRegistrationKt")

package it.galvenex.sl.model

import it.galvenex.sl.query.VerifyEmailConfirmationCodeMutation
import it.galvenex.sl.query.VerifySmsConfirmationCodeMutation

/**
 * Arguments are positional, so their order must match the UserRegistration constructor; swapping
 * same-typed neighbours such as firstName and lastName would still compile.
 */
fun VerifyEmailConfirmationCodeMutation.VerifyEmailCode.toUserRegistration() = UserRegistration(
    firstName,
    lastName,
    salutation,
    birthday,
    gender,
    country,
    regionCode,
    policyFlags,
    profilePhotoPresignedUrl,
    notificationsActive,
    notificationsSMSActive,
    notificationsEmailActive,
    appLanguage,
    updateDate,
    countryISO,
    emails?.map {
        // A null email list stays null, and an empty one becomes an empty list.
        it.toUserRegistrationEmail()
    }
)

fun VerifyEmailConfirmationCodeMutation.Email.toUserRegistrationEmail() = UserConfirmationEmail(
    primary,
    registrationEmail,
    address
)

fun VerifySmsConfirmationCodeMutation.Email.toUserRegistrationEmail() = UserConfirmationEmail(
    primary,
    registrationEmail,
    address
)

fun VerifySmsConfirmationCodeMutation.VerifySmsCode.toUserRegistration() = UserRegistration(
    firstName,
    lastName,
    salutation,
    birthday,
    gender,
    country,
    regionCode,
    policyFlags,
    profilePhotoPresignedUrl,
    notificationsActive,
    notificationsSMSActive,
    notificationsEmailActive,
    appLanguage,
    updateDate,
    countryISO,
    emails?.map {
        it.toUserRegistrationEmail()
    }
)
