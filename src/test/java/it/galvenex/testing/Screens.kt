package it.galvenex.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** Reading and driving screens in job tests: shown texts, views by type or text, and the signed-in user's profile. */
object Screens {
    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    fun texts(a: Activity): List<String> = texts(a.window.decorView)

    inline fun <reified T : View> views(v: View): List<T> = allViews(v).filterIsInstance<T>()

    fun allViews(v: View): List<View> =
        listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList())

    /** The shown text view with exactly [text]. */
    fun textView(a: Activity, text: String): TextView? = shown(a.window.decorView, text)

    /** Clicks the nearest clickable view holding the shown [text]. */
    fun click(a: Activity, text: String) {
        var v: View? = textView(a, text) ?: throw AssertionError("no '$text' in ${texts(a)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** Waits until [text] is shown under [root], scrolling its lists down (and back to the top at their end) as a user does, and returns its view. */
    fun waitFor(root: () -> View, text: String): TextView {
        val end = System.currentTimeMillis() + 15_000
        while (shown(root(), text) == null) {
            check(System.currentTimeMillis() < end) {
                "'$text' not shown in ${texts(root())}; all: ${allViews(root()).map { (it as? TextView)?.text ?: "${it.javaClass.simpleName}:${it.visibility}:${it.height}" }}"
            }
            allViews(root()).filterIsInstance<RecyclerView>().filter { it.isShown }
                .forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) }
            Jobs.settle(40)
        }
        return shown(root(), text)!!
    }

    private fun shown(root: View, text: String): TextView? =
        views<TextView>(root).firstOrNull { it.isShown && it.text?.toString() == text }

    /** Waits until [text] is shown on the activity. */
    fun awaitText(a: Activity, text: String) = Jobs.settleUntil { texts(a).contains(text) }

    /** The next activity [a] started (fails if it started none). */
    fun nextStarted(a: Activity): Intent {
        var intent: Intent? = null
        Jobs.settleUntil { shadowOf(a).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** What the screen holds, for failure messages: fragments and shown texts. */
    fun describe(a: Activity): String =
        (a as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }.toString() + " " + texts(a)

    /** Jobs.signIn(), then the user's profile, as the login screen fetches it after sign-in. */
    fun signInWithProfile() {
        Jobs.signIn()
        var done = false
        MainScope().launch {
            UserManager.getInstance().fetchBasicInfo(callback = object : ManagerCallbacks.ApolloCallback<Any?> {
                override fun onResult(result: Any?) { done = true }
                override fun onError(error: com.apollographql.apollo3.api.Error) { done = true }
                override fun onException(exception: Exception?) { done = true }
            })
        }
        Jobs.settleUntil { done }
        assertNotNull("no profile", UserManager.getInstance().userElement)
    }
}
