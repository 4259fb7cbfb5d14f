package it.galvenex.sl.managers.rivedroite

import android.text.TextUtils
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.repositories.remote.RiveDroitesRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import java.util.ArrayList

class RightSideManager private constructor() {

    /* Companion object */
    companion object {

        private val instanceLazy = lazy { RightSideManager() }

        fun getInstance(): RightSideManager {
            return instanceLazy.value
        }

    }

    /**
     * A null or empty riveDroite sends an empty filter list rather than a list holding a blank
     * entry.
     */
    suspend fun loadItems(riveDroite: String?, page: Int, useCache: Boolean, callback: ApolloCallback) {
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
