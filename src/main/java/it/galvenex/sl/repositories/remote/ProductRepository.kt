/*
 * Wraps a set of GraphQL product queries behind one shared repository, each taking a store code
 * plus optional paging and filter lists. Every method follows the same path: build the generated
 * query object, get the Apollo client from GraphqlClient's singleton, set a cache policy, execute,
 * and convert the response with toNetworkResponse into a NetworkResult. The cache policy is either
 * chosen from the method's boolean flag or fixed for that query. If the client getter yields null,
 * the safe-call chain skips the request and toNetworkResponse receives null instead of a response.
 * The repository holds no state of its own; the only shared piece is the client obtained from
 * GraphqlClient.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.CountNewArrivalsQuery
import it.galvenex.sl.query.GetAvailableProductsQuery
import it.galvenex.sl.query.GetChatNewArrivalsQuery
import it.galvenex.sl.query.NewArrivalsPreviewQuery
import it.galvenex.sl.query.NewArrivalsQuery
import it.galvenex.sl.query.NewInStoreGendersFiltersQuery
import it.galvenex.sl.query.NewInStoreOtherFiltersQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * The private constructor means instances can only come from getInstance.
 */
class ProductRepository private constructor() {

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance still receive one and the same ProductRepository.
         */
        private val instanceLazy = lazy { ProductRepository() }
        fun getInstance() = instanceLazy.value
    }

    /**
     * Returns a page of products for one store, filtered by category, gender, material, colour and
     * size. Every parameter is non-nullable, so presentIfNotNull always yields Present. Offset 0
     * and empty filter lists are therefore still sent as explicit values rather than omitted.
     */
    suspend fun getAvailableProducts(storeCode: String,
                                     offset: Int,
                                     limit: Int,
                                     categoryIds: List<String>,
                                     genders: List<String>,
                                     materials: List<String>,
                                     colors: List<String>,
                                     sizes: List<String>,
                                     networkOnly: Boolean
    ): NetworkResult<GetAvailableProductsQuery.Data> {
        // The store code is sent twice: once wrapped as a one-element list in the first argument,
        // and once as the plain store code.
        val storeArray = Optional.presentIfNotNull(listOf(storeCode))
        // Arguments are positional and must follow the generated constructor's order: store list,
        // store code, offset, limit, then the five filter lists.
        val query = GetAvailableProductsQuery(storeArray
            , storeCode
            , Optional.presentIfNotNull(offset)
            , Optional.presentIfNotNull(limit)
            , Optional.presentIfNotNull(categoryIds)
            , Optional.presentIfNotNull(genders)
            , Optional.presentIfNotNull(materials)
            , Optional.presentIfNotNull(colors)
            , Optional.presentIfNotNull(sizes))

        // Only ApolloExceptions become ExceptionResult; any other exception reaches the
        // caller.
        return try {
            // The flag picks between two normalized-cache policies. True gives NetworkFirst, which
            // queries the server and falls back to the cache if the network fails. False gives
            // CacheFirst, which answers from the cache and goes to the server only on a miss.
            val response =
                GraphqlClient.getInstance().getApolloClient()?.query(query)
                    ?.let { apolloCall ->
                        apolloCall.fetchPolicy(
                            if (networkOnly) {
                                FetchPolicy.NetworkFirst
                            } else {
                                FetchPolicy.CacheFirst
                            }
                        )?.execute()
                    }

            // Only this method passes isAvailableProductQueryResponse = true, which lets
            // toNetworkResponse handle this response type apart from the others.
            response.toNetworkResponse(isAvailableProductQueryResponse = true)
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Takes the same filter set as getAvailableProducts, but setCache selects different policies:
     * true gives CacheAndNetwork, and false gives NetworkOnly, which skips reading the cache.
     */
    suspend fun getNewArrivals(storeCode: String,
                                     offset: Int,
                                     limit: Int,
                                     categoryIds: List<String>,
                                     genders: List<String>,
                                     materials: List<String>,
                                     colors: List<String>,
                                     sizes: List<String>,
                                     setCache: Boolean
    ): NetworkResult<NewArrivalsQuery.Data> {
        // Unlike getAvailableProducts, the store code is passed once, with no list-wrapped copy.
        val query = NewArrivalsQuery(
            storeCode
            , Optional.presentIfNotNull(offset)
            , Optional.presentIfNotNull(limit)
            , Optional.presentIfNotNull(categoryIds)
            , Optional.presentIfNotNull(genders)
            , Optional.presentIfNotNull(materials)
            , Optional.presentIfNotNull(colors)
            , Optional.presentIfNotNull(sizes)
        )

        // The ApolloException catch and null-client path match getAvailableProducts.
        return try {
            val response =
                GraphqlClient.getInstance().getApolloClient()?.query(query)
                    ?.let { apolloCall ->
                        apolloCall.fetchPolicy(
                            if (setCache) {
                                FetchPolicy.CacheAndNetwork
                            } else {
                                FetchPolicy.NetworkOnly
                            }
                        )?.execute()
                    }
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Takes the same arguments as getNewArrivals but maps setCache differently: true gives
     * CacheFirst and false gives NetworkFirst. With false, the call can still fall back to cached
     * data when the network fails.
     */
    suspend fun getNewArrivalsPreview(storeCode: String,
                               offset: Int,
                               limit: Int,
                               categoryIds: List<String>,
                               genders: List<String>,
                               materials: List<String>,
                               colors: List<String>,
                               sizes: List<String>,
                               setCache: Boolean
    ): NetworkResult<NewArrivalsPreviewQuery.Data> {
        val query = NewArrivalsPreviewQuery(
            storeCode
            , Optional.presentIfNotNull(offset)
            , Optional.presentIfNotNull(limit)
            , Optional.presentIfNotNull(categoryIds)
            , Optional.presentIfNotNull(genders)
            , Optional.presentIfNotNull(materials)
            , Optional.presentIfNotNull(colors)
            , Optional.presentIfNotNull(sizes)
        )

        return try {
            val response = GraphqlClient.getInstance().getApolloClient()?.query(query)?.let { apolloCall ->
                apolloCall.fetchPolicy(if (setCache) {
                    FetchPolicy.CacheFirst
                } else {
                    FetchPolicy.NetworkFirst
                })?.execute()
            }
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * This query is paged only, with no filter lists, and its setCache mapping matches
     * getNewArrivalsPreview. For example, setCache = false with offset 20 and limit 10 sends
     * Present(20) and Present(10), and the server is tried before the cache.
     */
    suspend fun getChatNewArrivals(storeCode: String,
                                  offset: Int,
                                  limit: Int,
                                  setCache: Boolean
    ): NetworkResult<GetChatNewArrivalsQuery.Data> {
        val query = GetChatNewArrivalsQuery(
            storeCode
            , Optional.presentIfNotNull(offset)
            , Optional.presentIfNotNull(limit)
        )

        return try {
            val response = GraphqlClient.getInstance().getApolloClient()?.query(query)?.let { apolloCall ->
                apolloCall.fetchPolicy(if (setCache) {
                    FetchPolicy.CacheFirst
                } else {
                    FetchPolicy.NetworkFirst
                })?.execute()
            }
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Counts new arrivals under the gender, material, colour and size filters, with no paging and
     * no caller-chosen policy.
     */
    suspend fun countNewArrivals(storeCode: String,
                                 genders: List<String>,
                                 materials: List<String>,
                                 colors: List<String>,
                                 sizes: List<String>): NetworkResult<CountNewArrivalsQuery.Data> {
        val query = CountNewArrivalsQuery(
            storeCode
            , Optional.presentIfNotNull(genders)
            , Optional.presentIfNotNull(materials)
            , Optional.presentIfNotNull(colors)
            , Optional.presentIfNotNull(sizes))

        return try {
            // This is the only method that sets an HTTP cache policy instead of a normalized-cache
            // one, so its caching works at the HTTP cache layer of the client rather than in the
            // normalized store.
            val response = GraphqlClient.getInstance().getApolloClient()?.query(query)?.let { apolloCall ->
                apolloCall.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
            }
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * The parameter order here is genders first, then storeCode, while the query constructor takes
     * storeCode first.
     */
    suspend fun getNewInStoreOtherFilters(genders: List<String>, storeCode: String): NetworkResult<NewInStoreOtherFiltersQuery.Data> {
        // The genders list is always sent as present, even when empty.
        val query = NewInStoreOtherFiltersQuery(storeCode, Optional.presentIfNotNull(genders))

        // CacheAndNetwork is fixed here, so the caller has no flag to change how the filter lists
        // are fetched.
        return try {
            val response =
                GraphqlClient.getInstance().getApolloClient()?.query(query)?.let { apolloCall ->
                    apolloCall.fetchPolicy(
                        FetchPolicy.CacheAndNetwork
                    )?.execute()
                }
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Takes only the store code and, like getNewInStoreOtherFilters, always uses CacheAndNetwork,
     * so callers cannot force a network-only fetch of the gender filters.
     */
    suspend fun getNewInStoreGendersFilters(storeCode: String): NetworkResult<NewInStoreGendersFiltersQuery.Data> {
        val query = NewInStoreGendersFiltersQuery(storeCode)

        return try {
            val response =
                GraphqlClient.getInstance().getApolloClient()?.query(query)?.let { apolloCall ->
                    apolloCall.fetchPolicy(
                        FetchPolicy.CacheAndNetwork
                    )?.execute()
                }
            // As in every method here, a null client leaves response null, and the result is
            // whatever toNetworkResponse builds from null.
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }
}
