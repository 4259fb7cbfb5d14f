/*
 * Keeps the closet's valid purchases and turns a checkout request into listener calls.
 * openCheckout reads the list stored by setPurchases, so without an earlier call it does nothing.
 */
package it.galvenex.sl.viewmodels.closet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.closet.isValid
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.ui.fragments.closet.listener.ClosetListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClosetPurchaseViewModel(private val listener: ClosetListener): ViewModel() {

    /**
     * The JVM sees this method as setPurchases1, so Java callers must use that name.
     */
    @JvmName("setPurchases1")
    fun setPurchases(purchases: List<Purchase>?) {
        purchases?.let {
            this.purchases = purchases.filter { purchase -> isValidPurchase(purchase) }
            _hasPurchases.value = this.purchases.isNotEmpty()
        } ?: run {
            // A null list sets hasPurchases to false but keeps the purchases stored earlier.
            _hasPurchases.value = false
        }
    }

    private var purchases: List<Purchase> = emptyList()
    private val _hasPurchases = MutableStateFlow(false)
    val hasPurchases: StateFlow<Boolean>
        get() = _hasPurchases

    /**
     * A purchase with no product counts as invalid.
     */
    private fun isValidPurchase(purchase: Purchase): Boolean = purchase.product?.let { product -> product.isValid() } ?: false

    fun openCheckout() {
        // Two or more purchases go to onItemsRemoved as the whole list. Exactly one is mapped to a
        // product element for onItemsAdded. With none, nothing is called.
        if (purchases.size >= 2) {
            listener.onItemsRemoved(purchases)
        } else if (purchases.size == 1) {
            purchases.firstOrNull()?.let { purchase ->
                purchase.product?.let {  product ->
                    listener.onItemsAdded(
                        CreateLookProductCustomModel.ProductElementMapper.from(product.toProduct()))
                }
            }
        }
    }

    class PurchaseViewModelFactory(private val listener: ClosetListener): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClosetPurchaseViewModel(listener) as T
        }
    }

}
