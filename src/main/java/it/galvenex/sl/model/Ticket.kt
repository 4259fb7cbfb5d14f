/*
 * One receipt with nullable totals and item count, and a mutable, non-null list of Purchase
 * records.
 */
package it.galvenex.sl.model

import java.util.Date

class Ticket(
    val ticketId: String?,
    val ticketDate: Date?,
    val subTotalAmount: Double?,
    val totalTaxes: Double?,
    val currency: String?,
    val totalAmount: Double?,
    val itemsCount: Int?,
    var purchases: List<Purchase>
)
