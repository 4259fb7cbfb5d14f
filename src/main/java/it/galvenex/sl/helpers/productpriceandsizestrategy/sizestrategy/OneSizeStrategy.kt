/*
 * Selection relies only on the base class's unique-size pick: if the first availability has size
 * "U", its size and SKU are taken, otherwise size and SKU stay as constructed.
 */
package it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy

import it.galvenex.sl.query.ProductSizeAvailabilityQuery

class OneSizeStrategy(initialSize: String?, size: String?,
                      skuAvailabilities: List<ProductSizeAvailabilityQuery.SkuAvailability>):
    SizeStrategy(initialSize, size, skuAvailabilities)  {

    override fun select() {
        if (skuAvailabilities.isNotEmpty())
            autoUniqueSize()
    }
}
