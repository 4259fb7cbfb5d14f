/*
 * Fetches one self entry by numeric id through SelfManager and publishes the SelfQuery data in
 * selfData. The fetch is started in viewModelScope. Errors and exceptions are written to the error
 * and exception holders inherited from LoveWallViewModel.
 */
package it.galvenex.sl.viewmodels.self

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.self.SelfManager
import it.galvenex.sl.query.SelfQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class SelfViewModel(application: Application) : LoveWallViewModel(application) {

    private val selfData = MutableLiveData<SelfQuery.Data?>()

    fun getSelf(): MutableLiveData<SelfQuery.Data?> = selfData


    /**
     * preferStoreStock is forwarded as the manager's preview flag. Each call starts a new fetch,
     * and its result replaces whatever selfData held before.
     */
    fun loadSelf(id: Int, preferStoreStock: Boolean) {
        viewModelScope.launch {
            SelfManager.getInstanceLazy().fetchById(id = id,
                preview = preferStoreStock,
                apolloCallback = object : ManagerCallbacks.ApolloCallback<SelfQuery.Data> {

                    override fun onResult(result: SelfQuery.Data?) {
                        // A null result is stored as it is, so observers must handle null.
                        selfData.value = result
                    }

                    override fun onError(error: Error) {
                        // The default onError runs before the error is published.
                        super.onError(error)
                        this@SelfViewModel.error.value = error
                    }

                    override fun onException(exception: Exception?) {
                        this@SelfViewModel.exception.value = exception
                    }
                })
        }
    }

}
