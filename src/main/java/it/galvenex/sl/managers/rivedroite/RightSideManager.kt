package it.galvenex.sl.managers.rivedroite

import android.text.TextUtils
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.repositories.remote.RiveDroitesRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import java.util.ArrayList

class RightSideManager private constructor() {

    /* Companion object */
    companion object {

        private val instanceHolder = lazy { RightSideManager() }

        fun getInstance(): RightSideManager {
            return instanceHolder.value
        }


        // The other spellings callers use for the same instance.
        val instanceLazy: RightSideManager get() = instanceHolder.value
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): RightSideManager = instanceHolder.value
    }

    /**
     * A null or empty riveDroite sends an empty filter list rather than a list holding a blank
     * entry.
     */
    suspend fun loadItems(riveDroite: String?, page: Int, useCache: Boolean, callback: ApolloCallback<Any?>) {
        val riveDroiteList = ArrayList<String>()
        if (!TextUtils.isEmpty(riveDroite)) {
            // isEmpty returned false, so riveDroite is non-null here.
            riveDroiteList.add(riveDroite!!)
        }
        when (val response = RiveDroitesRepository.getInstance().fetchRiveDroites(riveDroiteList, page, useCache)) {
            is NetworkResult.Success<*> -> callback.onResult(response.data)
            is NetworkResult.Error -> callback.onError(response.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(response.exception)
        }
    }
}
