/*
 * Keeps one shared LandingResourceManager that caches the landing config and the background
 * resource list fetched through RemoteRepository, and picks which video the landing screen plays.
 * loadConfig and loadBackgroundResources fill the two cached fields and report through
 * ApolloCallback. getConfig, getVideoUri and getBackgroundResource only read those fields, so
 * before a load succeeds they return null, the bundled splash video or null. fetchConfig hands the
 * repository data straight to the callback without caching it.
 */
package it.galvenex.sl.managers.resources

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.query.LandingBackgroundResourcesQuery
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.LandingResourceType
import java.io.File
import java.util.ArrayList

class LandingResourceManager private constructor() {

    private var config: ConfigQuery.Config? = null
    /**
     * Starts as an empty list, so getVideoUri returns the splash asset until a load runs; a
     * Success whose data is null sets it to null.
     */
    private var backgroundResources: List<LandingBackgroundResourcesQuery.LandingBackgroundResource>? = ArrayList()

    /* Companion object */
    companion object {

        // Kotlin's lazy is synchronized by default, so every accessor below returns the same
        // instance, created on first use.
        private val instanceHolder = lazy { LandingResourceManager() }

        fun getInstance() : LandingResourceManager {
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        val instanceLazy: LandingResourceManager get() = instanceHolder.value
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): LandingResourceManager = instanceHolder.value
        @JvmName("obtainLazyInstance") fun getLazyInstance(): LandingResourceManager = instanceHolder.value
    }

    fun getBackgroundResource(index: Int): LandingBackgroundResourcesQuery.LandingBackgroundResource? {
        // getOrNull gives null for a negative or out-of-range index, e.g. index 3 on a two-item
        // list.
        return backgroundResources?.getOrNull(index)
    }

    fun getVideoUri(): Uri {
        if (!backgroundResources.isNullOrEmpty()) {
            // Uses the first VIDEO entry; a missing entry or null URL falls through to the splash
            // video on the next line.
            val video = backgroundResources?.firstOrNull{ it.type == LandingResourceType.VIDEO}
            val file = File(SLApp.instance?.cacheDir, Uri.parse(video?.url ?: return getSplashVideoUri()).lastPathSegment ?: "")
            // Nothing is downloaded here; the cached file is used only if it already exists,
            // otherwise the splash asset.
            return if (file.exists()) Uri.fromFile(file) else getSplashVideoUri()
        } else {
            return getSplashVideoUri()
        }

    }

    fun getSplashVideoUri(): Uri {
        return Uri.parse("asset:///splash.mp4")
    }


    fun getConfig(): ConfigQuery.Config? {
        return config
    }

    fun setConfig(config: ConfigQuery.Config?) {
        this.config = config
    }

    suspend fun loadConfig(callback: ApolloCallback<Any?>) {
        //we don't want make a useless network request if is already loaded
        config?.let {
            // Cached-config shortcut posts to the main thread, while the network branches below
            // call the callback in the calling coroutine's context.
            Handler(Looper.getMainLooper()).post { callback.onResult(true) }
            return
        }

        // NetworkOnly skips the HTTP cache, so each call that gets past the check above goes to
        // the server.
        when (val response = RemoteRepository.getInstance().fetchConfig(HttpFetchPolicy.NetworkOnly)) {
            is NetworkResult.Success<*> -> {
                val data = response.data as ConfigQuery.Data?
                config = data?.config
                // Reports false when the request succeeded but carried no config, leaving config
                // null so the next call retries.
                callback.onResult(config != null)
            }
            is NetworkResult.Error -> callback.onError(response.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(response.exception)
        }
    }

    suspend fun loadBackgroundResources(callback: ApolloCallback<Any?>) {
        when(val response = RemoteRepository.getInstance().fetchLandingBackgroundResources()) {
            is NetworkResult.Success<*> -> {
                val data = response.data as LandingBackgroundResourcesQuery.Data?
                backgroundResources = data?.landingBackgroundResources
                // Reports the number of resources, or null when the response held no list.
                callback.onResult(backgroundResources?.size)
            }
            is NetworkResult.Error -> callback.onError(response.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(response.exception)
        }
    }

    suspend fun fetchConfig(callback: ApolloCallback<Any?>, configId: String,
        @Suppress("UNUSED_PARAMETER") configName: String?, checkUpdate: Boolean) {
        // configName is ignored and null is passed in its place; the response data is forwarded
        // unchanged.
        when(val response = RemoteRepository.getInstance().checkUpdateDialog(configId, null, checkUpdate)) {
            is NetworkResult.Success<*> -> callback.onResult(response.data)
            is NetworkResult.Error -> callback.onError(response.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(response.exception)
        }
    }
}
