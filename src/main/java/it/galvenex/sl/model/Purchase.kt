/*
 * Immutable record of one purchase: date, plain and taxed amounts, currency, size and closet
 * product, all nullable.
 */
package it.galvenex.sl.model

import it.galvenex.sl.model.closet.ProductClosetV2
import java.util.Date

data class Purchase(
    val purchaseId: String?,
    val purchaseDate: Date?,
    val purchaseAmount: Double?,
    val purchaseTaxedAmount: Double?,
    val currency: String?,
    val sku: Sku?,
    val product: ProductClosetV2?,
    val isTenthLifeEligible: Boolean?
)
