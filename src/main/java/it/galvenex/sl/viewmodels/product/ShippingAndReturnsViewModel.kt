/*
 * Loads shipping and returns content through ConfigManager and exposes it as LiveData. A caller
 * invokes fetchShippingAndReturns, which launches the request in viewModelScope; the inner
 * callback then posts the data into the private LiveData, or posts an exception into the inherited
 * exception LiveData.
 */
package it.galvenex.sl.viewmodels.product

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.config.ConfigManager
import it.galvenex.sl.query.ShippingAndReturnsQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class ShippingAndReturnsViewModel(application: Application) : LoveWallViewModel(application) {

    /*region private*/
    private val shippingAndReturns: MutableLiveData<ShippingAndReturnsQuery.Data> = MutableLiveData()

    private inner class ShippingAndReturnsCallback : ManagerCallbacks.ApolloCallback<ShippingAndReturnsQuery.Data> {

        override fun onResult(data: ShippingAndReturnsQuery.Data?) {
            // postValue may be called from any thread and delivers on the main thread; a null
            // result is posted as-is and replaces earlier data.
            shippingAndReturns.postValue(data)
        }

        override fun onException(e: Exception?) {
            exception.postValue(e)
        }
    }

    /*endregion*/
    /*region public*/
    fun fetchShippingAndReturns() {
        viewModelScope.launch { ConfigManager.getInstanceLazy().fetchRawConfig(ShippingAndReturnsCallback()) }
    }

    /**
     * Returns the mutable holder itself, so observers and any caller that sets it share one
     * instance.
     */
    fun getShippingAndReturnsLiveData(): MutableLiveData<ShippingAndReturnsQuery.Data> = shippingAndReturns
    /*endregion*/
}
