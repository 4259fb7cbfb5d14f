/*
 * Maps a purchase channel from the manual certification recap query into a model with non-null
 * name and label strings.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery

data class MessageSentPurchaseChannel(
    val name: String,
    val label: String
) {
    companion object {
        /**
         * Copies both fields unchanged.
         */
        fun from(remotePurchaseChannel: GetManualCertificationRequestRecapQuery.PurchaseChannel) =
            MessageSentPurchaseChannel(
                name = remotePurchaseChannel.name,
                label = remotePurchaseChannel.label
            )
    }
}
