/*
 * Holds a message category's name and label as taken from the recap query.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery

data class MessageSentCategory(
        val name: String,
        val label: String) {

    companion object {
        /**
         * Builds the local type by copying the query's name and label into matching fields.
         */
        fun from(remoteCategory: GetManualCertificationRequestRecapQuery.Category): MessageSentCategory {
            return MessageSentCategory(remoteCategory.name, remoteCategory.label)
        }
    }
}
