package it.galvenex.sl.managers.wallpaper

import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.query.WallpaperQuery
import it.galvenex.sl.repositories.remote.WallpaperRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * Class that implements the Manager for the GraphQL [WallpaperQuery].
 * It implements the Singleton pattern.
 */
class WallpaperManager private constructor() {

    /**
     * singleton factory
     */
    object WallpaperManagerFactory : () -> WallpaperManager {
        /**
         * Calling this directly creates an instance separate from the one getInstance returns.
         */
        override fun invoke(): WallpaperManager {
            return WallpaperManager()
        }
    }

    /**
     * singleton factory getter
     */
    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still create one instance.
         */
        private val lazyInstance: Lazy<WallpaperManager> = lazy(WallpaperManagerFactory)

        /**
         * The instance of WallpaperManager
         * @return the instance of WallpaperManager
         */
        fun getInstance(): WallpaperManager {
            return lazyInstance.value
        }
    }

    /**
     * Retrieves the wallpaper.
     * @param screenName the name of the screen
     * @param width the width of the wallpaper
     * @param mLandscape flag to indicate whether the wallpaper is in landscape mode
     * @param callback the callback that will be executed with the results after fetch
     */
    suspend fun fetchWallpaper(screenName: String, width: Int, mLandscape: Boolean, callback: ApolloCallback<Any?>) {
        val repository = WallpaperRepository.getInstance()
        // Exactly one callback method runs per result; onResult is not called on error or
        // exception.
        when (val result = repository.fetchWallpaper(screenName, width, mLandscape)) {
            is NetworkResult.Success -> {
                val responseData = result.data
                // Only the first wallpaper is passed on; null if the data or wallpapers are
                // missing or the list is empty.
                callback.onResult(responseData?.wallpapers?.firstOrNull())
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
        }
    }

}
