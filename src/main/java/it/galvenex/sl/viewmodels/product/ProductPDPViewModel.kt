/*
 * Backs the product detail screen: each public load method launches a coroutine in viewModelScope,
 * collects a repository Flow through a private FlowCollector and republishes every emitted result
 * on one of the LiveData pairs, where a private mutable field is written only inside this class
 * and a read-only getter serves observers. requestRedirect instead runs an authenticated OkHttp
 * GET and reports through RedirectCallback, which posts from OkHttp's callback thread.
 */
package it.galvenex.sl.viewmodels.product

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.repositories.remote.RemoteProductRepository
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ProductPDPViewModel(
    application: Application,
    private val productRepo: RemoteProductRepository
) : LoveWallViewModel(application) {

    /**
     * Holds only the latest detail result, since each emission replaces the previous value for
     * observers.
     */
    private val _detailLiveData =
        MutableLiveData<ProductDetailResult>()
    val detailLiveData: LiveData<ProductDetailResult>
        get() = _detailLiveData
    private val _itemLiveData =
        MutableLiveData<ProductSizesResult>()
    val itemLiveData: LiveData<ProductSizesResult>
        get() = _itemLiveData
    private val _loadLiveData =
        MutableLiveData<ProductResult>()
    val loadLiveData: LiveData<ProductResult>
        get() = _loadLiveData
    /**
     * Written by FlagCollector with the results of removeProductFromLoves.
     */
    private val _flagLiveData =
        MutableLiveData<RemoveResult>()
    val flagLiveData: LiveData<RemoveResult>
        get() = _flagLiveData
    /**
     * The only LiveData written with postValue, because RedirectCallback runs off the main thread.
     */
    private val _redirectLiveData =
        MutableLiveData<RedirectResult>()
    val redirectLiveData: LiveData<RedirectResult>
        get() = _redirectLiveData

    fun loadProductDetail(
        styleColor: String,
        productType: ProductType,
        sku: String?,
        showLoader: Boolean
    ) {
        // Collection ends when viewModelScope is cancelled on clear; calling this again starts a
        // second collection in parallel with any still running.
        viewModelScope.launch {
            productRepo.getProductDetail(styleColor, productType, sku, showLoader)
                .collect(DetailCollector(this@ProductPDPViewModel))
        }
    }

    fun loadItemStock(
        stylecolor: String,
        productType: ProductType,
        refresh: Boolean
    ) {
        viewModelScope.launch {
            productRepo.getProductList(stylecolor, productType, refresh)
                .collect(StockCollector(this@ProductPDPViewModel))
        }
    }

    fun loadLoveWallProduct(
        styleColor: String,
        sku: String,
        loveWallOrigin: LoveWallProductSource,
        showLoader: Boolean
    ) {
        // loadLiveData reports only whether adding to loves worked, because LoadCollector drops
        // the success payload.
        viewModelScope.launch {
            productRepo.addProductToLoves(styleColor, sku, loveWallOrigin, showLoader)
                .collect(LoadCollector(this@ProductPDPViewModel))
        }
    }

    fun checkLoveWallStatus(
        styleColor: String,
        loveWallOrigin: LoveWallProductSource,
        showLoader: Boolean
    ) {
        viewModelScope.launch {
            // This call removes the product from loves; its outcome lands in flagLiveData, not in
            // a separate status value.
            productRepo.removeProductFromLoves(
                styleColor,
                loveWallOrigin,
                showLoader
            ).collect(FlagCollector(this@ProductPDPViewModel))
        }
    }

    // Fills the access token into the URL and appends quantity and encoded sku.
    private fun buildProductUrl(
        productUrl: String,
        sku: String,
        quantity: Int
    ): String {
        // Example: productUrl "base?t=%s", token "abc", sku "A B", quantity 1 gives
        // "base?t=abc&quantity=1&pid=A+B"; a null token becomes an empty string, and the appended
        // parameters start with & so productUrl must already carry a query.
        return "${productUrl.replace("%s",
            PrefHelper.lazyInstance.accessToken ?: "")}&quantity=$quantity&pid=${
            URLEncoder.encode(
                sku,
                "UTF-8"
            )
        }"
    }

    /**
     * Returns a copy of the request with a Basic Authorization header for a fixed storefront
     * account; header() replaces any existing Authorization value rather than adding another.
     */
    private fun addAuthorizationHeader(request: Request): Request {
        return request.newBuilder()
            .header("Authorization", Credentials.basic("storefront", "STOREFRONT_PASSWORD"))
            .build()
    }

    fun requestRedirect(url: String, sku: String) {
        // Quantity is always 1 for a redirect.
        val productUrl = buildProductUrl(url, sku, 1)
        // URL parsing and client building happen on the IO dispatcher; enqueue returns at once and
        // the result arrives later in RedirectCallback.
        viewModelScope.launch(Dispatchers.IO) {
            val client = OkHttpClient.Builder().build()
            val request = Request.Builder().url(URL(productUrl)).method("GET", null).build()

            val authenticatedRequest = addAuthorizationHeader(request)
            val call = client.newCall(authenticatedRequest)
            // The Firebase Performance wrapper records the call's timing and then enqueues it.
            FirebasePerfOkHttpClient.enqueue(call, RedirectCallback(this@ProductPDPViewModel, url))
        }
    }

    /**
     * Also used by RedirectCallback to form the success URL; no quantity or pid is appended here,
     * unlike buildProductUrl.
     */
    fun buildStoreUrl(baseUrl: String): String {
        return baseUrl.replace("%s", PrefHelper.lazyInstance.accessToken ?: "")
    }

    /**
     * Keeps the raw url rather than the built productUrl, so the success result is the store URL
     * without quantity and pid.
     */
    private class RedirectCallback(
        private val model: ProductPDPViewModel,
        private val url: String
    ) : Callback {
        override fun onFailure(
            call: Call,
            e: IOException
        ) {
            // Network failures are wrapped in ApolloException so observers handle them like the
            // GraphQL results; a null message becomes an empty string.
            model._redirectLiveData.postValue(
                RedirectResult.Exception(
                    ApolloException(e.message
                        ?: "")
                )
            )
        }

        override fun onResponse(
            call: Call,
            response: Response
        ) {
            // Success depends only on a 2xx status; the response body is not read.
            if (response.isSuccessful) {
                model._redirectLiveData.postValue(RedirectResult.Success(model.buildStoreUrl(url)))
            } else {
                // Any non-2xx status yields a generic Error with no locations, path or extensions,
                // so the status code is not passed to observers.
                model._redirectLiveData.postValue(
                    RedirectResult.Error(Error("Error", emptyList(), emptyList(), mapOf(), mapOf()))
                )
            }
        }
    }

    private class LoadCollector(
        private val model: ProductPDPViewModel
    ) : FlowCollector<ProductResult> {

        /**
         * Assigning value directly works because viewModelScope collects on the main thread.
         */
        override suspend fun emit(value: ProductResult) {
            when (value) {
                is ProductResult.Success -> {
                    // Every success becomes Success(true), whatever flag the repository emitted.
                    model._loadLiveData.value = ProductResult.Success(true)
                }
                is ProductResult.Error -> {
                    model._loadLiveData.value = ProductResult.Error(value.error)
                }
                is ProductResult.Exception -> {
                    model._loadLiveData.value = ProductResult.Exception(value.exception)
                }
            }
        }
    }

    private class StockCollector(
        private val model: ProductPDPViewModel
    ) : FlowCollector<ProductSizesResult> {

        override suspend fun emit(value: ProductSizesResult) {
            // Each branch copies the payload into a new instance of the same variant, so observers
            // see exactly what the repository emitted.
            when (value) {
                is ProductSizesResult.Success -> {
                    model._itemLiveData.value =
                        ProductSizesResult.Success(value.productSizes)
                }
                is ProductSizesResult.Error -> {
                    model._itemLiveData.value =
                        ProductSizesResult.Error(value.error)
                }
                is ProductSizesResult.Exception -> {
                    model._itemLiveData.value =
                        ProductSizesResult.Exception(value.exception)
                }
            }
        }
    }

    private class DetailCollector(
        private val model: ProductPDPViewModel
    ) : FlowCollector<ProductDetailResult> {

        /**
         * Same mapping as StockCollector, applied to the product detail flow.
         */
        override suspend fun emit(value: ProductDetailResult) {
            when (value) {
                is ProductDetailResult.Success -> {
                    model._detailLiveData.value =
                        ProductDetailResult.Success(value.product)
                }
                is ProductDetailResult.Error -> {
                    model._detailLiveData.value =
                        ProductDetailResult.Error(value.error)
                }
                is ProductDetailResult.Exception -> {
                    model._detailLiveData.value =
                        ProductDetailResult.Exception(value.exception)
                }
            }
        }
    }

    private class FlagCollector(
        private val model: ProductPDPViewModel
    ) : FlowCollector<RemoveResult> {

        override suspend fun emit(value: RemoveResult) {
            when (value) {
                is RemoveResult.Success -> {
                    // Like LoadCollector, any success is reported as Success(true).
                    model._flagLiveData.value = RemoveResult.Success(true)
                }
                is RemoveResult.Error -> {
                    model._flagLiveData.value = RemoveResult.Error(value.error)
                }
                is RemoveResult.Exception -> {
                    model._flagLiveData.value = RemoveResult.Exception(value.exception)
                }
            }
        }
    }
}
