/*
 * Turns an optional keyword into a remote sticker fetch and routes the fetch's error, exception or
 * success result to the matching callback, all through one lazily created shared instance.
 */
package it.galvenex.sl.managers.stickers

import android.text.TextUtils
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.repositories.remote.StickerRemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class StickerManager private constructor() {
    /**
     * Suspends until the repository fetch returns, then calls at most one callback method.
     */
    suspend fun loadStickers(keyword: String?, isSearch: Boolean, cb: ManagerCallbacks.ApolloCallback<Any?>) {
        // A null or empty keyword sends null instead of a one-item list, so both cases fetch
        // alike.
        val keywords = if (!TextUtils.isEmpty(keyword)) listOf(keyword!!) else null
        when (val result = StickerRemoteRepository.getInstance().fetchStickers(keywords, isSearch)) {
            is NetworkResult.Error -> cb.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> cb.onException(result.exception)
            is NetworkResult.Success -> cb.onResult(result.data)
        }
    }

    var enabled = true

    companion object {
        // Lazily created shared instance
        val instance: StickerManager by lazy { StickerManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): StickerManager = instance
    }
}
