/*
 * Backs a new-in-store screen. Each load method launches a coroutine in viewModelScope and hands a
 * NewInStoreManager gate, such as runIfPreferredStore, a callback and a lambda. That lambda
 * launches a second coroutine that does the actual fetch. Every callback writes its outcome into
 * one of the private MutableLiveData fields, which the screen reads through the read-only getters
 * and properties. All callbacks except the count one send failures to the error and exception
 * LiveData inherited from ColorsViewModel. Filter selection is kept in NewInStoreManager and
 * try-on selection in AppointmentTryOnManager, and the methods touching them only forward the
 * calls.
 */
package it.galvenex.sl.viewmodels.newinstore

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.newinstore.NewInStoreManager
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.managers.tryon.AppointmentTryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.query.NewInStoreOtherFiltersQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.viewmodels.config.ColorsViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class NewInStoreViewModel(
    application: Application,
) : ColorsViewModel(application) {
    private val _newInStoreProducts = MutableLiveData<List<String>>()
    private val _otherFiltersData = MutableLiveData<NewInStoreOtherFiltersQuery.Data>()
    /**
     * Holds the products first and an Int taken from the fetch result's BigDecimal second, swapped
     * into that order by recommendedCallback. It becomes null when the fetch yields null.
     */
    private val recommendedLiveData = MutableLiveData<Pair<List<Product>, Int>?>()
    /**
     * Uses star projections because bestSellersCallback stores the fetch pair as it arrives, with
     * the BigDecimal first and the product list second.
     */
    private val bestSellersLiveData = MutableLiveData<Pair<*, *>>()
    private val productPairLiveData = MutableLiveData<Pair<List<Product>, Int>?>()
    /**
     * Written only by countCallback, and a null result is stored as null.
     */
    private val countLiveData = MutableLiveData<Int>()

    fun loadTryOnItems() = AppointmentTryOnManager.getInstance().pendingElementsList

    fun loadNewInStore() {
        viewModelScope.launch {
            // The gate and the inner fetch each get a separate productsCallback instance. Both
            // still write to _newInStoreProducts and to the shared error and exception fields.
            NewInStoreManager.getInstanceHolder().runIfPreferredStore(productsCallback()) {
                // Starts the fetch in viewModelScope, so it is tied to this ViewModel's lifetime
                // and cancelled when the ViewModel is cleared.
                viewModelScope.launch {
                    NewInStoreManager.getInstanceHolder().fetchGenders(productsCallback())
                }
            }
        }
    }

    fun getRecommendedLiveData(): LiveData<Pair<List<Product>, Int>?> = recommendedLiveData

    fun getProductPairLiveData(): LiveData<Pair<List<Product>, Int>?> = productPairLiveData

    fun getBestSellersLiveData(): LiveData<Pair<*, *>> = bestSellersLiveData

    val otherFiltersData: LiveData<NewInStoreOtherFiltersQuery.Data> get() = _otherFiltersData

    val newInStoreProducts: LiveData<List<String>> get() = _newInStoreProducts

    fun loadOtherFilters(filters: List<ProductFiltersChoosed>?) {
        viewModelScope.launch {
            NewInStoreManager.getInstanceHolder().runIfPreferredStoreAlt(otherFiltersCallback()) {
                viewModelScope.launch {
                    // The filters argument is passed through unchanged, including null, and is not
                    // taken from chosenFilters.
                    NewInStoreManager.getInstanceHolder().fetchProductsForGenders(otherFiltersCallback(), filters)
                }
            }
        }
    }

    /**
     * Read from the manager on every access, so it reflects the latest setFilters or clearFilters
     * call.
     */
    val chosenFilters: List<ProductFiltersChoosed> get() = NewInStoreManager.getInstanceHolder().getSelectedFilters()

    fun getPreferredStore(): UserElement.PreferredStore? = UserManager.UserManagerInstance.getInstance().getPreferredStore()

    fun getPreferredSaleAssociate(): UserElement.SaleAssociate? {
        val element = UserManager.UserManagerInstance.getInstance().userElement
        // The null-safe chain returns null when there is no user, store or associate list. Null
        // entries are skipped because null?.preferred == true is false, and when several
        // associates are flagged only the first is returned.
        return element?.preferredStore?.saleAssociates?.firstOrNull { it?.preferred == true }
    }

    fun isProductSelected(product: Product) = AppointmentTryOnManager.getInstance().containsSaved(product)

    fun hasAppointment() = !AppointmentTryOnManager.getInstance().isPendingEmpty

    fun isTryOnEnabled() = AppointmentTryOnManager.getInstance().isSavedEmpty

    fun toggleProduct(product: Product) {
        AppointmentTryOnManager.getInstance().removeSaved(product)
    }

    fun saveProducts(products: List<Product>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach
        // ProductManager.
        ProductManager.lazyInstance.setProducts(products.toMutableList())
    }

    fun loadRecommended(
        offset: Int = 0,
        limit: Int = 20,
        refresh: Boolean = true,
    ) {
        viewModelScope.launch {
            // The value the gate passes into the lambda becomes the first argument of
            // loadNewArrivals. The defaults request the first 20 items with refresh on.
            NewInStoreManager.getInstanceHolder().withPreferredStoreFilters(recommendedCallback()) {
                viewModelScope.launch {
                    NewInStoreManager.getInstanceHolder().loadNewArrivals(
                        it,
                        offset,
                        limit,
                        recommendedCallback(),
                        refresh,
                    )
                }
            }
        }
    }

    fun loadProductPairs(
        offset: Int = 0,
        limit: Int = 20,
        refresh: Boolean = true,
    ) {
        viewModelScope.launch {
            NewInStoreManager.getInstanceHolder().withPreferredStoreOnly(productPairCallback()) {
                viewModelScope.launch {
                    NewInStoreManager.getInstanceHolder().loadAvailableProducts(
                        it,
                        offset,
                        limit,
                        productPairCallback(),
                        refresh,
                    )
                }
            }
        }
    }

    /**
     * The default page size here is 10, and the fetch goes through loadNewArrivalsPreview instead
     * of loadNewArrivals.
     */
    fun loadBestSellers(
        offset: Int = 0,
        limit: Int = 10,
        refresh: Boolean = true,
    ) {
        viewModelScope.launch {
            NewInStoreManager.getInstanceHolder().withPreferredStoreAction(bestSellersCallback()) {
                viewModelScope.launch {
                    NewInStoreManager.getInstanceHolder().loadNewArrivalsPreview(
                        it,
                        offset,
                        limit,
                        bestSellersCallback(),
                        refresh,
                    )
                }
            }
        }
    }

    fun setFilters(filter: List<ProductFiltersChoosed>) {
        NewInStoreManager.getInstanceHolder().setSelectedFilters(filter)
    }

    fun addTryOnAppointment(appointmentTryOnElement: AppointmentTryOnElement) {
        AppointmentTryOnManager.getInstance().addSavedElement(appointmentTryOnElement)
    }

    fun clearFilters() {
        // Passes a new empty mutable list, so getChosenFilterCount then returns 0.
        NewInStoreManager.getInstanceHolder().setSelectedFilters(mutableListOf())
    }

    fun clearSelection() {
        AppointmentTryOnManager.getInstance().commitPending()
    }

    fun resetTryOn() {
        AppointmentTryOnManager.getInstance().revertPending()
    }

    fun loadStoreByCode(storeCode: String) {
        viewModelScope.launch {
            // No preferred-store gate is used here, and the store code goes straight to the count
            // request.
            NewInStoreManager.getInstanceHolder().countNewArrivals(storeCode, countCallback())
        }
    }

    /**
     * Counts the chosen items across all filter groups, not the groups themselves. Groups of 2 and
     * 3 items give 5, and an empty selection gives 0.
     */
    fun getChosenFilterCount(): Int = NewInStoreManager.getInstanceHolder().getSelectedFilters().sumOf { it.items.size }

    fun createTryOnElement(
        product: Product,
        size: String,
        extendedSize: String,
        sku: String,
    ) = AppointmentTryOnManager.getInstance().createElement(
        product,
        size,
        extendedSize,
        sku,
    )

    // Failures only reset the counter to zero
    private fun countCallback() =
        object : ApolloCallback<Int?> {
            // LiveData.value may only be assigned on the main thread, so this callback and every
            // other one here depend on being invoked there.
            override fun onResult(result: Int?) {
                countLiveData.value = result
            }

            override fun onError(error: Error) {
                countLiveData.value = 0
            }

            override fun onException(e: Exception?) {
                countLiveData.value = 0
            }
        }

    private fun productsCallback() =
        object : ApolloCallback<List<String>?> {
            override fun onResult(result: List<String>?) {
                // Replaces a null list with an empty one, so observers never receive null from
                // this field.
                _newInStoreProducts.value = result ?: listOf()
            }

            override fun onError(error: Error) {
                // The parameter named error shadows the inherited error LiveData, so the outer
                // field is reached through this@NewInStoreViewModel. The exception field needs no
                // qualifier because that parameter is named e.
                this@NewInStoreViewModel.error.value = error
            }

            override fun onException(e: Exception?) {
                exception.value = e
            }
        }

    private fun otherFiltersCallback() =
        object : ApolloCallback<NewInStoreOtherFiltersQuery.Data?> {
            override fun onResult(result: NewInStoreOtherFiltersQuery.Data?) {
                _otherFiltersData.value = result
            }

            override fun onError(error: Error) {
                this@NewInStoreViewModel.error.value = error
            }

            override fun onException(e: Exception?) {
                exception.value = e
            }
        }

    private fun recommendedCallback() =
        object : ApolloCallback<Pair<BigDecimal, List<Product>>?> {
            // For example, Pair(BigDecimal("40"), list) becomes Pair(list, 40). toInt drops any
            // fraction, so 12.7 would become 12.
            override fun onResult(result: Pair<BigDecimal, List<Product>>?) {
                // A null result is forwarded as it is. Observers get the products first and the
                // next page second.
                recommendedLiveData.value = result?.let { Pair(it.second, it.first.toInt()) }
            }

            override fun onError(error: Error) {
                this@NewInStoreViewModel.error.value = error
            }

            override fun onException(e: Exception?) {
                exception.value = e
            }
        }

    private fun productPairCallback() =
        object : ApolloCallback<Pair<BigDecimal, List<Product>>?> {
            override fun onResult(result: Pair<BigDecimal, List<Product>>?) {
                // Applies the same swap and truncation as recommendedCallback, with the products
                // first and the BigDecimal turned into an Int second.
                productPairLiveData.value = result?.let { Pair(it.second, it.first.toInt()) }
            }

            override fun onError(error: Error) {
                this@NewInStoreViewModel.error.value = error
            }

            override fun onException(e: Exception?) {
                exception.value = e
            }
        }

    private fun bestSellersCallback() =
        object : ApolloCallback<Pair<BigDecimal, List<Product>>?> {
            override fun onResult(result: Pair<BigDecimal, List<Product>>?) {
                // Stored without the swap, so observers find the BigDecimal in first and the
                // products in second, the reverse of the other two pagers.
                bestSellersLiveData.value = result
            }

            override fun onError(error: Error) {
                this@NewInStoreViewModel.error.value = error
            }

            override fun onException(e: Exception?) {
                exception.value = e
            }
        }
}
