/*
 * Wraps each backend GraphQL operation the app needs in a suspend method. Each method builds the
 * generated query or mutation, runs it through the shared Apollo client from GraphqlClient, and
 * turns the outcome into a NetworkResult with toNetworkResponse. The methods differ only in their
 * arguments and caching: some set the normalized cache's CacheAndNetwork policy, some set the HTTP
 * cache's CacheOnly or NetworkFirst policy, some take the HTTP policy from the caller, and the
 * rest set none and keep the client's own setting. Every method turns an ApolloException into
 * NetworkResult.ExceptionResult, so callers get a result instead of that exception; any other
 * throwable still propagates. The class keeps no state of its own and is reached through the
 * lazily created companion instance.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.query.CheckUpdateDialogQuery
import it.galvenex.sl.query.ClientServiceQuery
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.query.GetAvailableSalutationsQuery
import it.galvenex.sl.query.GetColorsMapQuery
import it.galvenex.sl.query.GetMyStoreHeaderConfigQuery
import it.galvenex.sl.query.LandingBackgroundResourcesQuery
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.query.PoliciesQuery
import it.galvenex.sl.query.RegisterUserDeviceMutation
import it.galvenex.sl.query.ShippingAndReturnsQuery
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.query.SupportedLanguagesQuery
import it.galvenex.sl.query.TermsAndConditionsQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.DeviceVendor
import it.galvenex.sl.type.SizeGender

/**
 * Only the companion can construct it, so all callers share one instance.
 */
class RemoteRepository private constructor() {
    /**
     * The flag chooses between two separate caches. True sets the normalized-cache policy
     * CacheAndNetwork. False sets the HTTP-cache policy CacheOnly, which reads the stored HTTP
     * response without going to the server.
     */
    suspend fun fetchClientService(cacheAndNetwork: Boolean, serviceName: String) : NetworkResult<ClientServiceQuery.Data> {
        return try {
            // serviceName is non-null here, so the Optional is always present.
            val query = ClientServiceQuery(Optional.presentIfNotNull(serviceName))
            val response = if(cacheAndNetwork) {
                GraphqlClient.instance.apolloClient
                    ?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.instance.apolloClient
                    ?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }
            // When apolloClient is null, the safe calls short-circuit and response is null;
            // toNetworkResponse receives that null and decides what result to return.
            response.toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * Takes no arguments and always goes through the normalized cache with CacheAndNetwork.
     */
    suspend fun fetchColorsMap() : NetworkResult<GetColorsMapQuery.Data> {
        return try {
            GraphqlClient.instance.apolloClient
                ?.query(GetColorsMapQuery())
                ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * The caller chooses the HTTP cache policy. For example, passing HttpFetchPolicy.CacheFirst
     * serves a stored response when one exists and goes to the server otherwise.
     */
    suspend fun fetchConfig(cachePolicy: HttpFetchPolicy) : NetworkResult<ConfigQuery.Data> {
        return try {
            GraphqlClient.instance.apolloClient
                ?.query(ConfigQuery())
                ?.httpFetchPolicy(cachePolicy)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun checkUpdateDialog(buildNumber: String, version: String?, cacheAndNetwork: Boolean) : NetworkResult<CheckUpdateDialogQuery.Data> {
        return try {
            // version is optional in the query: a null one is left out. buildNumber is a required
            // argument.
            val query = CheckUpdateDialogQuery(
                Optional.presentIfNotNull(version),
                buildNumber
            )
            // This is the same cache split as fetchClientService: true goes through the normalized
            // cache, and false reads only the HTTP cache.
            val response = if(cacheAndNetwork) {
                GraphqlClient.instance.apolloClient
                    ?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.instance.apolloClient
                    ?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }
            response.toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * Runs the same ConfigQuery as fetchConfig, but no fetch policy is set on the call, so
     * whatever the client was built with applies.
     */
    suspend fun fetchConfigNoCache() : NetworkResult<ConfigQuery.Data> {
        return try {
            GraphqlClient.instance.apolloClient
                ?.query(ConfigQuery())
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * language is non-null, so it is always sent. Compare fetchTermsAndConditions, where a null
     * language leaves the argument out of the request.
     */
    suspend fun fetchSupportedLanguages(language: String) : NetworkResult<SupportedLanguagesQuery.Data> {
        return try {
            val query = SupportedLanguagesQuery(Optional.presentIfNotNull(language))
            GraphqlClient.instance.apolloClient
                ?.query(query)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * A null language leaves the argument out of the request. The call always uses the normalized
     * cache's CacheAndNetwork policy.
     */
    suspend fun fetchTermsAndConditions(language: String?) : NetworkResult<TermsAndConditionsQuery.Data> {
        return try {
            val query = TermsAndConditionsQuery(Optional.presentIfNotNull(language))
            GraphqlClient.instance.apolloClient
                ?.query(query)
                ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * No policy is set, so the client's own caching applies, as in fetchConfigNoCache.
     */
    suspend fun fetchLandingBackgroundResources() : NetworkResult<LandingBackgroundResourcesQuery.Data> {
        return try {
            GraphqlClient.instance.apolloClient
                ?.query(LandingBackgroundResourcesQuery())
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun fetchMyStoreHeaderConfig(forceRefresh: Boolean) : NetworkResult<GetMyStoreHeaderConfigQuery.Data> {
        return try {
            if(!forceRefresh) {
                // NetworkFirst asks the server first and falls back to the stored HTTP response
                // only when the network request fails.
                GraphqlClient.instance.apolloClient
                    ?.query(GetMyStoreHeaderConfigQuery())
                    ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                    ?.execute()
                    .toNetworkResponse()
            } else {
                GraphqlClient.instance.apolloClient
                    ?.query(GetMyStoreHeaderConfigQuery())
                    ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                    ?.execute()
                    .toNetworkResponse()
            }
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    /**
     * Like fetchConfig, the HTTP cache policy comes from the caller, not from this class.
     */
    suspend fun fetchPasswordPolicy(cachePolicy: HttpFetchPolicy) : NetworkResult<PasswordPolicyQuery.Data> {
        return try {
            GraphqlClient.instance.apolloClient
                ?.query(PasswordPolicyQuery())
                ?.httpFetchPolicy(cachePolicy)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun fetchPolicies(language: String) : NetworkResult<PoliciesQuery.Data> {
        return try {
            // language is a required argument of PoliciesQuery, so it is passed as is rather than
            // wrapped in Optional. No cache policy is set.
            GraphqlClient.instance.apolloClient
                ?.query(PoliciesQuery(language))
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun registerUserDevice(firebaseToken: String, vendor: DeviceVendor) : NetworkResult<RegisterUserDeviceMutation.Data> {
        return try {
            // Store the token locally before sending it to the backend
            PrefHelper.instance.firebaseToken = firebaseToken
            // The preference is written before this call, so it stays set even when the mutation
            // fails or throws and the exception is caught below.
            GraphqlClient.instance.apolloClient
                ?.mutation(RegisterUserDeviceMutation(firebaseToken, vendor))
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun fetchAvailableSalutations(language: String, cacheAndNetwork: Boolean) : NetworkResult<GetAvailableSalutationsQuery.Data> {
        return try {
            // language is required here, unlike the Optional arguments of the other queries. The
            // cacheAndNetwork flag then picks the cache the same way as in fetchClientService.
            val query = GetAvailableSalutationsQuery(language)
            val response = if(cacheAndNetwork) {
                GraphqlClient.instance.apolloClient
                    ?.query(query)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            } else {
                GraphqlClient.instance.apolloClient
                    ?.query(query)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
            }
            response.toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun fetchShippingAndReturns() : NetworkResult<ShippingAndReturnsQuery.Data> {
        return try {
            // Takes no arguments and always uses the normalized cache's CacheAndNetwork policy.
            val query = ShippingAndReturnsQuery()
            GraphqlClient.instance.apolloClient
                ?.query(query)
                ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    suspend fun fetchSizeGuide(sizeGuideId: String,
                               gender: SizeGender?,
                               language: String?,
                               region: String
    ) : NetworkResult<SizeGuideQuery.Data> {
        return try {
            // A null gender or language is left out of the request; the other two are always sent.
            val query = SizeGuideQuery(
                Optional.presentIfNotNull(sizeGuideId),
                Optional.presentIfNotNull(gender),
                Optional.presentIfNotNull(language),
                Optional.presentIfNotNull(region)
            )
            // Fetched network first, as in fetchMyStoreHeaderConfig, so a stored HTTP response is
            // used only when the network request fails.
            GraphqlClient.instance.apolloClient
                ?.query(query)
                ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                ?.execute()
                .toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception = exception)
        }
    }

    companion object {
        /**
         * by lazy uses the synchronized mode by default, so the repository is built once, on first
         * access, even if several threads ask for it at the same time.
         */
        val instance : RemoteRepository by lazy { RemoteRepository() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): RemoteRepository = instance
        /**
         * On the JVM this property's getter is named getLazyInstance, which is why the function
         * above is renamed to obtainLazyInstance to avoid a signature clash.
         */
        val lazyInstance: RemoteRepository get() = instance
        /**
         * Renamed for the same reason: the getter of the instance property already uses the name
         * getInstance on the JVM.
         */
        @JvmName("obtainInstance") fun getInstance(): RemoteRepository = instance
    }
}
