/*
 * Holds a user's numeric uid and optional first and last names.
 */
package it.galvenex.sl.model.database.entities

data class User (
        var uid: Int,

        var firstName: String?,

        var lastName: String?
)
