/*
 * Application subclass whose onCreate stores the static instance, then starts preferences,
 * location updates, analytics, a one-off position job and messaging in that order. PrefHelper is
 * initialized before the analytics collection flag is read from it.
 */
package it.galvenex.sl.appModule

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.services.ipstackposition.PositionWorker

class SLApp : Hilt_SLApp() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before the initializers below run, so any of them reading SLApp.instance gets a
        // non-null value.
        instance = this
        PrefHelper.initialize(this)
        LocationTracker.initialize(this)
        LocationTracker.getInstance().startLocationUpdates()
        AnalyticsManager.initialize(this)
        // The ip-stack lookup fills the country the GraphQL client sends with each request.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<PositionWorker>().build())
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(PrefHelper.getInstance().googleAnalytics)
        MessagingManager.getInstance().initialize(applicationContext)
    }

    companion object {
        /**
         * Reads are synchronized and the setter is private, so only onCreate assigns it.
         */
        @get:Synchronized
        var instance: SLApp? = null
            private set
    }
}
