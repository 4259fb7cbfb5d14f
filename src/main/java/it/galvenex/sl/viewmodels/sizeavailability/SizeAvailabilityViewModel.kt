/*
 * Passes a shopper's size and price choices for a product to the try-on manager. addToTryOn adds a
 * new selection and updateSelectedSize changes an existing one. Neither method keeps state or
 * reads a result; all the work is delegated to TryOnManager's lazy instance.
 */
package it.galvenex.sl.viewmodels.sizeavailability

import android.app.Application
import androidx.lifecycle.MutableLiveData
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class SizeAvailabilityViewModel(application: Application) : LoveWallViewModel(application) {
    private var sizeLiveData = MutableLiveData<Any?>()
    /**
     * The extended size, the currency symbol and the ISO code are forwarded unchanged, together
     * with the short size, the SKU and the price.
     */
    fun addToTryOn(
        el: Product,
        selectedSizeForProduct: String,
        extendedSelectedSizeForProduct: String,
        selectedProductSku: String,
        currencySymbol: String,
        currencyIso: String,
        selectedProductPrice: String
    ) {
        TryOnManager.getLazyInstance()
            .addProductSelection(
                el,
                selectedSizeForProduct,
                extendedSelectedSizeForProduct,
                selectedProductSku,
                currencySymbol,
                currencyIso,
                selectedProductPrice
            )
    }

    /**
     * Unlike addToTryOn, the SKU may be null here, and no currency values are passed.
     */
    fun updateSelectedSize(
        el: Product,
        newSelectedSizeForProduct: String,
        newExtendedSelectedSizeForProduct: String,
        selectedProductSku: String?,
        newSelectedProductPrice: String
    ) {
        TryOnManager.getLazyInstance()
            .updateProduct(el, newSelectedSizeForProduct, newExtendedSelectedSizeForProduct, selectedProductSku, newSelectedProductPrice)
    }
}
