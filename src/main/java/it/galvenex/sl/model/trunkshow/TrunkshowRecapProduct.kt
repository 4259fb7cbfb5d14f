/*
 * One recap line with title, style color, size, picture, quantity, and a price with its own
 * currency, all nullable.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowRecapProduct(
    val title: String?,
    val styleColor: String?,
    val size: String?,
    val pictureUrl: String?,
    val quantity: Int?,
    val currency: String?,
    val price: Double?
)
