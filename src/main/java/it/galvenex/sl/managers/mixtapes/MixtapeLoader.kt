/*
 * Loads one playlist or podcast from the remote content repository and reports the outcome through
 * an ApolloCallback. Each suspend method waits for the repository fetch, then routes the
 * NetworkResult: Error goes to onError, ExceptionResult goes to onException, and Success passes
 * the first element of the returned list to onResult. The class holds no state of its own and is
 * reached through a lazily built singleton.
 */
package it.galvenex.sl.managers.mixtapes

import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.repositories.remote.RemoteContentRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class MixtapeLoader private constructor(){

    // Singleton
    companion object {
        /**
         * Built on the first getInstance call, and Kotlin's default lazy mode is synchronized, so
         * concurrent first calls get the same instance.
         */
        private val lazyInstance: Lazy<MixtapeLoader> = lazy { MixtapeLoader() }
        fun getInstance(): MixtapeLoader = lazyInstance.value
    }


    //
// Methods
//

    suspend fun loadPlaylist(catalogId: String, playlistId: Int, callback: ApolloCallback<Any?>) {
        // The callback runs after this suspending fetch returns, on the caller's coroutine
        // context.
        val networkResult = RemoteContentRepository.getLazyInstance().fetchPlaylist(catalogId, playlistId)

        when(networkResult){
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                // Null data, like an empty or missing list, ends in the onException branch below.
                val rawData = networkResult.data?.playlists?.firstOrNull()

                if (rawData != null){
                    callback.onResult(rawData)
                } else {
                    callback.onException(IllegalArgumentException())
                }

            }

        }

    }



    suspend fun loadPodcast(catalogId: String, podcastId: Int, callback: ApolloCallback<Any?>){
        val networkResult = RemoteContentRepository.getLazyInstance().fetchPodcast(catalogId, podcastId)

        when(networkResult){
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                // Only the first podcast is used and any later entries are ignored; a null or
                // empty list is reported through onException, as for playlists.
                val rawData = networkResult.data?.podcasts?.firstOrNull()

                if (rawData != null){
                    callback.onResult(rawData)
                } else {
                    callback.onException(IllegalArgumentException())
                }

            }

        }

    }
}
