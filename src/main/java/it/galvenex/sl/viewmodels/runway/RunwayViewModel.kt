/*
 * Loads runway content through RunwayManager and exposes it to observers through two LiveData
 * holders: one for products looked up by style-color references and one for the video query data.
 * Each load starts a coroutine in viewModelScope and gives the manager a callback object. Results
 * go into the matching holder, while errors and exceptions go into the error and exception holders
 * inherited from LoveWallViewModel. storeProducts is separate from the loads and passes only
 * Product entries on to ProductManager.
 */
package it.galvenex.sl.viewmodels.runway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.runway.RunwayManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetRunWayVideoQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class RunwayViewModel(application: Application) : LoveWallViewModel(application) {

    private val videoData = MutableLiveData<GetRunWayVideoQuery.Data?>()
    private val styleColorsData = MutableLiveData<List<Any>?>()

    /**
     * Returns the mutable holder itself, so callers can also write to it. Its value is null until
     * loadStyleColors delivers a result.
     */
    fun getStyleColors(): MutableLiveData<List<Any>?> = styleColorsData
    fun getVideo(): MutableLiveData<GetRunWayVideoQuery.Data?> = videoData


    /**
     * preferStoreStock is forwarded as the manager's preview flag. The references are copied into
     * a new mutable list, so the manager never receives the caller's list.
     */
    fun loadStyleColors(stylecolors: List<String>, preferStoreStock: Boolean) {
        viewModelScope.launch {
            RunwayManager.getInstanceLazy().loadProductsByStylecolors(refs = stylecolors.toMutableList(),
                preview = preferStoreStock,
                apolloCallback = object : ManagerCallbacks.ApolloCallback<List<Any>> {
                    override fun onResult(result: List<Any>?) {
                        // A null result is stored as it is, so observers must handle null.
                        styleColorsData.value = result
                    }

                    override fun onError(error: Error) {
                        // The default onError runs first, and the error is then published to the
                        // shared error holder.
                        super.onError(error)
                        this@RunwayViewModel.error.value = error
                    }

                    override fun onException(exception: Exception?) {
                        this@RunwayViewModel.exception.value = exception
                    }
                })
        }
    }


    fun loadVideo(id: String, preferStoreStock: Boolean) {
        viewModelScope.launch {
            RunwayManager.getInstanceLazy().fetchByKey(key = id,
                preview = preferStoreStock,
                apolloCallback = object : ManagerCallbacks.ApolloCallback<GetRunWayVideoQuery.Data> {

                    override fun onResult(result: GetRunWayVideoQuery.Data?) {
                        videoData.value = result
                    }

                    override fun onError(error: Error) {
                        super.onError(error)
                        this@RunwayViewModel.error.value = error
                    }

                    override fun onException(exception: Exception?) {
                        this@RunwayViewModel.exception.value = exception
                    }
                })
        }
    }


    /**
     * Non-Product entries and nulls are dropped. For example, [product, null, "x"] stores a
     * one-element list.
     */
    fun storeProducts(products: List<Any?>) {
        ProductManager.getLazyInstance().setProducts(products.filterIsInstance<Product>().toMutableList())
    }
}
