/*
 * Fetches store-related data (available sections, a store by code, store searches and a store's
 * sales associates) through the shared GraphQL client. Each method builds a generated query, runs
 * it on GraphqlClient's Apollo client and passes the response to NetworkResponses, which builds
 * the NetworkResult. Some methods take a force flag that picks a network-first or cache-only
 * policy, while the others keep the client's default fetch policy. Failures are returned as
 * ExceptionResult. The single instance is built lazily in the companion object.
 */
package it.galvenex.sl.repositories.remote

import android.util.Log
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.NetworkResponses
import it.galvenex.sl.query.SERVICES.GetAvailableSectionsQuery
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.StoreByCodeQuery
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * The private constructor leaves the companion's lazy instance as the only way to obtain the
 * repository.
 */
class StoreRemoteRepository private constructor() {

    suspend fun getAvailableSections(force:Boolean): NetworkResult<GetAvailableSectionsQuery.Data> {
        val query = GetAvailableSectionsQuery()

        return try {
            val request = GraphqlClient.instance.apolloClient?.query(query)

            // With force, the network is tried before the normalized cache; without it, only
            // cached data is read and no request is sent.
            val response = if(force)
                request?.fetchPolicy(FetchPolicy.NetworkFirst)?.execute()
            else
                request?.fetchPolicy(FetchPolicy.CacheOnly)?.execute()

            // If the client is null, the response is null and is handed to NetworkResponses as it
            // is.
            NetworkResponses.toNetworkResponse(response)
        }catch(e:Throwable){
            // Every Throwable is caught here and its message is logged under TAG before the result
            // is built.
            Log.d(TAG, "getAvailableSections: ${e.message}")
            // A throwable that is not an ApolloException is passed on as null inside the
            // ExceptionResult.
            NetworkResult.ExceptionResult(e as? ApolloException)
        }
    }

    suspend fun getStoreByCode(
        code: String?,
        force: Boolean
    ): NetworkResult<StoreByCodeQuery.Data> {

        // A null code leaves the variable out of the request instead of sending it as null.
        val query = StoreByCodeQuery(
            code = Optional.presentIfNotNull(code)
        )

        return try {
            NetworkResponses.toNetworkResponse(
                with(GraphqlClient.instance.apolloClient) {
                    // Same policy choice as getAvailableSections: NetworkFirst when forced,
                    // otherwise CacheOnly.
                    if (force)
                        this?.query(query)
                            ?.fetchPolicy(FetchPolicy.NetworkFirst)
                            ?.execute()
                    else
                        this?.query(query)
                            ?.fetchPolicy(FetchPolicy.CacheOnly)
                            ?.execute()
                }
            )
        } catch (e: ApolloException) {
            // Only ApolloException is caught here, unlike getAvailableSections; other exceptions
            // reach the caller.
            NetworkResult.ExceptionResult(e)
        }
    }

    suspend fun getStores(
        country: String?,
        city: String?,
        countryISO: String?,
        latitudeUser: Double?,
        longitudeUser: Double?,
        latitudeCenter: Double?,
        longitudeCenter: Double?,
        radius: Double?,
        showOnlyStoresInRegion: Boolean?,
        excludeOutletStores: Boolean?
    ): NetworkResult<StoresQuery.Data> {

        // Each null becomes Optional.Absent, so it is left out of the request rather than sent as
        // null.
        val query = StoresQuery(
            country = Optional.presentIfNotNull(country),
            city = Optional.presentIfNotNull(city),
            countryISO = Optional.presentIfNotNull(countryISO),
            latitudeUser = Optional.presentIfNotNull(latitudeUser),
            longitudeUser = Optional.presentIfNotNull(longitudeUser),
            latitudeCenter = Optional.presentIfNotNull(latitudeCenter),
            longitudeCenter = Optional.presentIfNotNull(longitudeCenter),
            radius = Optional.presentIfNotNull(radius),
            showOnlyStoresInRegion = Optional.presentIfNotNull(showOnlyStoresInRegion),
            excludeOutletStores = Optional.presentIfNotNull(excludeOutletStores)
        )



        // No fetch policy is set here, so the client's default applies regardless of any caching
        // the caller wants.
        return try {
            NetworkResponses.toNetworkResponse(
                GraphqlClient.instance.apolloClient?.query(query)?.execute()
            )
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    suspend fun getSalesAssociateByStore(
        id: String
    ): NetworkResult<SalesAssociateByStoreQuery.Data> {

        // storeCode is non-null and passed directly, so it is always part of the request.
        val query = SalesAssociateByStoreQuery(
            storeCode = id
        )

        return try {
            val rawResponse = GraphqlClient.instance.apolloClient?.query(query)?.execute()

            NetworkResponses.toNetworkResponse(
                rawResponse
            )
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    companion object {
        /**
         * Tag used for the log line in getAvailableSections.
         */
        private val TAG = javaClass.simpleName

        /**
         * The synchronized lazy builds a single instance on first access.
         */
        val instance: StoreRemoteRepository by lazy {
            StoreRemoteRepository()
        }


    }
}
