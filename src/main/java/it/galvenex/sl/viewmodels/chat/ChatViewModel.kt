/*
 * Loads love wall content and new-arrival products for the chat screen and publishes each through
 * a public MutableLiveData. Both flows share the inherited exception and error holders. Love wall
 * data comes from a single LoveWallManager call. Store data takes two steps: NewInStoreManager
 * first resolves a store code, then loadStore fetches new arrivals for that code.
 */
package it.galvenex.sl.viewmodels.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.lovewall.LoveWallManager
import it.galvenex.sl.managers.newinstore.NewInStoreManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetChatLoveWallQuery
import it.galvenex.sl.viewmodels.config.ColorsViewModel
import kotlinx.coroutines.launch

class ChatViewModel(application: Application) : ColorsViewModel(application) {

    /**
     * These holders are public and mutable, so code outside this class can also write them.
     */
    val loveWallData = MutableLiveData<GetChatLoveWallQuery.Data>()
    val storeData = MutableLiveData<Pair<List<Product>?, Int>>()

    fun loadLoveWall(pageIndex: Int, pageSize: Int, filtered: Boolean) {
        viewModelScope.launch {

            val loveManager = LoveWallManager.getInstance()

            loveManager.getLoveWallCatalog(pageIndex, pageSize, filtered, object : ApolloCallback<GetChatLoveWallQuery.Data> {
                override fun onResult(result: GetChatLoveWallQuery.Data?) {
                    loveWallData.value = result
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }

                // The qualified this@ChatViewModel is needed because the parameter named error
                // shadows the ViewModel's error property inside this anonymous object.
                override fun onError(error: Error) {
                    this@ChatViewModel.error.value = error
                }
            })
        }
    }

    fun loadStoreInfo(pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {
            val storeManager = NewInStoreManager.instanceHolder

            // The trailing lambda gets the resolved store code and passes it to loadStore, along
            // with the page arguments captured from this call.
            storeManager.withPreferredStoreCode(object : ApolloCallback<Pair<List<Product>?, Int>> {
                // Results from the store-code step also land in storeData, so observers may
                // receive values from this step as well as from loadStore.
                override fun onResult(result: Pair<List<Product>?, Int>?) {
                    storeData.value = result
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }

                override fun onError(error: Error) {
                    this@ChatViewModel.error.value = error
                }
            }) { storeCode -> loadStore(storeCode, pageIndex, pageSize) }
        }
    }

    /**
     * Starts its own coroutine, separate from the one in loadStoreInfo, and requests new arrivals
     * for the given code.
     */
    private fun loadStore(storeCode: String, pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {

            val storeManager = NewInStoreManager.instanceHolder

            storeManager.loadChatNewArrivals(storeCode, pageIndex, pageSize, object : ApolloCallback<Pair<List<Product>?, Int>> {
                override fun onResult(result: Pair<List<Product>?, Int>?) {
                    storeData.value = result
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }

                override fun onError(error: Error) {
                    this@ChatViewModel.error.value = error
                }
            })
        }
    }
}
