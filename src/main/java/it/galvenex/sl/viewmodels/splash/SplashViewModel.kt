/*
 * Runs the splash screen's startup work and exposes each outcome as LiveData for the screen to
 * observe. Config loading retries itself on failure. The background resource list is queried, and
 * its files are then downloaded one at a time through the FileDownloader listener callbacks, using
 * a shared counter as the index into that list. Separate calls check for a required app update, a
 * maintenance flag from an HTTP endpoint and the user's app language. Manager callbacks assign
 * values directly, which LiveData allows only on the main thread, while the OkHttp callback uses
 * postValue.
 */
package it.galvenex.sl.viewmodels.splash

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydalio.android.Sydalio
import com.apollographql.apollo3.api.Error
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import it.galvenex.sl.helpers.extensions.toAppUpdateNeeded
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.deeplinks.DeepLinkManager
import it.galvenex.sl.managers.download.FileDownloader
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.AppUpdateNeeded
import it.galvenex.sl.query.CheckUpdateDialogQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Acts as its own FileDownloader listener, so each finished or failed download re-enters the queue
 * through onComplete or onError.
 */
class SplashViewModel(application: Application) : LoveWallViewModel(application),
    FileDownloader.DownloadListener {

    companion object {
        /**
         * Base retry step in milliseconds; each wait is this value times the current attempt
         * count.
         */
        const val MAX_DELAY = 500L
        /**
         * Cap on config loads per doConfigData sequence, counting the first load.
         */
        const val MAX_ATTEMPTS = 6
    }

    /**
     * Counts config loads in the current sequence and is reset to 0 once a result, error or
     * exception is published, so a later call starts fresh.
     */
    var attempts: Int = 0
    /**
     * Index of the next background resource to check; doQueryRemoteResourcesIfNeeded resets it,
     * and each onComplete or onError advances it.
     */
    private var counter = 0
    private val query = MutableLiveData<Int?>()
    /**
     * Receives counter after each completed or skipped resource, so it counts handled items;
     * failed downloads advance the counter without posting here.
     */
    private val progress = MutableLiveData<Int?>()
    private val isDownloading = MutableLiveData<Boolean?>()
    private val isConfigDataReady = MutableLiveData<Boolean?>()
    private val serverIsActiveInfo = MutableLiveData<ServerIsActive?>()
    private val appUpdateNeeded = MutableLiveData<AppUpdateNeeded>()
    private val ldConfigData = MutableLiveData<Boolean>()
    private val languageUpdateNeeded = MutableLiveData<Boolean>()

    /**
     * These getters hand out the mutable objects themselves, except onServerIsActive, which is
     * typed as read-only LiveData.
     */
    fun onAppUpdate(): MutableLiveData<AppUpdateNeeded> = appUpdateNeeded
    fun onQueryRemoteResources(): MutableLiveData<Int?> = query
    fun onDownloadResourcesDownloading(): MutableLiveData<Boolean?> = isDownloading
    fun onDownloadResourcesProgress(): MutableLiveData<Int?> = progress
    fun onConfig(): MutableLiveData<Boolean?> = isConfigDataReady
    fun onAppLanguageCheck(): MutableLiveData<Boolean> = languageUpdateNeeded
    fun onServerIsActive(): LiveData<ServerIsActive?> = serverIsActiveInfo

    fun authExists() = AuthManager.getInstance().hasSessionToken()
    fun getTenthLifeFlowResult(): DeepLinkManager.TenthLifeAvailability = DeepLinkManager.getTenthLifeAvailability()
    fun getTrunkShowFlowResult(): DeepLinkManager.TrunkshowAvailability = DeepLinkManager.getTrunkshowAvailability()
    /**
     * Compares epoch milliseconds with the device clock; a link whose expirationDate equals the
     * current millisecond still counts as valid.
     */
    fun checkDeepLinkValidity(expirationDate: Long): Boolean {
        val currentDate = Calendar.getInstance().timeInMillis
        return currentDate <= expirationDate
    }

    // Retries with a delay growing with the number of attempts, up to MAX_ATTEMPTS
    fun doConfigData() {
        // Counted before loading, so the first call runs with attempts = 1. Failures wait 500,
        // 1000, 1500, 2000 and 2500 ms before loads 2 to 6; when load 6 fails, 6 < 6 is false and
        // the outcome is published.
        attempts++
        viewModelScope.launch {
            LandingResourceManager.getInstance().loadConfig(
                object : ManagerCallbacks.ApolloCallback<Boolean?> {
                    override fun onResult(result: Boolean?) {
                        // Only an explicit false is retried; a null result is final and is
                        // published as null, just as true is.
                        if (result == false && attempts < MAX_ATTEMPTS) {
                            // The retry re-enters doConfigData from the main looper, which
                            // increments attempts again and launches a new load.
                            Handler(Looper.getMainLooper()).postDelayed({
                                this@SplashViewModel.doConfigData()
                            }, MAX_DELAY * attempts)
                        } else {
                            attempts = 0
                            isConfigDataReady.value = result
                        }
                    }

                    override fun onError(error: Error) {
                        if (attempts < MAX_ATTEMPTS) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                this@SplashViewModel.doConfigData()
                            }, MAX_DELAY * attempts)
                        } else {
                            attempts = 0
                            // After the last attempt the error goes to the shared error LiveData,
                            // and isConfigDataReady is not set for this sequence.
                            this@SplashViewModel.error.value = error
                        }
                    }

                    override fun onException(e: Exception?) {
                        if (attempts < MAX_ATTEMPTS) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                this@SplashViewModel.doConfigData()
                            }, MAX_DELAY * attempts)
                        } else {
                            attempts = 0
                            this@SplashViewModel.exception.value = e
                        }
                    }
                }
            )
        }
    }

    fun saveOktaParamenter() {
        // Plain let rather than ?.let, so the block always runs and configure is called even when
        // no config is loaded, with every field falling back to an empty string.
        LandingResourceManager.getInstance().getConfig()?.appRemoteConfig.let {
            val clientId = it?.oktaClientId ?: ""
            val redirectUri = it?.oktaLoginRedirectUriIos ?: ""
            val endSessionRedirectUri = it?.oktaLoginRedirectUriIos ?: ""
            val issuer = it?.oktaIssuer ?: ""

            AuthManager.getInstance().configure(
                issuer,
                clientId,
                redirectUri,
                endSessionRedirectUri,
                "$issuer/oauth2/default"
            )
        }
    }

    fun doQueryRemoteResourcesIfNeeded() {
        // The reset makes a later doDownloadResources start from the first entry of the newly
        // loaded list.
        counter = 0
        viewModelScope.launch {
            LandingResourceManager.getInstance().loadBackgroundResources(
                object : ManagerCallbacks.ApolloCallback<Int?> {
                    override fun onResult(result: Int?) {
                        query.value = result
                    }

                    override fun onException(e: Exception?) {
                        exception.value = e
                    }
                }
            )
        }
    }

    /**
     * Starts the sequential download chain at the current counter; the chain ends only when
     * getBackgroundResource returns null.
     */
    fun doDownloadResources() {
        tryToDownloadNextResource()
    }

    fun appUpdateCheck(version: String, country: String? = null, isConnectedToNetwork: Boolean) {
        viewModelScope.launch {
            LandingResourceManager.getInstance().fetchConfig(
                object : ManagerCallbacks.ApolloCallback<CheckUpdateDialogQuery.Data?> {
                    override fun onResult(result: CheckUpdateDialogQuery.Data?) {
                        // A null result leaves onAppUpdate untouched and reports nothing.
                        result?.let { appUpdateNeeded.value = result.toAppUpdateNeeded() }
                    }

                    override fun onError(error: Error) {
                        this@SplashViewModel.error.value = error
                    }

                    override fun onException(e: Exception?) {
                        this@SplashViewModel.exception.value = e
                    }
                },
                version,
                country,
                isConnectedToNetwork
            )
        }
    }

    /**
     * Also called directly with null URIs for skipped resources, so cached files count toward
     * progress like downloads.
     */
    override fun onComplete(localUri: Uri?, remoteUri: Uri?) {
        counter++
        progress.value = counter
        tryToDownloadNextResource()
    }

    override fun onError(error: Exception) {
        counter++
        tryToDownloadNextResource()
    }

    /**
     * Each resource triggers the next through the callbacks. Example with three resources, the
     * second already cached: index 0 downloads, so progress becomes 1; index 1 exists, so
     * onComplete(null, null) sets progress to 2; index 2 downloads, so progress becomes 3; index 3
     * is null, so isDownloading becomes false.
     */
    private fun tryToDownloadNextResource() {
        val resource = LandingResourceManager.getInstance().getBackgroundResource(counter)
        if (resource != null) {
            val uri = Uri.parse(resource.url)
            // The cache file name comes from the last path segment, so a URL without a usable
            // segment is treated as done rather than downloaded.
            if (uri.lastPathSegment != null &&
                !uri.lastPathSegment.isNullOrBlank() &&
                !File(getApplication<Application>().cacheDir, uri.lastPathSegment!!).exists()
            ) {
                isDownloading.value = true
                FileDownloader.getInstance().download(getApplication(), uri, this)
            } else {
                onComplete(null, null)
            }
        } else {
            // False marks the end of the whole chain, not of a single file.
            isDownloading.value = false
        }
    }

    fun getServerIsActive() {
        val client = OkHttpClient()
        var dataResult: ServerIsActive? = null
        try {
            // A JVM system property can override the endpoint; a malformed value throws here and
            // is caught below.
            val serverUrl = URL(System.getProperty("galvenex.maintenanceUrl", "https://api.app.example/maintenance"))
            FirebasePerfOkHttpClient.enqueue(client.newCall(Request.Builder().url(serverUrl).build()), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A failed request reports maintenance as true with an empty schedule.
                    serverIsActiveInfo.postValue(ServerIsActive(true, ""))
                }

                override fun onResponse(call: Call, response: Response) {
                    // With a null body no value is posted, so observers keep whatever they last
                    // received.
                    if (response.body != null) {
                        try {
                            val gsonData = Gson()
                            dataResult =
                                gsonData.fromJson(response.body!!.string(), ServerIsActive::class.java)
                            // Gson returns null for an empty body, which is reported as not in
                            // maintenance.
                            serverIsActiveInfo.postValue(dataResult ?: ServerIsActive(false, ""))
                        } catch (e: Exception) {
                            // An unreadable body is treated like a network failure.
                            serverIsActiveInfo.postValue(ServerIsActive(true, ""))
                        }
                    }
                }
            })
        } catch (e: Throwable) {
            // Covers errors thrown before the request is queued, such as a malformed URL; they are
            // reported as maintenance, like a failed request.
            val errorMessage = "Error when executing get request: " + e.localizedMessage
            print(errorMessage)

            serverIsActiveInfo.postValue(ServerIsActive(true, ""))
        }
    }

    fun getUserLanguage() {
        viewModelScope.launch {
            UserManager.getInstance().fetchAppLanguage(
                object : ManagerCallbacks.ApolloCallback<String?> {
                    override fun onResult(result: String?) {
                        // A null or empty language, or one equal to the stored code, reports
                        // false; only a differing code is saved, applied to Sydalio and reported
                        // as true.
                        if (result.isNullOrEmpty() || result == PrefHelper.getInstance().selectedLanguageIso) {
                            languageUpdateNeeded.value = false
                        } else {
                            // Stored before switching Sydalio so the preference and the active
                            // language agree.
                            PrefHelper.getInstance().selectedLanguageIso = result
                            Sydalio.setLanguage(result)
                            Sydalio.update {}
                            languageUpdateNeeded.value = true
                        }
                    }

                    override fun onError(error: Error) {
                        // Errors and exceptions are not passed on; both report that no language
                        // update is needed.
                        languageUpdateNeeded.value = false
                    }

                    override fun onException(e: Exception?) {
                        languageUpdateNeeded.value = false
                    }
                }
            )
        }
    }

    /**
     * Gson fills these fields by name from the JSON body; maintenance = true is also the fallback
     * for failed or unreadable responses.
     */
    data class ServerIsActive(val maintenance: Boolean, val scheduled: String)
}
