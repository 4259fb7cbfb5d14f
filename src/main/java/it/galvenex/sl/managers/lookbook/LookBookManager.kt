/*
 * Hands lookbook and look requests to LookBookRepository and reports each outcome through an
 * ApolloCallback. Each suspend method awaits one repository call and switches on the NetworkResult
 * it gets back. Success passes the payload to onResult, Error passes the Apollo error to onError,
 * and ExceptionResult passes the exception to onException. Only the stylecolor lookup reshapes its
 * payload, turning query rows into Product objects through mapProducts. The methods keep no state
 * between calls, so they can be called in any order.
 */
package it.galvenex.sl.managers.lookbook

import it.galvenex.sl.constants.ImageSize
import it.galvenex.sl.helpers.extensions.toProductFromStylecolors
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.LOOK.LooksByStylecolorsV2Query
import it.galvenex.sl.repositories.remote.LookBookRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * The private constructor leaves the companion's instance as the only way to get a manager.
 */
class LookBookManager private constructor() : ManagerCallbacks() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one manager is built, on first access,
         * even if several threads ask at once.
         */
        val instance: LookBookManager by lazy { LookBookManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): LookBookManager = instance
        val instanceLazy: LookBookManager get() = instance
    }

    suspend fun fetchLookbooks(
        channelIdentifier: String,
        pageSize: Int,
        skipParsing: Boolean,
        callbacks: ApolloCallback<Any?>
    ) {
        when (val networkResponse = LookBookRepository.instance.fetchGridLookBook(
            channelIdentifier,
            pageSize,
            skipParsing
        )) {
            is NetworkResult.Success -> {
                // A Success whose data is null still goes to onResult, as null, rather than to
                // onError.
                callbacks.onResult(networkResponse.data?.lookbooks)
            }
            is NetworkResult.Error -> callbacks.onError(networkResponse.apolloError)
            is NetworkResult.ExceptionResult -> callbacks.onException(networkResponse.exception)
        }
    }

    suspend fun fetchLookbooksBySize(
        channelIdentifier: String,
        pageSize: Int,
        skipParsing: Boolean,
        size: ImageSize,
        page: Int,
        callbacks: ApolloCallback<Any?>
    ) {
        // The repository takes the image size as its string form and skipParsing last, so the
        // arguments are reordered here.
        when (val networkResponse = LookBookRepository.instance.fetchLookBook(
            channelIdentifier,
            pageSize,
            size.sizeString,
            page,
            skipParsing
        )) {
            is NetworkResult.Success -> {
                callbacks.onResult(networkResponse.data?.lookbooks)
            }
            is NetworkResult.Error -> callbacks.onError(networkResponse.apolloError)
            is NetworkResult.ExceptionResult -> callbacks.onException(networkResponse.exception)
        }
    }

    suspend fun fetchLooksByStylecolors(
        stylecolors: List<String>,
        skipParsing: Boolean,
        callbacks: ApolloCallback<Any?>
    ) {
        when (val networkResponse = LookBookRepository.instance.fetchLooksByStylecolors(
            stylecolors,
            skipParsing
        )) {
            is NetworkResult.Success -> {
                // Rows are converted before delivery, so callers get a list of Product rather than
                // raw query rows.
                callbacks.onResult(mapProducts(networkResponse.data?.productsByStylecolorsV2))
            }
            is NetworkResult.Error -> callbacks.onError(networkResponse.apolloError)
            is NetworkResult.ExceptionResult -> callbacks.onException(networkResponse.exception)
        }
    }
    suspend fun fetchSuggestedLookbooks(
        channelIdentifier: String,
        pageSize: Int,
        callbacks: ApolloCallback<Any?>
    ) {
        // Unlike the other fetches, suggested lookbooks pass no skipParsing flag.
        when (val networkResponse = LookBookRepository.instance.fetchSuggestedLookBook(
            channelIdentifier,
            pageSize
        )) {
            is NetworkResult.Success -> {

                callbacks.onResult(networkResponse.data?.lookbooks)
            }
            is NetworkResult.Error -> callbacks.onError(networkResponse.apolloError)
            is NetworkResult.ExceptionResult -> callbacks.onException(networkResponse.exception)
        }
    }

    /**
     * The returned list is mutable even though it is typed as a read-only List.
     */
    private fun mapProducts(products: List<LooksByStylecolorsV2Query.ProductsByStylecolorsV2?>?): List<Product> {
        // A null list gives an empty list, and null entries or entries whose toProductFromStylecolors() returns
        // null are dropped, so callers get only mapped products.
        return products?.mapNotNull { it?.toProductFromStylecolors() }?.toMutableList() ?: ArrayList()

    }
}
