/*
 * Holds one proof-of-purchase attachment from the manual certification recap query as an app
 * model. The companion factory is the only way shown to build one from the query type.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery

data class MessageSentProofOfPurchase(
    val url: String?,
    val fileName: String?,
    val isImage: Boolean
) {
    companion object {
        /**
         * Copies url, fileName and isImage field by field; url and fileName stay nullable.
         */
        fun from(remoteProofOfPurchaseList: GetManualCertificationRequestRecapQuery.ProofOfPurchase) =
            MessageSentProofOfPurchase(
                url = remoteProofOfPurchaseList.url,
                fileName = remoteProofOfPurchaseList.fileName,
                isImage = remoteProofOfPurchaseList.isImage
            )
    }
}
