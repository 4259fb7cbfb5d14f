/*
 * Wraps RiveDroitesRepository fetches behind one lazily created RiveDroiteManager. loadItems turns
 * an optional single filter string into the list the repository expects, passes page and useCache
 * through unchanged, and forwards each NetworkResult case to the matching ApolloCallback method
 * without caching anything.
 */
package it.galvenex.sl.managers.rivedroite

import android.text.TextUtils
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.repositories.remote.RiveDroitesRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import java.util.ArrayList

class RiveDroiteManager private constructor() {

    /* Companion object */
    companion object {

        private val instanceHolder = lazy { RiveDroiteManager() }

        fun getInstance(): RiveDroiteManager {
            return instanceHolder.value
        }


        // The other spellings callers use for the same instance.
        val instanceLazy: RiveDroiteManager get() = instanceHolder.value
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): RiveDroiteManager = instanceHolder.value
    }

    suspend fun loadItems(riveDroite: String?, page: Int, useCache: Boolean, callback: ApolloCallback<Any?>) {
        val riveDroiteList = ArrayList<String>()
        // TextUtils.isEmpty is true for null, so the !! below only runs on a non-empty string;
        // null or "" sends an empty list.
        if (!TextUtils.isEmpty(riveDroite)) {
            riveDroiteList.add(riveDroite!!)
        }
        when (val response = RiveDroitesRepository.getInstance().fetchRiveDroites(riveDroiteList, page, useCache)) {
            is NetworkResult.Success<*> -> callback.onResult(response.data)
            is NetworkResult.Error -> callback.onError(response.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(response.exception)
        }
    }
}
