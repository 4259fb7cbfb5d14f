/*
 * Holds the mutable state of one product row in a try-on flow: the product, the chosen size, price
 * and currency, regional availability flags and the size options.
 */
package it.galvenex.sl.model.createlook.tryonflow

import it.galvenex.sl.model.Product
import it.galvenex.sl.query.fragment.SkuInfoElement
import java.util.UUID

/**
 * Because id is a constructor property with a random default, equality differs between separately
 * built rows, while copy() keeps the existing id.
 */
data class CustomerLookTryOnAdapterModel(
        var product: Product,
        var userSizeSelected: String?,
        var price: String? = null,
        var currencyIso: String? = null,
        var currencySymbol: String? = null,
        var isProductAvailableInUserRegion: Boolean = true,
        var isSizeAvailableInUserRegion: Boolean = true,
        var checked: Boolean = false,
        var callEnd: Boolean = false,
        var isUniqueSize: Boolean = false,
        var availableSizes: List<SkuInfoElement> = mutableListOf(),
        val id: UUID = UUID.randomUUID() //auto-generate the id
)
