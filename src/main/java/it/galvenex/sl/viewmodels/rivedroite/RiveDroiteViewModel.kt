/*
 * Fetches RiveDroites items through RiveDroiteManager and publishes them as LiveData.
 * fetchRiveDroites passes the language, top count and priority flag on within viewModelScope; the
 * inner callback writes data into the private LiveData, and exceptions and GraphQL errors into the
 * inherited LiveData.
 */
package it.galvenex.sl.viewmodels.rivedroite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.rivedroite.RiveDroiteManager
import it.galvenex.sl.query.RiveDroitesQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class RiveDroiteViewModel(application: Application) : LoveWallViewModel(application) {

    /*region private*/
    private val riveDroites: MutableLiveData<RiveDroitesQuery.Data> = MutableLiveData()

    private inner class RiveDroitesCallback : ManagerCallbacks.ApolloCallback<RiveDroitesQuery.Data> {

        override fun onResult(data: RiveDroitesQuery.Data?) {
            // Assigning value directly requires the callback to run on the main thread; a null
            // result replaces any previous data.
            riveDroites.value = data
        }

        override fun onException(e: Exception?) {
            exception.value = e
        }

        override fun onError(error: Error) {
            // Runs the interface's default handling first, then also exposes the error to
            // observers through the inherited error LiveData.
            super.onError(error)
            this@RiveDroiteViewModel.error.value = error
        }
    }
    /*endregion*/
    fun fetchRiveDroites(lang: String?, top: Int, applyPriority: Boolean) {
        viewModelScope.launch { RiveDroiteManager.getInstanceLazy().loadItems(lang, top, applyPriority, RiveDroitesCallback()) }
    }

    fun getRiveDroitesLiveData(): MutableLiveData<RiveDroitesQuery.Data> = riveDroites
}
