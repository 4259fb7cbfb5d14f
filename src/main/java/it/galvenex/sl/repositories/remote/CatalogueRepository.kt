/*
 * Runs the catalogue GraphQL queries (categories, grid template, editorial contents, fallback
 * menu, PDP products, product filters and PLP products) through the shared Apollo client held by
 * GraphqlClient.instance. Each method builds its query from its arguments, uses cacheAndNetwork to
 * choose a fetch policy, executes the call and converts the possibly null ApolloResponse with
 * toNetworkResponse. An ApolloException becomes NetworkResult.ExceptionResult. The product filter
 * and PLP product methods also catch any other Throwable and log it. Callers reach the single
 * repository through CatalogueRepository.instance.
 */
package it.galvenex.sl.repositories.remote

import android.util.Log

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.CatalogueCategoriesQuery
import it.galvenex.sl.query.FallbackCatalogueGetMenuQuery
import it.galvenex.sl.query.PDPCatalogueGetProductsQuery
import it.galvenex.sl.query.PLP.CategoryGridTemplateQuery
import it.galvenex.sl.query.PLP.EditorialContentsQuery
import it.galvenex.sl.query.PLP.GetProductFiltersQuery
import it.galvenex.sl.query.PLP.PlpProductsQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.FilterEditorialContents
import it.galvenex.sl.type.PlpFiltersInput
import it.galvenex.sl.type.PlpProductFilters
import it.galvenex.sl.type.PlpProductInput

/**
 * The private constructor leaves the lazy companion instance as the only way to obtain a
 * repository.
 */
class CatalogueRepository private constructor() {

    suspend fun loadCategories(
        rootCategoryId: String,
        cacheAndNetwork: Boolean
    ) = try{
            var resp: ApolloResponse<CatalogueCategoriesQuery.Data>? = null
            // If apolloClient is null, call and resp stay null and null is handed to
            // toNetworkResponse, which must therefore accept a nullable receiver.
            val call = GraphqlClient.instance.apolloClient?.query(
                CatalogueCategoriesQuery(parentCategoryId = Optional.presentIfNotNull(rootCategoryId))
            )
            // The two branches use different caches: true sets the normalized-cache policy
            // CacheAndNetwork, while false sets only the HTTP-cache policy CacheOnly, leaving the
            // normalized-cache policy at the client default.
            resp = call?.let { responce ->
                if(cacheAndNetwork)
                    responce.fetchPolicy(FetchPolicy.CacheAndNetwork)
                else
                    responce.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
            }?.execute()
            // Apollo errors raised during execute are caught below. Any other exception type
            // escapes this method.
            resp.toNetworkResponse()
        }catch (e: ApolloException){
            NetworkResult.ExceptionResult(e)
        }

    suspend fun loadCategoryGridTemplate(
        categoryCode: String,
        cacheAndNetwork: Boolean
    ) = try{
        var resp: ApolloResponse<CategoryGridTemplateQuery.Data>? = null
        val call = GraphqlClient.instance.apolloClient?.query(
            CategoryGridTemplateQuery(
                categoryId = categoryCode
            )
        )
        resp = call?.let { responce ->
            if(cacheAndNetwork)
                responce.fetchPolicy(FetchPolicy.CacheAndNetwork)
            else
                responce.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
        }?.execute()
        resp.toNetworkResponse()
    }catch (e: ApolloException){
        NetworkResult.ExceptionResult(e)
    }

    suspend fun loadEditorialContents(
        parentCategoryCode: String,
        count: Int,
        cacheAndNetwork: Boolean
    ) = try{
        var resp: ApolloResponse<EditorialContentsQuery.Data>? = null
        // count is a non-null Int, so itemsPerPage is always sent as a present value.
        val filter = FilterEditorialContents(
            categoryId = parentCategoryCode,
            itemsPerPage = Optional.presentIfNotNull(count)
        )
        val call = GraphqlClient.instance.apolloClient?.query(
            EditorialContentsQuery(
                filter
            )
        )
        resp = call?.let { responce ->
            if(cacheAndNetwork)
                responce.fetchPolicy(FetchPolicy.CacheAndNetwork)
            else
                responce.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
        }?.execute()
        resp.toNetworkResponse()
    }catch (e: ApolloException){
        NetworkResult.ExceptionResult(e)
    }

    /**
     * The query takes no arguments, so cacheAndNetwork is the only thing that changes the request.
     */
    suspend fun loadFallbackMenu(
        cacheAndNetwork: Boolean
    ) = try {
        var result: ApolloResponse<FallbackCatalogueGetMenuQuery.Data>? = null
        val call = GraphqlClient.instance.apolloClient?.query(
            FallbackCatalogueGetMenuQuery()
        )
        result = call?.let { response ->
            if (cacheAndNetwork) response.fetchPolicy(FetchPolicy.CacheAndNetwork)
            else response.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
        }?.execute()
        result.toNetworkResponse()
    }catch (e: ApolloException) {
        NetworkResult.ExceptionResult(e)
    }

    /**
     * currentPage defaults to 0 and pageSize to 25. Callers that pass only the named arguments get
     * the first page of 25.
     */
    suspend fun loadPdpProducts(
        currentPage: Int = 0,
        pageSize: Int = 25,
        skuLabels: List<String>,
        alphaCode: String,
        cacheAndNetwork: Boolean
    ) = try{
        var resp: ApolloResponse<PDPCatalogueGetProductsQuery.Data>? = null
        // The query constructor arguments are positional, so swapping currentPage and pageSize
        // would compile but request the wrong page. skuLabels is non-null, so an empty list is
        // still sent as a present value.
        val call = GraphqlClient.instance.apolloClient?.query(
            PDPCatalogueGetProductsQuery(
                alphaCode,
                currentPage,
                pageSize,
                Optional.presentIfNotNull(skuLabels)
            )
        )

        resp = call?.let { responce ->
            if(cacheAndNetwork)
                responce.fetchPolicy(FetchPolicy.CacheAndNetwork)
            else
                responce.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
        }?.execute()
        resp.toNetworkResponse()
    }catch (e: ApolloException){
        NetworkResult.ExceptionResult(e)
    }

    suspend fun loadProductFilters(
        categoryCode: String,
        selectedFilters: List<PlpProductFilters>?,
        cacheAndNetwork: Boolean
    ) = try {
        var result: ApolloResponse<GetProductFiltersQuery.Data>? = null
        val call = GraphqlClient.instance.apolloClient?.query(
            GetProductFiltersQuery(
                PlpFiltersInput(
                    categoryId = categoryCode,
                    filters = Optional.presentIfNotNull(selectedFilters)
                )
            )
        )

        result = call?.let { response ->
            if (cacheAndNetwork) response.fetchPolicy(FetchPolicy.CacheAndNetwork)
            else response.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
        }?.execute()
        result.toNetworkResponse()
    }catch (t: Throwable) {
        // When the throwable has no message, an empty string is logged.
        Log.e("CatalogueRepo: ", t.message ?: "")
        // A non-Apollo throwable yields ExceptionResult(null), so after this log line the cause is
        // no longer available to callers.
        if(t is ApolloException) NetworkResult.ExceptionResult(t)
        else NetworkResult.ExceptionResult(null)
    }

    suspend fun loadPlpProducts(
        categoryCode: String,
        currentPage: Int,
        pageSize: Int?,
        cacheAndNetwork: Boolean,
        selectedFilters: List<PlpProductFilters>?
    ) = try {
        var result: ApolloResponse<PlpProductsQuery.Data>? = null

        // The page number is passed as the cursor. A null pageSize becomes Absent, so the limit is
        // left to the server, and a null selectedFilters likewise omits the filters.
        val call = GraphqlClient.instance.apolloClient?.query(
            PlpProductsQuery(
                PlpProductInput(
                    categoryId = categoryCode,
                    cursor = Optional.presentIfNotNull(currentPage),
                    limit = Optional.presentIfNotNull(pageSize),
                    filters = Optional.presentIfNotNull(selectedFilters)
                )
            )
        )
        result = call?.let { response ->
            if (cacheAndNetwork) response.fetchPolicy(FetchPolicy.CacheAndNetwork)
            else response.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
        }?.execute()
        result.toNetworkResponse()
    }catch (t: Throwable) {
        Log.e("CatalogueRepo: ", t.message ?: "")
        if(t is ApolloException) NetworkResult.ExceptionResult(t)
        else NetworkResult.ExceptionResult(null)
    }

    companion object {
        /**
         * lazy uses Kotlin's default synchronized mode, so concurrent first accesses still create
         * one repository.
         */
        private val instanceLazy: Lazy<CatalogueRepository> = lazy { CatalogueRepository() }
        val instance: CatalogueRepository get() = instanceLazy.value
    }
}
