/*
 * Launches the app's launcher activity under Robolectric against the backend served by
 * BackendTestRunner and follows where the splash leads in each case. Before launching, a test can
 * POST maintenance or app-version state to that backend over HTTP, and the @After method restores
 * the defaults. launch resolves the activity from the manifest the way a launcher would.
 * settleUntil then pumps the main looper until a started activity, fragment or dialog shows up.
 * The shadow application records every activity start, and reading nextStartedActivity consumes
 * each one, so the order of those reads matters.
 */
package it.galvenex.sl.ui.activities.start.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import it.galvenex.databinding.FragmentSplashBinding
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.start.maintenance.MaintenanceFragment
import it.galvenex.sl.ui.fragments.start.splash.SplashFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app as a signed-out user starts it from the launcher: the manifest's launcher activity shows
 * the splash, which asks the backend stand-in for the maintenance state, the update check, the
 * landing resources and the config, then leads on.
 */
@RunWith(BackendTestRunner::class)
class SplashActivityTest {

    /**
     * The Robolectric application, whose shadow keeps the queue of started activities and the
     * granted permissions used by launch.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, even a failing one, so a maintenance window or update set by one test
     * never leaks into the next.
     */
    @After
    fun endMaintenance() {
        setMaintenance("""{"maintenance": false, "scheduled": ""}""")
        // These are the versions that tests not setting their own rely on to reach the login
        // without an update dialog.
        setAppVersions(latest = "7.1.2", minimum = "6.0.0")
    }

    @Test
    fun theLauncherShowsTheSplashFilledFromTheBackendThenTheLogin() {
        val activity = launch()
        // The splash fragment sits directly in the content view; if another fragment were there,
        // this cast would throw.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SplashFragment
        val splash = FragmentSplashBinding.bind(fragment.requireView())
        assertEquals(View.VISIBLE, splash.splashSLImageView.visibility)

        // The backend calls finish asynchronously, so this polls until the splash starts its next
        // screen.
        val next = settleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The splash finishes itself, so back from the login cannot return to it.
        assertTrue(activity.isFinishing)
        // the progress bar counted the stand-in's landing resources while they were fetched
        val resources = generateSequence(0) { it + 1 }
            .takeWhile { LandingResourceManager.getInstance().getBackgroundResource(it) != null }.count()
        // The sequence counts indices from 0 until getBackgroundResource returns null, so indices
        // 0, 1 and 2 give a count of 3. A full bar therefore has both max and progress equal to
        // that count.
        assertTrue(resources > 0)
        assertEquals(resources, splash.splashProgressBar.max)
        assertEquals(resources, splash.splashProgressBar.progress)
    }

    @Test
    fun aMaintenanceWindowThatHasBegunShowsTheMaintenancePage() {
        // OffsetDateTime.toString gives an ISO-8601 time with its offset, one hour in the past, so
        // the window has already begun.
        setMaintenance("""{"maintenance": true, "scheduled": "${OffsetDateTime.now().minusHours(1)}"}""")

        val activity = launch()

        // Waits for the maintenance page to replace the splash in the content view.
        settleUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) as? MaintenanceFragment }
        val dialog = settleUntil { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(dialog.isShowing)
        // texts of the stand-in's translation bundle, through the localization SDK
        assertEquals("We'll be back soon", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals("The app is under maintenance.", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // Nothing was started, because maintenance stops the start sequence here.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aMaintenanceAnswerThatIsNotJsonStillLeadsOnToTheLogin() {
        // System properties are shared by the whole JVM, so the old value is kept and restored in
        // finally.
        val maintenanceUrl = System.getProperty("galvenex.maintenanceUrl")
        // a picture where the maintenance state should be
        System.setProperty("galvenex.maintenanceUrl", BackendTestRunner.baseUrl() + "/media/maintenance.png")
        try {
            launch()
            val next = settleUntil { shadowOf(app).nextStartedActivity }
            assertEquals(LoginActivity::class.java.name, next.component?.className)
        } finally {
            System.setProperty("galvenex.maintenanceUrl", maintenanceUrl)
        }
    }

    @Test
    fun aDynamicLinkAtLaunchOpensTheScreenItNames() {
        val link = "https://app.example/?mode=lovewall"
        // Uri.encode escapes the inner link's ?, = and /, so it survives whole as the outer URL's
        // link parameter.
        launch(data = Uri.parse("https://app.example/dl?link=" + Uri.encode(link)))

        val next = settleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(StoreActivity::class.java.name, next.component?.className)
        assertEquals("request_deeplink_fragment_navigation", next.action)
        // The mode value of the inner link, here lovewall, arrives as this extra.
        assertEquals("lovewall", next.getStringExtra("fragment_deeplink_navigation"))
    }

    @Test
    fun theStartWaitsForTheNotificationPermissionAnswerAndGoesOnWhenRefused() {
        // With granted false, launch skips the grant, so the activity has to ask for the
        // permission.
        val activity = launch(granted = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity, and consuming it here
        // leaves the queue for the next screen only.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        // nothing goes on until the question is answered
        Jobs.settle(1_000)
        assertNull(shadowOf(app).nextStartedActivity)

        // Answers the recorded request as if the user refused, using its own request code and
        // permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val next = settleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aNewerVersionOffersTheUpdateAndLaterGoesOnWithTheStart() {
        // Latest is above the default 7.1.2 while the minimum stays 6.0.0, so the update is
        // offered but can be skipped.
        setAppVersions(latest = "7.2.0", minimum = "6.0.0")
        launch()

        val dialog = settleUntil { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Update available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        // The negative button is the skip choice, and pressing it resumes the start sequence.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        val next = settleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun backOnASoftUpdateGoesOnWithTheStartAsLaterDoes() {
        setAppVersions(latest = "7.2.0", minimum = "6.0.0")
        launch()

        val dialog = settleUntil { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.onBackPressed()

        val next = settleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aVersionBelowTheMinimumOffersOnlyTheUpdateWhichOpensTheStoreListing() {
        // With the minimum raised to the latest version, the update becomes required.
        setAppVersions(latest = "7.2.0", minimum = "7.2.0")
        launch()

        val dialog = settleUntil { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        // back can't leave a hard update
        dialog.onBackPressed()
        // Gives the dialog time to react to back before checking that it is still showing.
        Jobs.settle(200)
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val store = settleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The listing URL is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
    }

    /** Starts what the launcher starts: the manifest's MAIN/LAUNCHER activity. */
    private fun launch(granted: Boolean = true, data: Uri? = null): FragmentActivity {
        // The grant has to happen before the activity is built, so the permission is never
        // requested.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if the manifest declares zero, or more than one, launcher
        // activity.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(launcher.packageName, launcher.name)
        intent.data = data
        // setup drives the activity through create, start, resume and visible, with the launcher
        // intent and any link data.
        val activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(FragmentActivity::class.java), intent)
            .setup().get()
        assertTrue(activity is SplashActivity)
        return activity
    }

    /** Publishes the Android app's versions on the stand-in, as the update check compares with them. */
    private fun setAppVersions(latest: String, minimum: String) {
        // A single ANDROID entry in a JSON array replaces the versions that the update check
        // reads.
        val connection = URL(BackendTestRunner.baseUrl() + "/app-versions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""[{"deviceVendor": "ANDROID", "latestVersion": "$latest", "minimumVersion": "$minimum"}]""".toByteArray())
        }
        // A non-200 answer fails the test before launch rather than letting it run against stale
        // state.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    private fun setMaintenance(json: String) {
        // The raw JSON body is posted as given, so each caller writes the whole maintenance state.
        val connection = URL(BackendTestRunner.baseUrl() + "/maintenance").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    private fun <T : Any> settleUntil(value: () -> T?): T {
        // There is a 15-second deadline measured in real time.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // The first non-null value ends the loop and is returned.
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Each round moves the main looper's clock by 50 ms and then sleeps 20 ms of real
            // time, so work on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
