/*
 * Immutable record of a sent message that groups the customer, contact, category, channel and
 * purchase details. It also caps how many proofs of purchase are used.
 */
package it.galvenex.sl.model.tenthlife

import java.util.Date

data class TenthLifeMessageSent(
        val id : String,
        val customerId : String,
        val user : TenthLifeUser,
        val phone : MessageSentPhone,
        val email : MessageSentEmail,
        val dateOfCreation : Date,
        val category : MessageSentCategory,
        val purchaseChannel : MessageSentPurchaseChannel,
        val dateOfPurchase : Date,
        val productInCloset : Boolean,
        val productName : String,
        val boutiqueName : String?,
        val proofOfPurchaseList : List<MessageSentProofOfPurchase>?
) {
    // Keeps at most the first five proofs of purchase
    fun takeMaxPermittedNumberOfProofOfPurchases(): List<MessageSentProofOfPurchase>? {
        // A null list gives null rather than an empty list, and a list with three entries comes
        // back with all three. The stored proofOfPurchaseList itself is not changed.
        return this.proofOfPurchaseList?.take(5)
    }
}
