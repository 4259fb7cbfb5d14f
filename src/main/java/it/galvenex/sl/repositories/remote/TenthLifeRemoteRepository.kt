/*
 * Reads and writes TenthLife data through the shared GraphQL client. There is one suspend method
 * per generated query or mutation, and each returns a NetworkResult. Every method gets the Apollo
 * client from GraphqlClient.getNoCacheLazy() at call time, builds the operation from its
 * arguments, sets a cache policy, executes the call and converts the response with
 * toNetworkResponse. Several reads take a useNetwork flag that chooses between a policy that
 * reaches the network and one that stays in the cache. Three of the four mutations force
 * NetworkOnly. The methods share no mutable state, so they can be called in any order.
 */
package it.galvenex.sl.repositories.remote

import android.content.Context
import android.util.Log

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult.ExceptionResult
import it.galvenex.sl.query.TENTHLIFE.GetBoutiquesOrderedByUserLocationQuery
import it.galvenex.sl.query.TENTHLIFE.GetEligibleProductsQuery
import it.galvenex.sl.query.TENTHLIFE.GetFAQsQuery
import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery
import it.galvenex.sl.query.TENTHLIFE.GetMyCertificatesQuery
import it.galvenex.sl.query.TENTHLIFE.GetOrCreateCertificateByNfcMutation
import it.galvenex.sl.query.TENTHLIFE.GetPendingNotificationsQuery
import it.galvenex.sl.query.TENTHLIFE.GetProductCertificateQuery
import it.galvenex.sl.query.TENTHLIFE.GetPurchaseChannelsQuery
import it.galvenex.sl.query.TENTHLIFE.GetShareCertificateLinkQuery
import it.galvenex.sl.query.TENTHLIFE.GetTenthLifeEligibleClosetProductsQuery
import it.galvenex.sl.query.TENTHLIFE.MarkNotificationAsReadMutation
import it.galvenex.sl.query.TENTHLIFE.ShareCertificateMutation
import it.galvenex.sl.query.TENTHLIFE.StoreManualCertificationRequestMutation
import it.galvenex.sl.query.TENTHLIFE.TenthLifeGetCategoryQuery
import it.galvenex.sl.type.EligibleProductInput
import it.galvenex.sl.type.ManualCertificationInput
import it.galvenex.sl.type.ManualCertificationRequestOptions
import it.galvenex.sl.type.ShareCertificateInput
import it.galvenex.sl.type.TicketOptions

/**
 * Wraps each TenthLife GraphQL operation in a NetworkResult. Most methods catch only
 * ApolloException, and a null apolloClient gives ExceptionResult(null). The methods that catch
 * Throwable log it and turn non-Apollo failures into ExceptionResult(null).
 */
class TenthLifeRemoteRepository(private val context: Context) {

    /**
     * Finds boutiques near the given coordinates. With useNetwork the HTTP cache is skipped;
     * otherwise only the HTTP cache is read, so an offline call works only for a request cached
     * earlier, and a miss ends in the ApolloException branch.
     */
    suspend fun getBoutiquesOrderedByUserLocation(
        useNetwork: Boolean,
        latitude: Double?,
        longitude: Double?
    ) =
        try {
            if (useNetwork) {
                // Optional.present wraps even a null latitude or longitude, so the variable is
                // sent as an explicit null instead of being left out.
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    GetBoutiquesOrderedByUserLocationQuery(
                        Optional.present(
                            latitude
                        ), Optional.present(longitude)
                    )
                )
                    ?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                    ?.execute()?.toNetworkResponse()
            } else {
                // Built with the same coordinates as the network branch, so the request matches
                // the one the network path sends.
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    GetBoutiquesOrderedByUserLocationQuery(
                        Optional.present(latitude), Optional.present(longitude)
                    )
                )
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()?.toNetworkResponse()
            }
        } catch (exception: ApolloException) {
            // Only ApolloException is caught here, so any other throwable reaches the caller. The
            // trailing elvis covers the case where the try block yields null, which happens when
            // apolloClient is null and the safe-call chain stops, and turns it into
            // ExceptionResult(null).
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    /**
     * Unlike the boutique lookup, the offline branch uses CacheFirst, so a cache miss still falls
     * back to the network instead of failing.
     */
    suspend fun getProductCertificate(useNetwork: Boolean, id: String) =
        try {
            if (useNetwork) {
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    GetProductCertificateQuery(id)
                )
                    ?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                    ?.execute()?.toNetworkResponse()
            } else {
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    GetProductCertificateQuery(id)
                )
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheFirst)
                    ?.execute()?.toNetworkResponse()
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    /**
     * Both branches set a policy on the same call object and then execute it. With useNetwork the
     * normalized-cache policy CacheAndNetwork is set; otherwise the HTTP-cache policy CacheOnly is
     * set, so the two branches consult different caches.
     */
    suspend fun getMyCertificates(useNetwork: Boolean) =
        try {
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetMyCertificatesQuery()
            )?.let { query ->
                if (useNetwork) {
                    query.fetchPolicy(
                        FetchPolicy.CacheAndNetwork
                    )
                } else {
                    query.httpFetchPolicy(
                        HttpFetchPolicy.CacheOnly
                    )
                }
                // When apolloClient is null, let is skipped and null reaches toNetworkResponse,
                // which is called without a safe call. That extension decides the result for a
                // missing client, because there is no elvis fallback here.
                query.execute()
            }.toNetworkResponse()
        } catch (exception: Throwable) {
            // Catching Throwable means any failure, including one thrown inside toNetworkResponse,
            // is logged under the class's simple name, with an empty message when the exception
            // has none.
            Log.e(TenthLifeRemoteRepository::class.simpleName, exception.message ?: "")
            // Only Apollo failures keep their exception. Every other throwable becomes
            // ExceptionResult(null), so its cause survives only in the log line above.
            if (exception is ApolloException) ExceptionResult(exception)
            else ExceptionResult(null)
        }

    suspend fun getEligibleProducts(useNetwork: Boolean, productCode: String) =
        try {
            // The query is built once before the branch, so both policies run with the same
            // product-code input.
            val query = GetEligibleProductsQuery(
                EligibleProductInput(productCode)
            )
            if (useNetwork) {
                // execute() is reached through ?., but toNetworkResponse is called plainly, so a
                // null client yields whatever that extension returns for null.
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    query
                )?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute()
                    .toNetworkResponse()
            } else {
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    query
                )?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute().toNetworkResponse()
            }
        } catch (exception: Throwable) {
            Log.e(TenthLifeRemoteRepository::class.simpleName, exception.message ?: "")
            if (exception is ApolloException) ExceptionResult(exception)
            else ExceptionResult(null)
        }

    /**
     * There is no caller choice here. NetworkFirst tries the network and uses the HTTP cache only
     * when the request fails.
     */
    suspend fun getFaqs() =
        try {
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetFAQsQuery()
            )
                ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                ?.execute()?.toNetworkResponse()
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    suspend fun getManualCertificationRequestRecap(
        useNetwork: Boolean,
        productId: String?,
        closetProductId: String?
    ) =
        try {
            // Both ids go through Optional.present, so a null argument is sent as an explicit null
            // for formUid or stylecolor rather than omitted.
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetManualCertificationRequestRecapQuery(
                    // productId is the request's own id (the form), closetProductId a closet product's stylecolor.
                    ManualCertificationRequestOptions(formUid = Optional.present(productId), stylecolor = Optional.present(closetProductId))
                )
            )?.let { query ->
                if (useNetwork) {
                    query.fetchPolicy(FetchPolicy.CacheAndNetwork)
                } else {
                    query.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                }
                query.execute()
            }.toNetworkResponse()
        } catch (exception: Throwable) {
            Log.e(TenthLifeRemoteRepository::class.simpleName, exception.message ?: "")
            if (exception is ApolloException) ExceptionResult(exception)
            else ExceptionResult(null)
        }


    suspend fun getPendingNotifications(useNetwork: Boolean) =
        try {
            // Same let-then-execute pattern as getMyCertificates: the policy is set on the call,
            // the call is executed, and a null client passes null on to toNetworkResponse.
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetPendingNotificationsQuery()
            )?.let { query ->
                if (useNetwork) {
                    query.fetchPolicy(FetchPolicy.CacheAndNetwork)
                } else {
                    query.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                }
                query.execute()
            }.toNetworkResponse()
        } catch (exception: Throwable) {
            Log.e(TenthLifeRemoteRepository::class.simpleName, exception.message ?: "")
            if (exception is ApolloException) ExceptionResult(exception)
            else ExceptionResult(null)
        }

    suspend fun getTenthLifeCategory(useNetwork: Boolean) =
        try {
            // The offline branch is CacheOnly, so without a cached category response the call ends
            // in ExceptionResult carrying the cache-miss exception.
            if (useNetwork) {
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    TenthLifeGetCategoryQuery()
                )?.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                    ?.execute()
                    ?.toNetworkResponse()
            } else {
                GraphqlClient.getNoCacheLazy().apolloClient?.query(
                    TenthLifeGetCategoryQuery()
                )?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
                    ?.toNetworkResponse()
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    /**
     * The defaults ask for the save-carrier flag with no store filter. For example,
     * getTenthLifeEligibleClosetProducts(true) sends TicketOptions with isSaveCarrier true and
     * storeCode as an explicit null, using CacheAndNetwork.
     */
    suspend fun getTenthLifeEligibleClosetProducts(
        useNetwork: Boolean, storeCode: String? = null, isSaveCarrier: Boolean = true) =
        try {
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetTenthLifeEligibleClosetProductsQuery(
                    options = Optional.present(TicketOptions(Optional.present(isSaveCarrier), Optional.present(storeCode)))
                )
            )?.let { query ->
                if (useNetwork) {
                    query.fetchPolicy(FetchPolicy.CacheAndNetwork)
                } else {
                    // execute() is chained onto the if expression itself, which evaluates to the
                    // configured call from whichever branch ran.
                    query.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                }.execute()
            }.toNetworkResponse()
        } catch (exception: Throwable) {
            Log.e(TenthLifeRemoteRepository::class.simpleName, exception.message ?: "")
            if (exception is ApolloException) ExceptionResult(exception)
            else ExceptionResult(null)
        }




    suspend fun getPurchaseChannels(useNetwork: Boolean) =
        try {
            // The conversion happens inside let, so a null client makes let return null and the
            // outer elvis supplies ExceptionResult(null).
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetPurchaseChannelsQuery()
            )?.let { query ->
                if (useNetwork) {
                    query.httpFetchPolicy(HttpFetchPolicy.NetworkOnly).execute()
                } else {
                    query.httpFetchPolicy(HttpFetchPolicy.CacheOnly).execute()
                }.toNetworkResponse()
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    /**
     * No fetch policy is set on this mutation, so it runs with the client's defaults. Unlike the
     * other mutations, it catches and logs any Throwable.
     */
    suspend fun markNotificationAsRead(messageUUID: String) =
        try {
            GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                MarkNotificationAsReadMutation(messageUUID)
            )?.let {
                it.execute()
            }.toNetworkResponse()
        } catch (exception: Throwable) {
            Log.e(TenthLifeRemoteRepository::class.simpleName, exception.message ?: "")
            if (exception is ApolloException) ExceptionResult(exception)
            else ExceptionResult(null)
        }

    /**
     * Email and product code go into ShareCertificateInput, while the Upload is a separate
     * mutation argument, so Apollo sends the request as a multipart upload.
     */
    suspend fun shareCertificate(email: String, closet_product_code: String, phone : Upload) =
        try {
            val shareCertificate = ShareCertificateInput(
                email,
                closet_product_code
            )

            GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                ShareCertificateMutation(shareCertificate,phone)
            )?.let {
                // NetworkOnly keeps the mutation from being answered by an HTTP-cached response.
                // run only converts the result, which let then returns.
                it.httpFetchPolicy(HttpFetchPolicy.NetworkOnly).execute().run {
                    this.toNetworkResponse()
                }
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    suspend fun getShareCertificateLink(closetProductCode: String) =
        try {
            // Always fetched from the network, so a link is never taken from an earlier cached
            // response. A null client ends in ExceptionResult(null) through the elvis.
            GraphqlClient.getNoCacheLazy().apolloClient?.query(
                GetShareCertificateLinkQuery(closetProductCode)
            )?.let {
                it.httpFetchPolicy(HttpFetchPolicy.NetworkOnly).execute().run {
                    this.toNetworkResponse()
                }
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)


    /**
     * images is wrapped with Optional.present even when null, so it is sent as an explicit null
     * rather than omitted. A non-null list may itself hold null entries, as its type allows.
     */
    suspend fun storeManualCertificationRequest(request: ManualCertificationInput, images: List<Upload?>?) =
        try {
            GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                StoreManualCertificationRequestMutation(request, Optional.present(images))
            )?.let {
                it.httpFetchPolicy(HttpFetchPolicy.NetworkOnly).execute().run {
                    this.toNetworkResponse()
                }
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)

    suspend fun getOrCreateCertificateByNfc(serialNumber: String) =
        try {
            // Sent as a mutation keyed only by the serial number and forced to NetworkOnly. Only
            // ApolloException is caught, and a null client becomes ExceptionResult(null).
            GraphqlClient.getNoCacheLazy().apolloClient?.mutation(
                GetOrCreateCertificateByNfcMutation(serialNumber)
            )?.let {
                    it.httpFetchPolicy(HttpFetchPolicy.NetworkOnly).execute().run {
                        this.toNetworkResponse()
                    }
            }
        } catch (exception: ApolloException) {
            ExceptionResult(exception)
        } ?: ExceptionResult(null)
}
