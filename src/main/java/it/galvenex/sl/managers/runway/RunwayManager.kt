/*
 * Fetches runway data from two remote repositories and hands the outcome to an ApolloCallback.
 * loadProductsByStylecolors asks ProductRemoteRepository for products by stylecolor references and
 * maps them into Product models before reporting them. fetchByKey asks RunwayVideoRepository for a
 * video and passes its data on unchanged. Both suspend while the repository call runs, then send a
 * success, exception or error result to the matching callback method. One shared instance is built
 * on first access to lazyInstance.
 */
package it.galvenex.sl.managers.runway

import it.galvenex.sl.helpers.extensions.toProductFromStylecolors
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.repositories.remote.ProductRemoteRepository
import it.galvenex.sl.repositories.remote.RunwayVideoRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class RunwayManager private constructor() : ManagerCallbacks() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first callers still share one
         * instance.
         */
        val lazyInstance by lazy { RunwayManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): RunwayManager = lazyInstance
    }

    /**
     * Null or empty input yields an empty list. A null entry, or one whose
     * toProductFromStylecolors is null, is dropped, so [a, null, b] where only a converts gives
     * [Product(a)].
     */
    private fun mapProducts(data: List<ProductsByStylecolorsV2Query.ProductsByStylecolorsV2?>?): List<Product> {
        if (data.isNullOrEmpty()) return ArrayList()
        val products: MutableList<Product> = mutableListOf()
        data.forEach {
            it?.toProductFromStylecolors?.let {
                products.add(it)
            }
        }
        // Returns a read-only copy, so callers cannot alter the working list.
        return products.toList()
    }

    suspend fun loadProductsByStylecolors(
        refs: MutableList<String>, preview: Boolean, apolloCallback: ApolloCallback<Any?>
    ) {
        val repository = ProductRemoteRepository.lazyInstance
        when (val response: NetworkResult<ProductsByStylecolorsV2Query.Data> =
            repository.fetchProductsByStylecolors(refs, preview)) {
            is NetworkResult.Success -> {
                // A null data payload or a null productsByStylecolorsV2 field goes through
                // mapProducts and is reported as an empty list, not as an error.
                apolloCallback.onResult(mapProducts(data = response.data?.productsByStylecolorsV2))
            }
            is NetworkResult.ExceptionResult -> {
                apolloCallback.onException(exception = response.exception)
            }
            is NetworkResult.Error -> {
                apolloCallback.onError(error = response.apolloError)
            }
            else -> {
                // Do nothing...
            }
        }
    }

    suspend fun fetchByKey(
        key: String, preview: Boolean, apolloCallback: ApolloCallback<Any?>

    ) {
        val repository = RunwayVideoRepository.lazyInstance
        // Any result that is not one of the three handled kinds leaves the callback uncalled, so
        // the caller gets no signal at all.
        when (val response = repository.getRunWayVideo(key, preview)) {
            is NetworkResult.Success -> {
                // Unlike product loading, the video payload is not mapped and reaches the callback
                // as is.
                apolloCallback.onResult(response.data)
            }
            is NetworkResult.ExceptionResult -> {
                apolloCallback.onException(exception = response.exception)
            }
            is NetworkResult.Error -> {
                apolloCallback.onError(error = response.apolloError)
            }
            else -> {
                // Do nothing...
            }
        }
    }
}
