/*
 * Turns tickets into closet entries. Each purchase passes through a private builder that keeps
 * only eligible purchases with a ticket date and a product, then copies text, picture URLs and
 * amounts.
 */
package it.galvenex.sl.model.tenthlife

import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.Ticket
import java.util.Date

data class TenthLifeClosetProduct(
    val date: Date,
    val name: String,
    val color: String,
    val styleColor: String,
    val url: List<String>,
    var purchaseChannel: String? = null,
    val price: Double,
    val totalWithTaxes: Double,
    val currency: String
) {
    companion object {
        /**
         * Output order follows the tickets, then the purchases within each ticket. An empty ticket
         * list, or tickets with no qualifying purchase, add nothing.
         */
        fun toClosetProduct(tickets: List<Ticket>): List<TenthLifeClosetProduct> {
            return tickets
                .flatMap { ticket -> ticket.purchases.mapNotNull { TenthLifeClosetProduct(it, ticket.ticketDate) } }
        }

        // Builds a closet product from an eligible purchase; returns null when date or product are missing
        private fun TenthLifeClosetProduct(
            it: Purchase,
            date: Date?
        ): TenthLifeClosetProduct? {
            // Only an explicit true passes, so a null flag counts as not eligible.
            return if (it.isTenthLifeEligible == true) {
                val ticketDate = date ?: return null
                val tenthLifeProduct = it.product ?: return null
                // Gathers every version URL of every picture in order. Missing pictures, versions
                // or URLs shorten the list and never make it null.
                val url = tenthLifeProduct.pictures?.map { picture ->
                    picture.pictureElement.versions.orEmpty()
                }?.flatten()?.mapNotNull { version ->
                    version.url
                } ?: emptyList()
                // This calls the real constructor, not the builder. purchaseChannel stays null,
                // and missing amounts become 0.0.
                TenthLifeClosetProduct(
                    ticketDate,
                    tenthLifeProduct.description,
                    tenthLifeProduct.colorDescription,
                    tenthLifeProduct.stylecolor,
                    url,
                    price = it.purchaseAmount?.toDouble() ?: 0.0,
                    totalWithTaxes = it.purchaseTaxedAmount?.toDouble() ?: 0.0,
                    currency = it.currency.orEmpty()
                )
            } else null
        }

    }
}
