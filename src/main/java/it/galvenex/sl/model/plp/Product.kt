package it.galvenex.sl.model.plp

/**
 * A product as shown in a product list page grid. price and priceCurrency are null when the
 * product has no price.
 */
data class Product(
    val styleColor: String,
    val thumbnailUrl: String,
    val price: Double?,
    val title: String,
    val priceCurrency: String?
)
