/*
 * Holds an email address as taken from the recap query.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery

data class MessageSentEmail(
        val address: String) {

    companion object {
        /**
         * Copies only the address field from the query's Email object.
         */
        fun from(remoteEmail: GetManualCertificationRequestRecapQuery.Email): MessageSentEmail {
            return MessageSentEmail(remoteEmail.address)
        }
    }
}
