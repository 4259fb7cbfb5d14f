/*
 * Picks a SKU for a product by finding the availability whose size equals the requested size,
 * after first trying the base class's unique-size pick. When neither applies, the size and SKU are
 * cleared.
 */
package it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy

import it.galvenex.sl.query.ProductSizeAvailabilityQuery

class MatchingSizeStrategy(initialSize: String?, size: String?,
                           skuAvailabilities: List<ProductSizeAvailabilityQuery.SkuAvailability>):
    SizeStrategy(initialSize, size, skuAvailabilities)  {

    private fun resetSelection() {
        sku = null
        size = null
    }

    override fun select() {
        // A first entry of size "U" wins and returns early, even when a different size was
        // requested.
        if (skuAvailabilities.isNotEmpty() && autoUniqueSize()) return
        if (skuAvailabilities.isNotEmpty() && size != null) {
            // The first match wins: with entries M, L and size "L", the second entry's SKU is
            // taken.
            val availability = skuAvailabilities.firstOrNull { it.skuInfo.skuInfoElement.size == size }
            if (availability != null) {
                size = availability.skuInfo.skuInfoElement.size
                sku = availability.skuInfo.skuInfoElement.sku
                selected = true
                return
            }
        }
        resetSelection()
    }
}
