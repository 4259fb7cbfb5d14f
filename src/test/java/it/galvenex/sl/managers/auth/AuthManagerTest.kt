/*
 * Runs AuthManager's password flows against the backend that BackendTestRunner serves. The refusal
 * test checks that a wrong current password reaches the callback as an error. The reset test goes
 * through reset(), which asks for a reset mail, reads its token from the backend's /outbox
 * endpoint and submits the new password, and then signs in with it. The finally block runs reset()
 * again with "Secret#123", so the account ends on that password whether or not the assertions
 * passed.
 */
package it.galvenex.sl.managers.auth

import com.google.gson.Gson
import it.galvenex.sl.managers.CallbackRecorder
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

@RunWith(BackendTestRunner::class)
class AuthManagerTest {

    private val auth = AuthManager.getInstance()

    /** The backend refuses the change; the screen is told through onError, with no result. */
    @Test
    fun aRefusedPasswordChangeReachesTheCallerAsAnError() = runBlocking {
        val callback = CallbackRecorder()

        auth.changePassword("not-my-password", "N3w#Passw0rd", callback)

        // endsWith rather than equals, so a prefix before "Wrong password" in the message does not
        // fail the test.
        assertTrue(callback.error!!.message.endsWith("Wrong password"))
        assertNull(callback.result)
    }

    /** The e-mailed token and the new password reach the backend each in its own place. */
    @Test
    fun aPasswordResetWithTheMailedTokenSetsTheNewPassword() = runBlocking {
        val email = "marco.bianchi@example.com"
        try {
            reset(email, "N3w#Passw0rd")
            // the new password signs in
            val app = Jobs.app()
            var signedIn: Boolean? = null
            // signIn is launched on MainScope and cannot be awaited here. settleUntil pumps until
            // a callback sets signedIn. onException sets it to false, so a failure also ends the
            // wait.
            MainScope().launch {
                auth.initialize(app).signIn(email, "N3w#Passw0rd", object : ManagerCallbacks.ApolloCallback<Boolean> {
                    override fun onException(exception: Exception?) { signedIn = false }
                    override fun onResult(result: Boolean?) { signedIn = result == true }
                })
            }
            Jobs.settleUntil { signedIn != null }
            assertEquals(true, signedIn)
        } finally {
            reset(email, "Secret#123")
        }
    }

    private suspend fun reset(email: String, password: String) {
        val trigger = CallbackRecorder()
        auth.requestPasswordReset(email, "it", trigger)
        assertEquals(true, trigger.result)
        // The outbox is read as a JSON list of sent mails; last picks the newest one to this
        // address, so a token from an earlier reset is not reused.
        val outbox = Gson().fromJson(URL(BackendTestRunner.baseUrl() + "/outbox").readText(), List::class.java)
        val token = (outbox.last { (it as Map<*, *>)["to"] == email } as Map<*, *>)["token"] as String
        val done = CallbackRecorder()
        auth.resetPassword(token, password, done)
        // Both checks must pass: no error and a true result.
        assertNull(done.error)
        assertEquals(true, done.result)
    }
}
