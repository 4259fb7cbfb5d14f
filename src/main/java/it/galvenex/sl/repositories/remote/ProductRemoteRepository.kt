/*
 * Sends product-related GraphQL queries and love-list mutations through the client returned by
 * GraphqlClient.getNoCacheLazy() and returns each outcome as a NetworkResult. Every method follows
 * one path: build the generated operation from its arguments, optionally attach an HTTP or
 * normalized-cache fetch policy, execute it, and convert the response with toNetworkResponse. An
 * ApolloException thrown on that path becomes an ExceptionResult instead of escaping. If
 * apolloClient is null, the safe-call chain skips the request and hands null to toNetworkResponse,
 * which decides the result. One shared instance is reached through the companion object.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.PDP.RemoveProductFromLovesV2Mutation
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.ProductSizeAvailabilityQuery
import it.galvenex.sl.query.ProductSizesByProductFunctionQuery
import it.galvenex.sl.query.ProductsHasSuggestionsQuery
import it.galvenex.sl.query.ProductsSuggestionsQuery
import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType

import com.apollographql.apollo3.exception.ApolloException

/**
 * The private constructor means instances come only from the companion's lazy holder.
 */
class ProductRemoteRepository private constructor() {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create
         * exactly one repository.
         */
        private val instanceHolder = lazy { ProductRemoteRepository() }

        fun getInstance(): ProductRemoteRepository {
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        val lazyInstance: ProductRemoteRepository get() = instanceHolder.value
        /**
         * Java callers see this method as obtainInstanceLazy because of the JvmName annotation,
         * while Kotlin callers use getInstanceLazy.
         */
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): ProductRemoteRepository = instanceHolder.value
    }

    /**
     * Reads e-commerce prices for one product, optionally narrowed by the size codes list.
     */
    suspend fun fetchProductEcomPrices(
        productCode: String,
        sizeCodes: List<String>?,
    ): NetworkResult<ProductEcomPricesQuery.Data> {

        // sizeCodes may be null and is passed through Optional.presentIfNotNull as it stands,
        // without filtering or defaulting.
        val query = ProductEcomPricesQuery(productCode, Optional.presentIfNotNull(sizeCodes))
        return try {
            // Each safe call returns null as soon as the client is missing, so execute is skipped
            // and null flows into toNetworkResponse.
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    // With NetworkFirst, the HTTP cache is consulted only when the network request
                    // fails.
                    it.httpFetchPolicy(
                        HttpFetchPolicy.NetworkFirst
                    )
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            // Only ApolloExceptions become an ExceptionResult; any other exception thrown
            // while building or executing the call propagates to the caller.
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Reads the variations of one product, with the cache behaviour chosen by loadFromCacheOnly.
     */
    suspend fun fetchProductsVariations(
        productCode: String,
        loadFromCacheOnly: Boolean,
    ): NetworkResult<ProductsVariationsQuery.Data> {

        val query =
            ProductsVariationsQuery(productCode)

        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    // The two branches act on different cache layers: fetchPolicy sets the
                    // normalized-cache policy, and httpFetchPolicy sets the HTTP-cache policy.
                    if (loadFromCacheOnly) {
                        it.fetchPolicy(
                            FetchPolicy.CacheAndNetwork
                        )
                    } else {
                        it.httpFetchPolicy(
                            HttpFetchPolicy.CacheOnly
                        )
                    }
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            // Only ApolloException is caught, so cancellation and other exceptions still reach the
            // caller.
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Reads size availability for one product and uses the same two-branch cache selection as
     * fetchProductsVariations.
     */
    suspend fun fetchProductSizeAvailability(
        productCode: String,
        sizeCode: String?,
        loadFromCacheOnly: Boolean,
    ): NetworkResult<ProductSizeAvailabilityQuery.Data> {

        // The one code is sent as the store argument.
        val query = ProductSizeAvailabilityQuery(
            stylecolor = productCode,
            store = Optional.presentIfNotNull(sizeCode)
        )
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    if (loadFromCacheOnly) {
                        it.fetchPolicy(
                            FetchPolicy.CacheAndNetwork
                        )
                    } else {
                        it.httpFetchPolicy(
                            HttpFetchPolicy.CacheOnly
                        )
                    }
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Reads the sizes for a product function and always goes to the network.
     */
    suspend fun fetchProductSizesByFunction(
        productFunctionCode: String?
    ): NetworkResult<ProductSizesByProductFunctionQuery.Data> {
        // A null productFunctionCode becomes Optional.Absent, so the function argument is left out
        // of the request instead of being sent as null.
        val query = ProductSizesByProductFunctionQuery(
            function = Optional.presentIfNotNull(productFunctionCode)
        )
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    // NetworkOnly neither reads from nor falls back to the HTTP cache, so every
                    // call hits the server.
                    it.httpFetchPolicy(
                        HttpFetchPolicy.NetworkOnly
                    )
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }


    /**
     * productCode is sent as stylecolor. No fetch policy is set on mutations; they go straight to
     * execute.
     */
    suspend fun addProductToLoves(productCode: String, variantCode: String, source: LoveWallProductSource): NetworkResult<AddProductToLovesV2Mutation.Data> {
        // variantCode is sent as sku and source as the LoveWallProductSource enum, together with
        // the stylecolor.
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.mutation(
                    AddProductToLovesV2Mutation(
                        stylecolor = productCode,
                        sku = variantCode,
                        source = source
                    ),
                )
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }


    /**
     * Removal identifies the product by its style code alone and sends no sku or source, unlike
     * addProductToLoves.
     */
    suspend fun removeProductFromLoves(
        styleCode: String,
    ): NetworkResult<RemoveProductFromLovesV2Mutation.Data> {
        // As with the add mutation, no fetch policy is attached, and a missing client yields a
        // null response for toNetworkResponse.
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.mutation(
                    RemoveProductFromLovesV2Mutation(
                        stylecolor = styleCode
                    )
                )
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Loads several products at once by their style-color codes, passing the list through
     * unchanged. An empty list is sent as an empty stylecolors argument.
     */
    suspend fun fetchProductsByStylecolors(
        stylecolors: List<String>,
        loadFromCacheOnly: Boolean,
    ): NetworkResult<ProductsByStylecolorsV2Query.Data> {
        // productType is always ECOM_ONLY here, so callers cannot widen the product type.
        val query = ProductsByStylecolorsV2Query(
            stylecolors = stylecolors,
            productType = Optional.presentIfNotNull(ProductType.ECOM_ONLY)
        )
        // The cache-branch selection here matches fetchProductsVariations, so a change to one
        // policy choice would need to be repeated in each fetch method that uses the flag.
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    if (loadFromCacheOnly) {
                        it.fetchPolicy(
                            FetchPolicy.CacheAndNetwork
                        )
                    } else {
                        it.httpFetchPolicy(
                            HttpFetchPolicy.CacheOnly
                        )
                    }
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    suspend fun fetchProductsHasSuggestions(
        productCodes: List<String>,
        loadFromCacheOnly: Boolean,
    ): NetworkResult<ProductsHasSuggestionsQuery.Data> {
        // productCodes is sent as the query's stylecolors list, and no other argument is sent.
        val query = ProductsHasSuggestionsQuery(
            stylecolors = productCodes,
        )
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    if (loadFromCacheOnly) {
                        it.fetchPolicy(
                            FetchPolicy.CacheAndNetwork
                        )
                    } else {
                        it.httpFetchPolicy(
                            HttpFetchPolicy.CacheOnly
                        )
                    }
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Fetches suggestions for several products, optionally limited by the stores list.
     */
    suspend fun fetchProductsSuggestions(
        productCode: List<String>, sizeCodes: List<String>?,
        loadFromCacheOnly: Boolean,
    ): NetworkResult<ProductsSuggestionsQuery.Data> {
        // The productCode list is sent as the query's stylecolors argument; sizeCodes may be null,
        // as in fetchProductEcomPrices.
        val query = ProductsSuggestionsQuery(
            stylecolors = productCode,
            stores = Optional.presentIfNotNull(sizeCodes)
        )
        // Errors follow the same path as the other methods: an ApolloException becomes
        // ExceptionResult, and any other outcome is left to toNetworkResponse.
        return try {
            GraphqlClient
                .getNoCacheLazy()
                .apolloClient
                ?.query(query)
                ?.let {
                    if (loadFromCacheOnly) {
                        it.fetchPolicy(
                            FetchPolicy.CacheAndNetwork
                        )
                    } else {
                        it.httpFetchPolicy(
                            HttpFetchPolicy.CacheOnly
                        )
                    }
                }
                ?.execute()
                .toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

}
