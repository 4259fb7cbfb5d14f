package it.galvenex.sl.services.ipstackposition

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.model.ipstack.IpStackData
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URL

/**
 * IpStackClient purpose is:
 * 1. get the config from the remote config to obtain access key (return null if error)
 * 2. make the api call to IPStack official API (return null if error)
 * 3. expose the public method `fetchLocation`
 * 4. (NOT HERE) make the TrackEvent call (done only on PositionWorker.kt)
 */
object IpStackClient {

    /**
     * Same lookup as PositionWorker without its retry, tracking or storing; any Throwable,
     * including cast and network errors, yields null.
     */
    internal suspend fun fetchLocation(): IpStackData? =
        try {
            val accessKeyResp = queryConfig()
            val accessKey =
                (accessKeyResp as? NetworkResult.Success<*>)?.data?.let { it as ConfigQuery.Data }?.config?.appRemoteConfig?.ipStackAccessKey

            if (accessKey != null) fetchIpStackData(accessKey) else null
        } catch (e: Throwable) {
            null
        }

    suspend fun queryConfig(): NetworkResult<*> {
        return GraphqlClient.getNoCacheLazy().getApolloClient()?.query(ConfigQuery())
            ?.execute().toNetworkResponse()
    }

    /**
     * Blocking call on the caller's thread; the key is sent in the query string. A non-2xx
     * response returns null, while a network failure throws instead.
     */
    internal fun fetchIpStackData(apiKey: String): IpStackData? {
        // Firebase Performance Monitoring
        val ipStackRequest = Request.Builder().url(
            URL(
                String.format(
                    // The system property galvenex.ipStackUrl overrides the lookup's base URL.
                    System.getProperty("galvenex.ipStackUrl", "https://api.ipstack.com") + "/check?access_key=%s",
                    apiKey
                )
            )
        ).build()

        // Executing through FirebasePerfOkHttpClient lets Firebase Performance record the request;
        // a new OkHttpClient is built for every call.
        val call = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(ipStackRequest))

        if (call.isSuccessful) {
            val response = call.body?.string()
            return IpStackData.parse(response)
        }
        return null
    }
}
