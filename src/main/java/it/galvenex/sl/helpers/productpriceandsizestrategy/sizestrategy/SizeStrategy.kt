/*
 * Base for the size-selection strategies, holding the requested size, the chosen SKU and a
 * selected flag. It already tries the unique-size pick during construction, so a subclass's select
 * may find sku set before it runs.
 */
package it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy

import it.galvenex.sl.query.ProductSizeAvailabilityQuery

abstract class SizeStrategy(private val initialSize: String?, var size: String?,
                            val skuAvailabilities: List<ProductSizeAvailabilityQuery.SkuAvailability>) {

    var sku : String?
    var selected: Boolean

    companion object {}

    /**
     * This block runs after the constructor properties are assigned, so skuAvailabilities is ready
     * for autoUniqueSize.
     */
    init {
        this.sku = null
        selected = false
        autoUniqueSize()
    }

    // Picks the first SKU automatically when the product comes in the unique size "U"
    fun autoUniqueSize(): Boolean {
        // Only the first entry is checked, so a "U" later in the list is ignored, and selected is
        // left unchanged.
        if (skuAvailabilities.isNotEmpty() && skuAvailabilities.firstOrNull()?.skuInfo?.skuInfoElement?.size == "U") {
            size = skuAvailabilities.firstOrNull()?.skuInfo?.skuInfoElement?.size
            sku = skuAvailabilities.firstOrNull()?.skuInfo?.skuInfoElement?.sku
            return true
        }
        return false
    }

    abstract fun select()
}
