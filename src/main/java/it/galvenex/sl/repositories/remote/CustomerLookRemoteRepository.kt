/*
 * Wraps the customer-look GraphQL operations (count, create, fetch one, fetch a page, update,
 * delete) in suspend functions that return a NetworkResult. Each method follows the same path:
 * build the operation, optionally pick a cache policy, execute it on the shared GraphqlClient's
 * Apollo client, and pass the possibly null response to toNetworkResponse. An ApolloException
 * thrown along the way becomes an ExceptionResult. The class keeps no state of its own, and
 * callers reach it through one lazily created instance.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.toUpload
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.CountCustomerLooksQuery
import it.galvenex.sl.query.CreateCustomerLookMutation
import it.galvenex.sl.query.DeleteCustomerLookMutation
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.query.GetCustomerLooksQuery
import it.galvenex.sl.query.UpdateCustomerLookMutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import java.io.File

/**
 * The private constructor means the instance property in the companion is the only way to get a
 * repository.
 */
class CustomerLookRemoteRepository private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the repository is created once, on first
         * access, even if several threads ask at the same time.
         */
        val instance: CustomerLookRemoteRepository by lazy {
            CustomerLookRemoteRepository()
        }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): CustomerLookRemoteRepository = instance
    }

    /**
     * NetworkOnly bypasses the HTTP cache, so the count is always requested from the server and
     * never served stale from disk.
     */
    suspend fun countCustomerLooks(): NetworkResult<CountCustomerLooksQuery.Data> {
        return try {
            // If apolloClient is null, the safe-call chain yields null without sending anything,
            // and that null is handed to toNetworkResponse, which decides how a missing client is
            // reported.
            val countCustomerLooksResponse = GraphqlClient
                .instance
                .apolloClient
                ?.query(CountCustomerLooksQuery())
                ?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                ?.execute()
            countCustomerLooksResponse
                .toNetworkResponse()
        } catch (apolloException: ApolloException) {
            // Only ApolloException is caught here; any other exception propagates to the caller of
            // this suspend function.
            NetworkResult.ExceptionResult(apolloException)
        }
    }

    suspend fun createCustomerLook(
        name: String,
        imagePath: String,
        tagIds: List<String>
    ): NetworkResult<CreateCustomerLookMutation.Data> {
        return try {
            // Because tagIds is non-nullable, presentIfNotNull always sends the list, so an empty
            // list is sent as an empty list rather than left out. The file at imagePath is
            // uploaded with the type image/jpg whatever its real format.
            val createCustomerLookResponse = GraphqlClient
                .instance
                .apolloClient
                ?.mutation(
                    CreateCustomerLookMutation(
                        name = name,
                        stylecolors = Optional.presentIfNotNull(tagIds),
                        image = File(imagePath).toUpload("image/jpg"),
                    )
                )
                ?.execute()
            createCustomerLookResponse
                .toNetworkResponse()
        } catch (apolloException: ApolloException) {
            NetworkResult.ExceptionResult(apolloException)
        }
    }

    suspend fun deleteCustomerLook(
        id: String
    ): NetworkResult<DeleteCustomerLookMutation.Data> {
        // No cache policy is set, so the mutation runs with the client's defaults.
        return try {
            val deleteCustomerLookResponse = GraphqlClient
                .instance
                .apolloClient
                ?.mutation(
                    DeleteCustomerLookMutation(
                        customerLookId = id,
                    )
                )
                ?.execute()
            deleteCustomerLookResponse
                .toNetworkResponse()
        } catch (apolloException: ApolloException) {
            NetworkResult.ExceptionResult(apolloException)
        }
    }

    /**
     * The flag picks between two cache layers: true uses the normalized cache with
     * CacheAndNetwork, and false reads only from the HTTP cache.
     */
    suspend fun getCustomerLook(
        id: String,
        cacheAndNetwork: Boolean
    ): NetworkResult<GetCustomerLookQuery.Data> {
        // The query is built outside the try, so a failure while constructing it is not turned
        // into an ExceptionResult.
        val request = GetCustomerLookQuery(
            lookid = id
        )
        return try {
            if (cacheAndNetwork)
            {
                // Normalized cache policy
                val getCustomerLookResponse = GraphqlClient
                    .instance
                    .apolloClient
                    ?.query(request)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
                getCustomerLookResponse
                    .toNetworkResponse()
            } else {
                // HTTP cache only
                val getCustomerLookResponse = GraphqlClient
                    .instance
                    .apolloClient
                    ?.query(request)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
                getCustomerLookResponse
                    .toNetworkResponse()
            }
        } catch (apolloException: ApolloException) {
            NetworkResult.ExceptionResult(apolloException)
        }
    }

    /**
     * Has the same two modes as getCustomerLook: cachedFirst set to true uses the normalized cache
     * with CacheAndNetwork, and false reads only from the HTTP cache. Each page and pageSize pair
     * is a separate query.
     */
    suspend fun getCustomerLooks(
        page: Int,
        pageSize: Int,
        cachedFirst: Boolean
    ): NetworkResult<GetCustomerLooksQuery.Data> {
        // Page-based paging, e.g. page 3 with pageSize 20 requests the third page of 20.
        val request = GetCustomerLooksQuery(
            itemPerPage = pageSize,
            page = page
        )
        return try {
            if (cachedFirst) {
                // Normalized cache policy
                val getCustomerLooksResponse = GraphqlClient
                    .instance
                    .apolloClient
                    ?.query(request)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
                getCustomerLooksResponse
                    .toNetworkResponse()
            } else {
                // HTTP cache only
                val getCustomerLooksResponse = GraphqlClient
                    .instance
                    .apolloClient
                    ?.query(request)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
                getCustomerLooksResponse
                    .toNetworkResponse()
            }
        } catch (apolloException: ApolloException) {
            NetworkResult.ExceptionResult(apolloException)
        }
    }

    /**
     * Sends the name, the tag list and the image on every call, so the file at imagePath is
     * uploaded again even if only the name changes.
     */
    suspend fun updateCustomerLook(
        id: String,
        imagePath: String,
        name: String,
        tagIds: List<String>
    ): NetworkResult<UpdateCustomerLookMutation.Data> {
        return try {
            val updateCustomerLookResponse = GraphqlClient
                .instance
                .apolloClient
                ?.mutation(
                    UpdateCustomerLookMutation(
                        customerLookId = id,
                        name = name,
                        stylecolors = Optional.presentIfNotNull(tagIds),
                        image = File(imagePath).toUpload("image/jpg"),
                    )
                )
                ?.execute()
            updateCustomerLookResponse
                .toNetworkResponse()
        } catch (apolloException: ApolloException) {
            NetworkResult.ExceptionResult(apolloException)
        }
    }
}
