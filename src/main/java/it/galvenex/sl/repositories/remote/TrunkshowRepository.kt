/*
 * Wraps the trunkshow GraphQL operations as cold flows: adding or removing a favourite look, and
 * fetching events, look products, a recap and looks. Each collection runs one request. Every
 * method takes the Apollo client from GraphqlClient.noCacheLazy and picks a fetch policy from
 * useCache. It turns the execution result into a NetworkResult with toNetworkResponse, then maps
 * that result to the caller's result type. Both mutations share executeRequest and reduce to one
 * Boolean, while the queries emit view-model result types or a NetworkResult. The class holds no
 * state besides its log tag, so the methods can be called in any order.
 */
package it.galvenex.sl.repositories.remote

import android.util.Log
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toLookProductDescriptors
import it.galvenex.sl.model.trunkshow.TrunkshowLookProductDescriptor
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.helpers.extensions.toTrunkshowLooks
import it.galvenex.sl.helpers.extensions.toTrunkshowMenus
import it.galvenex.sl.helpers.extensions.toTrunkshowRecap
import it.galvenex.sl.query.TRUNKSHOW.AddFavouriteLookMutation
import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.query.TRUNKSHOW.RemoveFavouriteLookMutation
import it.galvenex.sl.query.TRUNKSHOW.TrunkshowEventsQuery
import it.galvenex.sl.query.TRUNKSHOW.TrunkshowLooksQuery
import it.galvenex.sl.query.TRUNKSHOW.TrunkshowRecapQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel.EventListResult
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel.EventsResult
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel.RecapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TrunkshowRepository {
    companion object {
        /**
         * Log tag (the class's simple name), used by executeRequest and productsByStylecolors when
         * logging failures.
         */
        private val TAG = TrunkshowRepository::class.java.simpleName
    }

    /**
     * Runs the given mutation and emits exactly one Boolean: true only when the response is
     * NetworkResult.Success. The success payload is discarded, so callers learn only whether the
     * mutation went through.
     */
    private fun executeRequest(
        useCache: Boolean,
        request: Mutation<*>,
    ): Flow<Boolean> = flow {
        val networkResponse =
            kotlin.runCatching {
                val queryResult =
                    if (useCache) {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.mutation(request)
                            ?.fetchPolicy(FetchPolicy.NetworkFirst)
                            ?.execute()
                    } else {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.mutation(request)
                            ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                            ?.execute()
                    }
                queryResult.toNetworkResponse()
            }.getOrElse {
                Log.e(TAG, it.message ?: "addFavoriteLookError")
                if (it is ApolloException) {
                    NetworkResult.ExceptionResult(it)
                }
            }
        // For example, an Error or ExceptionResult response logs its toString and emits false; a
        // non-Apollo failure also emits false.
        val success = networkResponse is NetworkResult.Success<*>
        if (!success) {
            Log.e(TAG, networkResponse.toString())
        }
        emit(success)
    }

    /**
     * Emits true when the mutation adding lookId to the favourites of event eventCode comes back
     * as a Success.
     */
    fun addFavouriteLook(
        eventCode: String,
        lookId: String,
        useCache: Boolean,
    ): Flow<Boolean> = executeRequest(
            useCache,
            AddFavouriteLookMutation(eventCode, lookId),
        )

    /**
     * Mirror of addFavouriteLook with the remove mutation. Its failure log falls back to the same
     * "addFavoriteLookError" message.
     */
    fun removeFavouriteLook(
        eventCode: String,
        lookId: String,
        useCache: Boolean,
    ): Flow<Boolean> = executeRequest(
            useCache,
            RemoveFavouriteLookMutation(eventCode, lookId),
        )

    /**
     * Only ApolloException is caught here, so any other exception thrown while executing reaches
     * the flow's collector.
     */
    fun trunkshowEvents(useCache: Boolean): Flow<TrunkshowViewModel.EventsResult> = flow {
        val query = TrunkshowEventsQuery()
        val networkResponse =
            try {
                val queryResult =
                    if (useCache) {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.fetchPolicy(FetchPolicy.NetworkFirst)
                            ?.execute()
                    } else {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                            ?.execute()
                    }
                queryResult.toNetworkResponse()
            } catch (exception: ApolloException) {
                NetworkResult.ExceptionResult(exception)
            }

        when (networkResponse) {
            is NetworkResult.Error -> {
                emit(EventsResult.EventsError(networkResponse.apolloError))
            }

            is NetworkResult.ExceptionResult -> {
                emit(EventsResult.EventsException(networkResponse.exception))
            }

            is NetworkResult.Success -> {
                // If the Success carries null data, or toTrunkshowMenus returns null, nothing is
                // emitted. The flow then completes without a value, and collectors must allow for
                // that.
                networkResponse.data
                    ?.toTrunkshowMenus()
                    ?.let { menus ->
                        emit(EventsResult.EventsSuccess(menus))
                    }
            }
        }
    }

    /**
     * Unlike the other queries, this one emits NetworkResult directly, rebuilt so that the Success
     * payload holds mapped product descriptors instead of raw query data.
     */
    fun productsByStylecolors(
        styleColors: List<String>,
        productType: ProductType,
        useCache: Boolean,
    ): Flow<NetworkResult<List<TrunkshowLookProductDescriptor?>?>?> = flow {
        // productType is non-null, so presentIfNotNull always sends the argument to the server.
        val query =
            ProductsByStylecolorsV2Query(
                styleColors,
                Optional.presentIfNotNull(productType),
            )
        val networkResponse =
            kotlin.runCatching {
                val queryResult =
                    if (useCache) {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.fetchPolicy(FetchPolicy.NetworkFirst)
                            ?.execute()
                    } else {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                            ?.execute()
                    }
                queryResult.toNetworkResponse()
            }.getOrElse {
                Log.e(TAG, it.message ?: "getTrunkshowProductsError")
                if (it is ApolloException) {
                    NetworkResult.ExceptionResult(it)
                } else {
                    null
                }
            }

        // Error and ExceptionResult are rebuilt as new instances so they match the flow's declared
        // element type. Their contents are carried over unchanged.
        when (networkResponse) {
            is NetworkResult.Error -> {
                emit(NetworkResult.Error(networkResponse.apolloError))
            }

            is NetworkResult.ExceptionResult -> {
                emit(NetworkResult.ExceptionResult(networkResponse.exception))
            }

            is NetworkResult.Success -> {
                // A Success with null data still emits, as Success(null), so collectors must
                // handle a null list.
                emit(NetworkResult.Success(networkResponse.data?.toLookProductDescriptors()))
            }

            else -> {
            }
        }
    }

    /**
     * Same request pattern as trunkshowEvents, keyed by eventCode. Only ApolloException is turned
     * into a result; other exceptions reach the collector.
     */
    fun trunkshowRecap(
        useCache: Boolean,
        eventCode: String,
    ): Flow<RecapResult> = flow {
        val query = TrunkshowRecapQuery(eventCode)
        val networkResponse =
            try {
                val queryResult =
                    if (useCache) {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.fetchPolicy(FetchPolicy.NetworkFirst)
                            ?.execute()
                    } else {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                            ?.execute()
                    }
                queryResult.toNetworkResponse()
            } catch (exception: ApolloException) {
                NetworkResult.ExceptionResult(exception)
            }
        when (networkResponse) {
            is NetworkResult.Error -> {
                emit(RecapResult.RecapError(networkResponse.apolloError))
            }

            is NetworkResult.ExceptionResult -> {
                emit(RecapResult.RecapException(networkResponse.exception))
            }

            is NetworkResult.Success -> {
                // Any Success with non-null data emits a RecapSuccess. The output of
                // toTrunkshowRecap is wrapped without a null check, unlike the menus and looks
                // mappings. A Success with null data emits nothing.
                networkResponse.data
                    ?.let { data ->
                        emit(RecapResult.RecapSuccess(data.toTrunkshowRecap()))
                    }
            }
        }
    }

    /**
     * Fetches the looks of event eventCode and emits one EventListResult, or nothing when the
     * Success data or its mapping is null.
     */
    fun trunkshowLooks(
        eventCode: String,
        useCache: Boolean,
    ): Flow<EventListResult> = flow {
        val query = TrunkshowLooksQuery(eventCode)
        val networkResponse =
            try {
                val queryResult =
                    if (useCache) {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.fetchPolicy(FetchPolicy.NetworkFirst)
                            ?.execute()
                    } else {
                        GraphqlClient.noCacheLazy.getApolloClient()
                            ?.query(query)
                            ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                            ?.execute()
                    }
                queryResult.toNetworkResponse()
            } catch (exception: ApolloException) {
                NetworkResult.ExceptionResult(exception)
            }
        when (networkResponse) {
            is NetworkResult.Error -> {
                emit(EventListResult.EventListError(networkResponse.apolloError))
            }

            is NetworkResult.ExceptionResult -> {
                emit(EventListResult.EventListException(networkResponse.exception))
            }

            is NetworkResult.Success -> {
                // A null result from toTrunkshowLooks is skipped by ?.let, leaving the flow empty
                // rather than emitting an error.
                networkResponse.data?.toTrunkshowLooks()?.let {
                    emit(EventListResult.EventListSuccess(it))
                }
            }
        }
    }
}
