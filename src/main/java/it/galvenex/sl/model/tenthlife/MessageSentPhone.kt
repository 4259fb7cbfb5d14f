/*
 * Holds a phone prefix and number as taken from the recap query.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery

data class MessageSentPhone(
        val prefix: String,
        val number: String) {

    companion object {
        /**
         * Keeps prefix and number separate, copying each one from the query's Phone.
         */
        fun from(remotePhone: GetManualCertificationRequestRecapQuery.Phone): MessageSentPhone {
            return MessageSentPhone(remotePhone.prefix, remotePhone.number)
        }
    }
}
