package it.galvenex.sl.managers.auth

import com.google.gson.Gson
import it.galvenex.sl.managers.CallbackRecorder
import it.galvenex.sl.query.CheckPasswordMutation
import it.galvenex.testing.BackendTestRunner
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

        assertTrue(callback.error!!.message.endsWith("Wrong password"))
        assertNull(callback.result)
    }

    /** The e-mailed token and the new password reach the backend each in its own place. */
    @Test
    fun aPasswordResetWithTheMailedTokenSetsTheNewPassword() = runBlocking {
        val email = "marco.bianchi@example.com"
        try {
            reset(email, "N3w#Passw0rd")
            val check = CallbackRecorder()
            auth.submitPasswordRecovery(email, "N3w#Passw0rd", check)
            assertEquals(true, (check.result as CheckPasswordMutation.Data).checkPassword)
        } finally {
            reset(email, "Secret#123")
        }
    }

    private suspend fun reset(email: String, password: String) {
        val trigger = CallbackRecorder()
        auth.requestPasswordReset(email, "it", trigger)
        assertEquals(true, trigger.result)
        val outbox = Gson().fromJson(URL(BackendTestRunner.baseUrl() + "/outbox").readText(), List::class.java)
        val token = (outbox.last { (it as Map<*, *>)["to"] == email } as Map<*, *>)["token"] as String
        val done = CallbackRecorder()
        auth.resetPassword(token, password, done)
        assertNull(done.error)
        assertEquals(true, done.result)
    }
}
