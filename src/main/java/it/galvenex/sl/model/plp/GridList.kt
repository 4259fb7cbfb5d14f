package it.galvenex.sl.model.plp

import it.galvenex.sl.type.Orientation

/**
 * Items of a product list page: an editorial content, or a block of products laid out by a
 * matrix.
 */
sealed class GridList {
    data class Editorial(
        val id: String,
        val title: String,
        val asset: String,
        val orientation: Orientation,
        val margins: Boolean
    ) : GridList()

    data class ProductGrid(
        val products: List<Product>,
        val matrix: Matrix
    ) : GridList()
}
