/*
 * Tracks try-on products and loads prices and size availability for them. Each result is published
 * paired with the caller's UUID, so observers can match it to the request that produced it. Price
 * requests need a store code. loadSizes gets it from UserManager, caches it in the stylecolor
 * field and then calls fetchPrices. updateStylecolor can seed that cache directly.
 */
package it.galvenex.sl.viewmodels.fittingroom.tryon

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.ProductSizeAvailabilityQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch
import java.util.UUID

class TryOnViewModel(application: Application) : LoveWallViewModel(application) {

    private val availabilityData = MutableLiveData<Pair<UUID?, ProductSizeAvailabilityQuery.ProductByStylecolor?>>()
    private val pricesData       = MutableLiveData<Pair<UUID?, ProductEcomPricesQuery.Price?>>()

    /**
     * Holds the cached store code. It is set from fetchEcomStoreCode's result or by
     * updateStylecolor, and loadSizes passes it as fetchPrices' storeCode.
     */
    private var stylecolor: String? = null

    val prices:       LiveData<Pair<UUID?, ProductEcomPricesQuery.Price?>>
        get() = pricesData
    val availability: LiveData<Pair<UUID?, ProductSizeAvailabilityQuery.ProductByStylecolor?>>
        get() = availabilityData

    /**
     * Hands each item to the TryOnManager singleton in list order.
     */
    fun addProducts(elements: List<TryOnProduct>) {
        elements.forEach { afterElements ->
            TryOnManager.getLazyInstance().addProduct(afterElements)
        }
    }

    fun loadSizes(id: UUID?, stylecolor: String) {
        // this.stylecolor here is the cached field, not the parameter. With a cached "S1", prices
        // are requested at once with "S1" and again below after the store code is re-fetched, so
        // pricesData can be set twice for one id. With a null or empty cache, only the later
        // request runs.
        if (!this.stylecolor.isNullOrEmpty()) {
            fetchPrices(id, stylecolor, this.stylecolor)
        }

        viewModelScope.launch {
            return@launch UserManager.getInstance().fetchEcomStoreCode(object : ApolloCallback<String> {
                override fun onResult(result: String?) {
                    this@TryOnViewModel.stylecolor = result
                    fetchPrices(id, stylecolor, result)
                }

                override fun onError(error: Error) {
                    // Even without a store code, prices are still requested with a null storeCode.
                    fetchPrices(id, stylecolor, null)
                }

                override fun onException(e: Exception?) {
                    fetchPrices(id, stylecolor, null)
                }
            })
        }
    }

    fun loadSizeAvailability(id: UUID?, stylecolor: String, size: String?, force: Boolean) {
        viewModelScope.launch {
            // force is forwarded as isStaging, and a null size is passed through unchanged.
            return@launch ProductManager.getLazyInstance().fetchSizeAvailability(styleColor = stylecolor, sizeCode = size, isStaging = force, callback = object : ApolloCallback<ProductSizeAvailabilityQuery.ProductByStylecolor> {
                override fun onResult(result: ProductSizeAvailabilityQuery.ProductByStylecolor?) {
                    this@TryOnViewModel.availabilityData.value = Pair(id, result)
                }

                override fun onError(error: Error) {
                    // Only the default handling runs, so availabilityData gets no new value on an
                    // error.
                    super.onError(error)
                }

                override fun onException(e: Exception?) {
                    this@TryOnViewModel.exception.value = e
                }

            })
        }
    }

    private fun fetchPrices(uuid: UUID?, stylecolor: String, storeCode: String?) {
        viewModelScope.launch {
            return@launch ProductManager.getLazyInstance()
                .fetchProductPrice(stylecolor, storeCode, object : ApolloCallback<ProductEcomPricesQuery.Price> {
                    override fun onResult(result: ProductEcomPricesQuery.Price?) {
                        this@TryOnViewModel.pricesData.value = Pair(uuid, result)
                    }

                    override fun onError(error: Error) {
                        // An error leaves pricesData unchanged, unlike onException below.
                        super.onError(error)
                    }

                    override fun onException(e: Exception?) {
                        // Publishes a null price for uuid, so observers see that this request
                        // ended without a price.
                        pricesData.value = Pair(uuid, null)
                    }
                })
        }
    }

    /**
     * A non-empty value here makes the next loadSizes call issue an immediate price request.
     */
    fun updateStylecolor(value: String?) {
        stylecolor = value
    }
}
