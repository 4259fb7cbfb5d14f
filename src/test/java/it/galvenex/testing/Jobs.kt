package it.galvenex.testing

import android.app.Application
import android.os.Looper
import android.provider.Settings
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.auth.AuthManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What job tests share: a device id, the seed's user signed in as the app does, and waiting on the main looper. */
object Jobs {
    const val EMAIL = "anna.rossi@example.com"
    const val PASSWORD = "Passw0rd!"

    fun app(): Application = RuntimeEnvironment.getApplication().also {
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /** Signs a seed user in (by default anna) through AuthManager (Okta settings from the app config, then e-mail and password). */
    fun signIn(app: Application = app(), email: String = EMAIL, password: String = PASSWORD) {
        var signedIn: Boolean? = null
        MainScope().launch {
            AuthManager.getInstance().initialize(app).signIn(email, password,
                object : ManagerCallbacks.ApolloCallback<Boolean> {
                    override fun onException(exception: Exception?) { signedIn = false }
                    override fun onResult(result: Boolean?) { signedIn = result == true }
                })
        }
        settleUntil { signedIn != null }
        assertTrue("sign-in refused", signedIn == true && AuthManager.getInstance().hasSessionToken())
    }

    /** Runs the main looper (and its clock) until [done] holds, for at most 15 s. */
    fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Lets the main looper and background work run for [millis]. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
