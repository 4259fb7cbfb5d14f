/*
 * Calls UserManager.fetchAboutMeInfo through aboutMe() after Jobs.signIn, with the stored access
 * token overwritten by one the backend refuses. PrefHelper's dateLastRefreshToken chooses the
 * path. The first test leaves it as sign-in set it, and the client refreshes and retries. The
 * second sets it to now, and the client returns the error and clears UserManager's user.
 */
package it.galvenex.sl.repositories.remote.clients.graphql

import com.apollographql.apollo3.api.Error
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The GraphQL client's session handling: a request the backend refuses as UNAUTHENTICATED makes
 * the client refresh an old session and retry; within a fresh session the stored user is dropped.
 */
@RunWith(BackendTestRunner::class)
class GraphqlSessionTest {

    @Test
    fun aRefusedTokenOfAnOldSessionIsRefreshedAndTheRequestRetried() {
        Jobs.signIn()
        // Only the access token is replaced; the rest of the signed-in state stays as Jobs.signIn
        // left it.
        PrefHelper.getInstance().accessToken = "acc-expired"

        val answer = aboutMe()

        assertEquals("Anna", (answer as UserElement).firstName)
        // The retry used a newly stored token, not the refused one.
        assertNotEquals("acc-expired", PrefHelper.getInstance().accessToken)
        assertNotNull(UserManager.getInstance().userElement)
    }

    @Test
    fun aRefusedTokenWithinAFreshSessionDropsTheStoredUser() {
        Jobs.signIn()
        // A first call fills UserManager's user, so the later assertNull shows that the refusal
        // removed it.
        aboutMe()
        assertNotNull(UserManager.getInstance().userElement)
        // Setting the last refresh to the current time selects the drop path instead of the
        // refresh.
        PrefHelper.getInstance().dateLastRefreshToken = System.currentTimeMillis()
        PrefHelper.getInstance().accessToken = "acc-revoked"

        val answer = aboutMe()

        assertEquals("UNAUTHENTICATED", (answer as Error).message)
        assertNull(UserManager.getInstance().userElement)
    }

    /** The profile request the app makes (UserManager.fetchAboutMeInfo): its user, or its error. */
    private fun aboutMe(): Any? {
        var answer: Any? = null
        var done = false
        // The call runs on MainScope. settleUntil pumps until one of the three callbacks sets
        // done. The answer's type (UserElement, Error or Exception) tells which path was taken.
        MainScope().launch {
            UserManager.getInstance().fetchAboutMeInfo(object : ManagerCallbacks.ApolloCallback<Any?> {
                override fun onResult(result: Any?) { answer = result; done = true }
                override fun onError(error: Error) { answer = error; done = true }
                override fun onException(exception: Exception?) { answer = exception; done = true }
            }, null)
        }
        Jobs.settleUntil { done }
        return answer
    }
}
