/*
 * Wraps the Love Wall GraphQL operations. Each suspend method builds one generated query or
 * mutation, sends it through the Apollo client held by the GraphqlClient singleton, and passes the
 * reply to toNetworkResponse to get a NetworkResult. The class keeps no state of its own between
 * calls; it is a single shared instance reached through the companion. Paged reads let the caller
 * choose between the normalized cache's CacheAndNetwork policy and an HTTP-cache-only read, a few
 * calls fix an HTTP policy, and the rest use the client's defaults. An ApolloException raised
 * inside a try becomes an ExceptionResult, and other exceptions reach the caller.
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
import it.galvenex.sl.query.AddCollectionToLoveWallMutation
import it.galvenex.sl.query.AddLookMutation
import it.galvenex.sl.query.CountLoveWallQuery
import it.galvenex.sl.query.GetChatLoveWallQuery
import it.galvenex.sl.query.GetLoveWallAvailableProductsQuery
import it.galvenex.sl.query.GetSALoveWallQuery
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.query.LikeImageMutation
import it.galvenex.sl.query.LoveWallColorsFiltersQuery
import it.galvenex.sl.query.LoveWallGendersFiltersQuery
import it.galvenex.sl.query.RemoveCollectionFromLoveWallMutation
import it.galvenex.sl.query.RemoveLookFromLoveWallMutation
import it.galvenex.sl.query.UnlikeLoveWallUserItemMutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.LoveWallContentType

import java.io.File

/**
 * The private constructor leaves the companion as the only way to obtain an instance.
 */
class LoveWallRemoteRepository private constructor() {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create exactly
         * one repository, built on the first read of value.
         */
        private val lazyInstance = lazy { LoveWallRemoteRepository() }

        /**
         * Both accessors read the same lazy holder, so they always return the same object.
         */
        fun getInstance(): LoveWallRemoteRepository = lazyInstance.value

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): LoveWallRemoteRepository = lazyInstance.value
    }

    /**
     * Sends the file at path as an upload labelled image/jpg inside LikeImageMutation, using the
     * client's default policies.
     */
    suspend fun likeImage(path: String): NetworkResult<Any?> {
        // The upload is built before the try, so an exception thrown here is not turned into an
        // ExceptionResult.
        val upload = File(path).toUpload("image/jpg")
        val mutation = LikeImageMutation(upload)

        return try {
            // apolloClient is nullable; when it is null, the safe-call chain yields null without
            // sending anything, and that null is what reaches toNetworkResponse.
            val response = GraphqlClient.getInstance().apolloClient?.mutation(mutation)?.execute()

            // Every method hands its response to this shared extension, so all results are mapped
            // the same way.
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Adds the look with the given id using the client's default policies; there is no cache
     * override.
     */
    suspend fun addLook(lookId: String): NetworkResult<Any?> {
        val mutation = AddLookMutation(lookId)
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.mutation(mutation)?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * NetworkOnly bypasses the HTTP cache in both directions, so the count is always fetched from
     * the server and never served from an earlier reply.
     */
    suspend fun countLoveWall(): NetworkResult<Any?> {
        val query = CountLoveWallQuery()
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.query(query)
                ?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                ?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * page and pageSize are non-null Ints, so presentIfNotNull always wraps them as present; for
     * example, page 2 and pageSize 20 are both sent. brand is passed bare and is always part of
     * the request.
     */
    suspend fun getLoveWallAvailableProducts(page: Int, pageSize: Int, brand: String, genders: List<String>?,
                                             materials: List<String>?, colors: List<String>?, sizes: List<String>?, cacheAndNetwork: Boolean): NetworkResult<Any?> {
        // presentIfNotNull leaves a null filter list out of the request. Empty lists are sent as
        // empty lists rather than omitted, and the server decides whether that means no filter.
        val query = GetLoveWallAvailableProductsQuery(brand, Optional.presentIfNotNull(page), Optional.presentIfNotNull(pageSize),
            colors = Optional.presentIfNotNull(colors), genders = Optional.presentIfNotNull(genders),
            materials = Optional.presentIfNotNull(materials), sizes = Optional.presentIfNotNull(sizes))
        return try {
            // true reads through the normalized cache with CacheAndNetwork; false reads only what
            // the HTTP cache already holds and does not go to the network. The two branches use
            // different cache layers.
            val response = if (cacheAndNetwork) {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Pages through the chat Love Wall; page and pageSize are always sent, and cacheAndNetwork
     * picks the same two cache paths as getLoveWallAvailableProducts.
     */
    suspend fun getChatLoveWall(page: Int, pageSize: Int, cacheAndNetwork: Boolean): NetworkResult<Any?> {
        val query = GetChatLoveWallQuery(Optional.presentIfNotNull(page), Optional.presentIfNotNull(pageSize))
        return try {
            val response = if (cacheAndNetwork) {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * search is sent as the required saCode argument without an Optional wrapper, so it is always
     * part of the request. The paging and cache choice match the other paged reads.
     */
    suspend fun getSALoveWall(page: Int, pageSize: Int, search: String, cacheAndNetwork: Boolean): NetworkResult<Any?> {
        val query = GetSALoveWallQuery(Optional.presentIfNotNull(page), Optional.presentIfNotNull(pageSize), saCode = search)
        return try {
            val response = if (cacheAndNetwork) {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * contentType and the four filter lists are omitted when null, while pictureSize, page and
     * pageSize are non-null and always sent. For example, contentType null with pictureSize 300
     * sends pictureSize but no contentType.
     */
    suspend fun getUserLoveWall(page: Int, pageSize: Int, pictureSize: Int, genders: List<String>?, materials: List<String>?,
                                colors: List<String>?, sizes: List<String>?, contentType: LoveWallContentType?,
                                cacheAndNetwork: Boolean): NetworkResult<Any?> {
        // The arguments are positional and must follow the generated constructor order: page,
        // pageSize, contentType, genders, materials, colors, sizes, then pictureSize.
        val query = GetUserLoveWallQuery(Optional.presentIfNotNull(page), Optional.presentIfNotNull(pageSize),
            Optional.presentIfNotNull(contentType), Optional.presentIfNotNull(genders), Optional.presentIfNotNull(materials),
            Optional.presentIfNotNull(colors), Optional.presentIfNotNull(sizes), Optional.presentIfNotNull(pictureSize))
        return try {
            // Same cache switch as the other paged reads: the normalized CacheAndNetwork path when
            // true, the HTTP CacheOnly path when false.
            val response = if (cacheAndNetwork) {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.getInstance().apolloClient?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Unlike the other mutations except removeCollectionFromLoveWall, this one sets an HTTP fetch
     * policy, NetworkFirst, on the call.
     */
    suspend fun addCollectionToLoveWall(collectionId: String): NetworkResult<Any?> {
        val mutation = AddCollectionToLoveWallMutation(collectionId)
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.mutation(mutation)
                ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                ?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * A null genders list leaves the argument out of the request, while a non-null list, even an
     * empty one, is sent as is.
     */
    suspend fun getLoveWallColorsFilters(genders: List<String>?): NetworkResult<Any?> {
        val query = LoveWallColorsFiltersQuery(Optional.presentIfNotNull(genders))
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.query(query)?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Takes no arguments and relies on the client's default fetch policies.
     */
    suspend fun getLoveWallGendersFilters(): NetworkResult<Any?> {
        val query = LoveWallGendersFiltersQuery()
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.query(query)?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Removes the like from the item with the given id, using the client's default policies.
     */
    suspend fun unlikeLoveWallUserItem(itemId: String): NetworkResult<Any?> {
        val mutation = UnlikeLoveWallUserItemMutation(itemId)
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.mutation(mutation)?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Removes the look by id, using default policies like addLook, its counterpart.
     */
    suspend fun removeLookFromLoveWall(id: String): NetworkResult<Any?> {
        val mutation = RemoveLookFromLoveWallMutation(id)
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.mutation(mutation)?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Uses the same NetworkFirst HTTP policy as addCollectionToLoveWall, so both collection
     * mutations send identical request settings.
     */
    suspend fun removeCollectionFromLoveWall(id: String): NetworkResult<Any?> {
        val mutation = RemoveCollectionFromLoveWallMutation(id)
        return try {
            val response = GraphqlClient.getInstance().apolloClient?.mutation(mutation)
                ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                ?.execute()

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }
}
