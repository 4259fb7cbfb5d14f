/*
 * Background job that finds the device's position by IP and records it. lookupPosition reads the
 * ipstack access key from the remote config. resolveLocation fetches the position, tracks it in
 * analytics and stores it in ConfigManager. A response with success false starts another full
 * lookup through mutual recursion, limited by retryCount. A config error, a missing key or a null
 * fetch ends the work with failure and no retry.
 */
package it.galvenex.sl.services.ipstackposition

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.config.ConfigManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class PositionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {}

    /**
     * Counts unsuccessful ipstack responses within one run and is reset to 0 after a successful
     * one.
     */
    private var retryCount: Int = 0

    override suspend fun doWork(): Result {
        return try {
            lookupPosition()
        } catch (e: ApolloException) {
            Result.failure()
        }
    }

    private suspend fun lookupPosition(): Result {
        // A run makes at most two ipstack requests. The first failure sets retryCount to 1 and
        // retries, and the second sets it to 2, so this check fails the work.
        if (retryCount > 1) {
            return Result.failure()
        }

        val accessKeyResp: NetworkResult<*> = IpStackClient.queryConfig()

        val accessKey = when (accessKeyResp) {
            is NetworkResult.Success -> {
                val data = accessKeyResp.data as ConfigQuery.Data?
                val apiKey = data?.config?.appRemoteConfig?.ipStackAccessKey
                apiKey
            }
            is NetworkResult.Error -> return Result.failure()
            is NetworkResult.ExceptionResult -> return Result.failure()
        } ?: return Result.failure()

        return resolveLocation(accessKey)
    }

    private suspend fun resolveLocation(key: String): Result {
        val response =
            IpStackClient.fetchIpStackData(key) ?: return Result.failure()

        if (!response.success) {
            Log.e("IPSTACK", "Failure I'm retrying: $retryCount")
            retryCount++
            return lookupPosition()
        }
        retryCount = 0

        //Tracking with Response
        var analyticsParams: HashMap<AnalyticsManager.Parameter, String?>? = null
        val user = UserManager.UserManagerInstance.getLazyInstance().userElement

        // Location fields are attached only when a user with an id is known; otherwise the event
        // is still tracked, with null parameters.
        if (user != null && user.id != null) {
            analyticsParams = HashMap()
            analyticsParams[AnalyticsManager.Parameter.COUNTRY_CODE] = response.country_code
            analyticsParams[AnalyticsManager.Parameter.COUNTRY_NAME] = response.country_name
            analyticsParams[AnalyticsManager.Parameter.REGION_CODE] = response.region_code
            analyticsParams[AnalyticsManager.Parameter.REGION_NAME] = response.region_name
            analyticsParams[AnalyticsManager.Parameter.CITY] = response.city
            analyticsParams[AnalyticsManager.Parameter.ZIP] = response.zip
            analyticsParams[AnalyticsManager.Parameter.LATITUDE] = response.latitude.toString()
            analyticsParams[AnalyticsManager.Parameter.LONGITUDE] = response.longitude.toString()
            val id = UserManager.UserManagerInstance.getLazyInstance().userElement?.id ?: ""
            analyticsParams[AnalyticsManager.Parameter.KERING_ID] = id
        }


        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.BackgroundServices,
            AnalyticsManager.Action.OnIPStack,
            analyticsParams
        )

        ConfigManager.ipStackData = response

        return Result.success()
    }
}
