/*
 * Keeps a product with its chosen size, sku and price strings.
 */
package it.galvenex.sl.model

import android.text.TextUtils

open class TryOnProduct(
    val product: Product,
    var selectedSizeForProduct: String,
    var extendedSelectedSizeForProduct: String,
    var selectedProductSku: String,
    var currencySymbol: String,
    var currencyISO: String,
    var selectedProductPrice: String
)

{
    fun getIsoPrice(): String {
        if (TextUtils.isEmpty(selectedProductPrice)) return ""
        // An empty price gives ""; otherwise "EUR" and "12.00" give "EUR  12.00", with two spaces.
        return String.format(currencyISO + "  " + selectedProductPrice)
    }
}
