/*
 * Holds a user's salutation and names as plain strings, built from a
 * GetManualCertificationRequestRecapQuery user through from.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery
import it.galvenex.sl.type.Salutation

data class TenthLifeUser(
    val salutation: String,
    val firstName: String,
    val lastName: String
) {

    /**
     * Turns the stored salutation string back into a Salutation by name.
     */
    fun retrieveRemoteSalutationEnum() = Salutation.valueOf(salutation)

    companion object {
        // Copies the three query fields unchanged.
        fun from(remoteUser: GetManualCertificationRequestRecapQuery.User) =
                TenthLifeUser(
                        salutation = remoteUser.salutation,
                        firstName = remoteUser.firstName,
                        lastName = remoteUser.lastName
                )
    }
}
