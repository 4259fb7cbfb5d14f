/*
 * Builds and holds Apollo GraphQL clients on one OkHttp setup that adds auth, language, user-agent
 * and country headers, logging and certificate pinning. Each instance is configured once by
 * createClient with a CachePolicy. The policy chooses whether the Apollo client gets an HTTP disk
 * cache, an in-memory normalized cache, or neither. The companion keeps two lazily built
 * instances, one per policy, and its public accessors all resolve to the NO_CACHE one. Callers
 * reach the configured client through apolloClient, which createClient sets.
 */
package it.galvenex.sl.repositories.remote.clients.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpCache
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.okHttpClient
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.constants.CachePolicy
import it.galvenex.sl.repositories.remote.clients.graphql.adapters.DateAdapter
import it.galvenex.sl.repositories.remote.clients.utility.NetworkInterceptor
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.utils.SlUtils
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

class GraphqlClient private constructor() {

    companion object {
        private val normalizedCacheLazy: Lazy<GraphqlClient> = lazy {
            val client = GraphqlClient()
            client.createClient(CachePolicy.NORMALIZED_CACHE)
            client
        }
        /**
         * Construction and createClient both happen inside the lazy block, so callers only receive
         * an instance whose apolloClient has already been assigned.
         */
        private val noCache: Lazy<GraphqlClient> = lazy {
            val client = GraphqlClient()
            client.createClient(CachePolicy.NO_CACHE)
            client
        }

        /**
         * instance, noCacheInstance and noCacheLazy are three names for the same NO_CACHE client.
         */
        val instance: GraphqlClient
            get() = noCache.value
        val noCacheInstance: GraphqlClient
            get() = noCache.value
        val noCacheLazy: GraphqlClient
            get() = noCache.value
        /**
         * JvmName is needed because these functions would otherwise share the JVM signatures
         * getNoCacheLazy() and getInstance() with the property getters above.
         */
        @JvmName("noCacheLazyOf") fun getNoCacheLazy() = noCache.value
        @JvmName("instanceOf") fun getInstance() = instance

        /** The GraphQL endpoint; the system property galvenex.graphqlUrl overrides it. */
        private val serverUrl = System.getProperty("galvenex.graphqlUrl", "https://api.shop.example/graphql")
    }

    /**
     * Null from construction until createClient assigns it. The private setter stops outside code
     * from replacing it.
     */
    var apolloClient: ApolloClient? = null
        private set
    /**
     * Renamed on the JVM so that it doesn't clash with the generated getter getApolloClient.
     */
    @JvmName("apolloClientOf") fun getApolloClient() = apolloClient
    /**
     * 1 * 1024 * 1024 = 1,048,576 bytes, the limit passed to httpCache for the HTTP_CACHE and
     * NORMALIZED_CACHE clients.
     */
    private var cacheSize = 1 * 1024 * 1024L
    // Falls back to a fixed cache path when no application context is available
    private var cacheDirectory  =
        SLApp.instance?.applicationContext?.cacheDir ?: File("/data/user/0/com.example.shop/cache")

    /**
     * In-memory limit of 10 * 1024 * 1024 = 10,485,760 bytes. It is created for every instance,
     * though only the NORMALIZED_CACHE branch attaches it.
     */
    private val normalizedCacheFactory = MemoryCacheFactory(10 * 1024 * 1024)

    /**
     * Computed on each access, so every read builds a fresh pinner. All four pins are for the same
     * host, and OkHttp accepts a connection to it when the server's chain matches any one of them.
     * Each pin string is lowercased with the locale from SlUtils.
     */
    private val certificatePinner: CertificatePinner
        get() {
            return CertificatePinner.Builder()
                .add(
                    "shop.example",
                    "sha256/8ECDE6884F3D87B1125BA31AC3FCB13D7016DE7F57CC904FE1CB97C6AE98196E".lowercase(SlUtils.instance.getUserLocale())
                )
                .add(
                    "shop.example",
                    "sha256/1BA5B2AA8C65401A82960118F80BEC4F62304D83CEC4713A19C39C011EA46DB4".lowercase(SlUtils.instance.getUserLocale())
                )
                .add(
                    "shop.example",
                    "sha256/18CE6CFE7BF14E60B2E347B8DFE868CB31D02EBB3ADA271569F50343B46DB3A4".lowercase(SlUtils.instance.getUserLocale())
                )
                .add(
                    "shop.example",
                    "sha256/E35D28419ED02025CFA69038CD623962458DA5C695FBDEA3C22B0BFB25897092".lowercase(SlUtils.instance.getUserLocale())
                )
                .build()
        }

    /**
     * Must run right after construction and before apolloClient is read, which the lazy holders
     * ensure. All policies share the same OkHttp client, endpoint and DateTime adapter and differ
     * only in caching.
     */
    private fun createClient(policy: CachePolicy) {
        // SSL pinning
        val certificatePinner = certificatePinner

        // Logging Interceptor
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs request and response lines with sizes, but not headers or bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        // Create OkHttp client
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor { chain -> NetworkInterceptor.instance.addAuthHeader(chain) }
            .addInterceptor { chain -> NetworkInterceptor.instance.handleUnauthorized(chain) }
            .addInterceptor { chain -> NetworkInterceptor.instance.addLanguageHeader(chain) }
            .addInterceptor { chain -> NetworkInterceptor.instance.addUserAgentHeader(chain) }
            .addInterceptor { chain -> NetworkInterceptor.instance.addCountryHeader(chain) }
            .addInterceptor(loggingInterceptor)
            .certificatePinner(certificatePinner)
            .build()

        // Create Apollo client
        when (policy) {
            // NetworkFirst tries the network and uses the HTTP cache only as a fallback when that
            // request fails.
            CachePolicy.HTTP_CACHE -> {
                apolloClient = ApolloClient.Builder()
                    .serverUrl(serverUrl)
                    .okHttpClient(okHttpClient)
                    .addCustomScalarAdapter(DateTime.type, DateAdapter())
                    .httpCache(cacheDirectory, cacheSize)
                    .httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
                    .build()
            }
            // Both caches are attached. The normalized cache lives only in memory and is lost when
            // the process ends.
            CachePolicy.NORMALIZED_CACHE -> {
                apolloClient = ApolloClient.Builder()
                    .serverUrl(serverUrl)
                    .okHttpClient(okHttpClient)
                    .addCustomScalarAdapter(DateTime.type, DateAdapter())
                    .httpCache(cacheDirectory, cacheSize)
                    .normalizedCache(normalizedCacheFactory)
                    .build()
            }
            // No cache is attached, so every query goes to the network. This is the client that
            // the companion's accessors return.
            CachePolicy.NO_CACHE -> {
                apolloClient = ApolloClient.Builder()
                    .serverUrl(serverUrl)
                    .okHttpClient(okHttpClient)
                    .addCustomScalarAdapter(DateTime.type, DateAdapter())
                    .build()
            }
        }
    }
}
