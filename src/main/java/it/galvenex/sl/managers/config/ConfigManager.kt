/*
 * Fetches configuration pieces from RemoteRepository and reports each outcome through an
 * ApolloCallback as a result, a GraphQL error or an exception. The colour map is the only data
 * kept between calls: loadColorsMap refills it on success and serves the last good copy when a
 * fetch fails. loadConfig and fetchRawConfig hold no state and just forward what the fetch
 * returns. One lazily created instance is shared through the companion, which also holds the IP
 * lookup data that getIpStack reads.
 */
package it.galvenex.sl.managers.config

import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.model.ipstack.IpStackData
import it.galvenex.sl.query.GetColorsMapQuery
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class ConfigManager : ManagerCallbacks() {
    /**
     * Only a successful loadColorsMap with a non-empty list replaces the contents, so an empty or
     * missing remote list never wipes colours already loaded.
     */
    private val colorHexMaps: MutableList<GetColorsMapQuery.ColorHexMap> = mutableListOf()

    /**
     * Returns the live list itself, so callers see later refills and could change the cache.
     */
    fun getColorHexMaps(): MutableList<GetColorsMapQuery.ColorHexMap> {
        return colorHexMaps
    }

    internal fun getIpStack(): IpStackData? {
        return ipStackData
    }

    suspend fun loadColorsMap(callback: ApolloCallback<Any?>) {
        when (val result = RemoteRepository.instance.fetchColorsMap()) {
            is NetworkResult.Error -> {
                // A failed fetch still yields a result if an earlier load filled the cache; the
                // error reaches the caller only when nothing is cached yet.
                if (colorHexMaps.isNotEmpty())
                    callback.onResult(colorHexMaps)
                else
                    callback.onError(result.apolloError)

            }
            is NetworkResult.ExceptionResult -> {
                if (colorHexMaps.isNotEmpty())
                    callback.onResult(colorHexMaps)
                else
                    callback.onException(result.exception)
            }
            is NetworkResult.Success -> {
                // A null or empty remote list leaves the cache untouched, so onResult below gets
                // the previous colours, or an empty list on a first load.
                result.data?.config?.colorHexMap?.run {
                    if (isNotEmpty()) {
                        colorHexMaps.clear()
                        colorHexMaps.addAll(this)
                    }
                }
                callback.onResult(colorHexMaps)
            }
        }
    }

    suspend fun loadConfig(callback: ApolloCallback<Any?>) {
        when (val result = RemoteRepository.instance.fetchConfigNoCache()) {
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> {
                // Only the separator is passed on, and it may be null if any level of the response
                // is missing.
                callback.onResult(result.data?.config?.loveWallIdentifierSeparator)
            }

        }
    }

    suspend fun fetchRawConfig(callback: ApolloCallback<Any?>) {
        when (val result = RemoteRepository.instance.fetchShippingAndReturns()) {
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> {
                // Passes the whole response data object, which may be null.
                callback.onResult(result.data)
            }
        }
    }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * share one instance.
         */
        val instance: ConfigManager by lazy { ConfigManager() }
        /**
         * Shared by every instance and read through getIpStack; PositionWorker assigns it.
         */
        internal var ipStackData: IpStackData? = null

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): ConfigManager = instance
        val instanceLazy: ConfigManager get() = instance
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): ConfigManager = instance
    }
}
