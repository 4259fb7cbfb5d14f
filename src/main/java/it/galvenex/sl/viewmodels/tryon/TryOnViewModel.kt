/*
 * Passes calls through to two singleton managers and holds no state of its own. addToCart queues a
 * pending element on AppointmentTryOnManager, while listing, removal and counting go to
 * TryOnManager.
 */
package it.galvenex.sl.viewmodels.tryon

import android.app.Application
import it.galvenex.sl.managers.tryon.AppointmentTryOnManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class TryOnViewModel(application: Application) : LoveWallViewModel(application) {

    fun addToCart(product: Product, size: String, extendedSize: String, sku: String) {
        AppointmentTryOnManager.lazyInstance.addPendingElement(product, size, extendedSize, sku)
    }

    fun getTryOnProducts(): List<TryOnProduct?> {
        return TryOnManager.lazyInstance.getTryOnProducts()
    }

    fun removeProduct(el: Product) {
        TryOnManager.lazyInstance.removeProduct(el)
    }

    /**
     * Returns the manager's size property rather than the length of getTryOnProducts().
     */
    fun getCount(): Int {
        return TryOnManager.lazyInstance.size
    }

}
