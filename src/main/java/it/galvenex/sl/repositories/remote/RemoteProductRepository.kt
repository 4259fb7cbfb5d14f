/*
 * Wraps four product GraphQL operations as cold Kotlin Flows that each emit at most one result:
 * adding a loved product, removing one, fetching product detail and fetching sizes. Every method
 * takes the same path. It builds an Apollo query or mutation, picks a cache policy from
 * shouldUseNormalizedCache, executes it through the client from GraphqlClient.getNoCacheLazy(),
 * converts the reply with toNetworkResponse and maps the NetworkResult onto its own result type.
 * ApolloException becomes an exception result, while any other exception reaches the collector.
 * The class keeps no fields, so its methods can be called in any order.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.helpers.extensions.toProductDetailPageModel
import it.galvenex.sl.helpers.extensions.toSizeList
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.PDP.ProductByStylecolorV2Query
import it.galvenex.sl.query.PDP.RemoveProductFromLovesV2Mutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.viewmodels.product.ProductDetailResult
import it.galvenex.sl.viewmodels.product.ProductResult
import it.galvenex.sl.viewmodels.product.ProductSizesResult
import it.galvenex.sl.viewmodels.product.RemoveResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoteProductRepository {
    init {
        println("Repository created")
    }

    /**
     * Each collection of the returned flow runs the mutation again, because the flow builder is
     * cold; success carries only true, not the server's payload.
     */
    fun addProductToLoves(
        styleColor: String,
        sku: String,
        source: LoveWallProductSource,
        shouldUseNormalizedCache: Boolean
    ): Flow<ProductResult> = flow {

        // The try covers building and executing the request, so an ApolloException from either
        // branch is emitted as ProductResult.Exception instead of cancelling the flow.
        val apolloResponse = try {
            // True uses the normalized cache with NetworkFirst. False uses the HTTP cache with
            // NetworkOnly instead.
            if(shouldUseNormalizedCache){
                // The safe calls make the chain null when apolloClient is null, and
                // toNetworkResponse is then called on that null receiver.
                GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                    AddProductToLovesV2Mutation(styleColor, sku, source))?.fetchPolicy(FetchPolicy.NetworkFirst)?.execute().toNetworkResponse()
            }else {
                GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                    AddProductToLovesV2Mutation(styleColor, sku, source)
                )?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)?.execute().toNetworkResponse()
            }
        } catch (e: ApolloException){
            NetworkResult.ExceptionResult(e)
        }

        // Any NetworkResult other than the three listed emits nothing, so the collector sees the
        // flow complete with no value.
        when(apolloResponse){
            is NetworkResult.Error -> emit(ProductResult.Error(apolloResponse.apolloError))
            is NetworkResult.ExceptionResult -> emit(ProductResult.Exception(apolloResponse.exception))
            is NetworkResult.Success -> emit(ProductResult.Success(true))
            else -> {}
        }


    }

    /**
     * prodkey may be null; Optional.presentIfNotNull sends a null prodkey as an absent variable
     * rather than an explicit null.
     */
    fun getProductDetail(
        styleColor: String,
        productType: ProductType,
        prodkey: String?,
        shouldUseNormalizedCache: Boolean
    ): Flow<ProductDetailResult> = flow {
        val apolloResponse = try {
            if(shouldUseNormalizedCache){
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    ProductByStylecolorV2Query(styleColor, Optional.presentIfNotNull(productType), Optional.presentIfNotNull(prodkey))
                )?.fetchPolicy(FetchPolicy.NetworkFirst)?.execute().toNetworkResponse()
            }else {
                // This branch uses the HTTP cache policy CacheOnly, so it does not go to the
                // network here, unlike the mutations, which use NetworkOnly.
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    ProductByStylecolorV2Query(styleColor, Optional.presentIfNotNull(productType), Optional.presentIfNotNull(prodkey))
                )?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute().toNetworkResponse()

            }
        } catch (e: ApolloException){
            NetworkResult.ExceptionResult(e)
        }

        // Errors and exceptions are always emitted, but a success emits only when the data
        // converts to a model.
        when(apolloResponse){
            is NetworkResult.Error -> emit(ProductDetailResult.Error(error = apolloResponse.apolloError))
            is NetworkResult.ExceptionResult -> emit(ProductDetailResult.Exception(exception = apolloResponse.exception))
            is NetworkResult.Success -> {
                // If data is null or toProductDetailPageModel returns null, nothing is emitted and
                // the flow completes empty even though the request succeeded.
                apolloResponse.data?.toProductDetailPageModel()?.let {
                    emit(ProductDetailResult.Success(product = it))
                }
            }
            else -> {}
        }
    }

    /**
     * It runs the same ProductByStylecolorV2Query as getProductDetail but without prodkey, and
     * maps the reply to a size list instead of a page model.
     */
    fun getProductList(
        styleColor: String,
        productType: ProductType,
        shouldUseNormalizedCache: Boolean
    ): Flow<ProductSizesResult> = flow {
        val apolloResponse = try {
            if(shouldUseNormalizedCache){
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    ProductByStylecolorV2Query(styleColor, Optional.presentIfNotNull(productType))
                )?.fetchPolicy(FetchPolicy.NetworkFirst)?.execute().toNetworkResponse()
            }else {
                // Same HTTP CacheOnly policy as the detail query's non-normalized branch.
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    ProductByStylecolorV2Query(styleColor, Optional.presentIfNotNull(productType))
                )?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute().toNetworkResponse()

            }
        } catch (e: ApolloException){
            NetworkResult.ExceptionResult(e)
        }

        when(apolloResponse){
            is NetworkResult.Error -> emit(ProductSizesResult.Error(error = apolloResponse.apolloError))
            is NetworkResult.ExceptionResult -> emit(ProductSizesResult.Exception(exception = apolloResponse.exception))
            is NetworkResult.Success -> {
                // As with the detail, null data or a null size list produces no emission on
                // success.
                apolloResponse.data?.toSizeList()?.let {
                    emit(ProductSizesResult.Success(productSizes = it))
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike addProductToLoves, this takes no sku, and source is wrapped as an optional variable.
     */
    fun removeProductFromLoves(
        styleColor: String,
        source: LoveWallProductSource,
        shouldUseNormalizedCache: Boolean
    ): Flow<RemoveResult> = flow {
        val apolloResponse = try {
            if(shouldUseNormalizedCache){
                GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                    RemoveProductFromLovesV2Mutation(styleColor, Optional.presentIfNotNull(source))
                )?.fetchPolicy(FetchPolicy.NetworkFirst)?.execute().toNetworkResponse()
            }else {
                GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                    RemoveProductFromLovesV2Mutation(styleColor, Optional.presentIfNotNull(source))
                )?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)?.execute().toNetworkResponse()

            }
        } catch (e: ApolloException){
            // The ApolloException is kept whole inside the result, so the collector can inspect
            // its type.
            NetworkResult.ExceptionResult(e)
        }

        when(apolloResponse){
            is NetworkResult.Error -> emit(RemoveResult.Error(error = apolloResponse.apolloError))
            is NetworkResult.ExceptionResult -> emit(RemoveResult.Exception(exception = apolloResponse.exception))
            is NetworkResult.Success -> {
                // removed is always true on success; the response data is not read.
                emit(RemoveResult.Success(removed = true))
            }
            else -> {}
        }
    }
}
