/*
 * Drives a live-stream screen: it resolves a state URL through the streaming manager, polls a URL
 * over HTTP for LiveState updates, counts down the remaining event time and reports watch duration
 * to analytics. observeLiveState publishes into urlState, whose Success URL is the kind of address
 * startStatePolling fetches, and each parsed state is posted to liveStateData. On a failed HTTP
 * response, polling stops and observeLiveState is re-run with streamUrl, so streamUrl should hold
 * the stream id beforehand. markStartTime must run before trackVisualizationSinceStart, or the
 * elapsed time is measured from zero.
 */
package it.galvenex.sl.viewmodels.livestreaming

import android.app.Application
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.livestreaming.LiveStreamingManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.livestreaming.LiveState
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.usecases.DurationFormatter
import it.galvenex.sl.usecases.TrackingDurationFormatter
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.URL
import java.util.Calendar

class LiveStreamingViewModel(
    application: Application,
    private val liveStreamingManager: LiveStreamingManager,
    val timeFormatter: DurationFormatter,
    private val getFormattedTimeForTracking: TrackingDurationFormatter
) : LoveWallViewModel(application) {

    /**
     * Left at 0 until markStartTime, so tracking before it would report time since the epoch.
     */
    private var startTime = 0L
    /**
     * Each startCountdown call replaces this reference, and cancelCountdown cancels only the
     * latest timer.
     */
    private var countDownTimer: CountDownTimer? = null
    private val uiHandler = Handler(Looper.getMainLooper())
    private val pollingHandler = Handler(Looper.getMainLooper())
    var liveState: LiveState = LiveState()
    /**
     * Passed as the id to observeLiveState when a polling response is not successful.
     */
    var streamUrl = ""
    sealed class UrlState {
        data class NotRequested(val notCalled: Boolean = true) : UrlState()
        data class Success(val url: String) : UrlState()
        data class Exception(val exception: NetworkResult.ExceptionResult) : UrlState()
        data class Error(val error: NetworkResult.Error) : UrlState()

    }
    /**
     * Nullable because a Success whose data is null is mapped to null rather than to a UrlState.
     */
    private val urlStateMutable: MutableStateFlow<UrlState?> = MutableStateFlow(UrlState.NotRequested())
    val urlState: StateFlow<UrlState?> = urlStateMutable

    private val liveStateMutable: MutableLiveData<LiveState> = MutableLiveData()
    val liveStateData: LiveData<LiveState> = liveStateMutable

    private val formattedTimeMutable: MutableLiveData<String> = MutableLiveData()
    val formattedTimeData: LiveData<String> = formattedTimeMutable

    /**
     * Seconds come from integer division, so 90500 ms is sent as "90". The user id parameter is
     * added only when both the user and its id are non-null.
     */
    private fun trackVisualization(elapsedMillis: Long) {
        AnalyticsManager.getLazyInstance().trackEvent(
            Category.Livestreaming, Action.OnLivestreamingVisualized,
            hashMapOf<Parameter, String?>(Parameter.DURATION_IN_SECONDS to (elapsedMillis / 1000).toString(),
                Parameter.DURATION_FORMATTED to getFormattedTimeForTracking.formatDuration(elapsedMillis),
                Parameter.IS_LOGGED_USER to AuthManager.getInstanceLazy().hasSessionToken().toString()
            ).also { parametersMap ->
                UserManager.getInstance().userElement?.id?.let { id ->
                    parametersMap[Parameter.KERING_ID] = id
                }
            }
        )
    }
    fun startStatePolling(url: String) {
        val okHttpClient = OkHttpClient()
        // Runs on the IO dispatcher because execute blocks until the response arrives.
        viewModelScope.launch(Dispatchers.IO) {
            val request = Request.Builder()
                .url(URL(url))
                .build()
            val response = try {
                okHttpClient.newCall(request).execute()
            } catch (e: IOException) {
                Log.e("LIVESTREAMING", "I GOT AN IO ERROR WITH ${e.message}")
                // Poll the state again after five seconds, as after a successful round
                delay(5000)
                startStatePolling(url)
                return@launch
            }

            if (!response.isSuccessful) {
                Log.e("LIVESTREAMING", "I GOT AN ERROR WITH ${response.code} & ${response.message}")
                Log.e("LIVESTREAMING", "I GO HERE AND I REFRESH THE URL")
                // A failed status resolves a fresh state URL instead of retrying. Polling is not
                // restarted here, so it resumes only if startStatePolling is called again.
                observeLiveState(streamUrl)
                return@launch
            }
            response.body?.let { body ->
                val newState = Gson().fromJson(body.string(), LiveState::class.java)
                if (newState != null) {
                    Log.e("LIVESTREAMING", "I HAVE A NEW STATE WITH $newState")
                    // postValue is needed because this runs off the main thread.
                    liveStateMutable.postValue(newState)
                }
                // Poll the state again after five seconds
                delay(5000)
                // Each round is a new coroutine on viewModelScope, and polling continues from here
                // or after an IO error. It stops when the scope is cleared, when a response fails,
                // or when the body is null.
                startStatePolling(url)
            }
        }
    }

    fun observeLiveState(id: String) {
        // Each call starts another collector, and earlier collectors keep running until
        // viewModelScope is cleared.
        viewModelScope.launch {
            liveStreamingManager.observeLiveStream(id).collect { value ->
                if (value is NetworkResult.Success)
                    urlStateMutable.value = value.data?.let {
                        UrlState.Success(it.getLivestreamingStateURL)
                    }
                else if (value is NetworkResult.ExceptionResult)
                    urlStateMutable.value = UrlState.Exception(NetworkResult.ExceptionResult(value.exception))
                else if (value is NetworkResult.Error)
                    urlStateMutable.value = UrlState.Error(NetworkResult.Error(value.apolloError))
            }
        }
    }
    fun removeCallbacks() {
        uiHandler.removeCallbacksAndMessages(null)
        pollingHandler.removeCallbacksAndMessages(null)
    }

    fun startCountdown(eventExpectedDurationSeconds: Long) {
        countDownTimer = object :
            CountDownTimer(eventExpectedDurationSeconds * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                formattedTimeMutable.value = timeFormatter.formatDuration(millisUntilFinished)
            }

            override fun onFinish() {
                // The last tick can fall before zero, so the finish callback shows an explicit
                // zero duration.
                formattedTimeMutable.value = timeFormatter.formatDuration(0L)
            }
        }.start()
    }

    fun markStartTime() {
        startTime = Calendar.getInstance().timeInMillis
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    fun trackVisualizationSinceStart() {
        // Elapsed wall-clock milliseconds since markStartTime.
        trackVisualization(Calendar.getInstance().timeInMillis - startTime)
    }

    companion object
}
