package it.galvenex.sl.ui.activities.account

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.allViews
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog

/** Finding what a screen shows and clicking it as a user would, for the account and settings tests. */
internal object Ui {
    fun root(a: Activity): View = a.window.decorView

    fun waitFor(root: () -> View, text: String): TextView = Screens.waitFor(root, text)

    /** Clicks the shown text's nearest clickable view (the row or button holding it). */
    fun click(root: () -> View, text: String) {
        var v: View? = waitFor(root, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        checkNotNull(v) { "nothing clickable holds '$text'" }.performClick()
        Jobs.settle(100)
    }

    /** Presses OK on the confirmation the screen just showed. */
    fun confirm() {
        Jobs.settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Jobs.settle(100)
    }

    /** The seed's user as the backend stand-in's store now holds her (its default user, asked without a token). */
    fun backendUser(): Map<*, *> = graphql("{ user { salutation birthday appLanguage notificationsActive notificationsEmailActive " +
        "notificationsSMSActive profilePhotoPresignedUrl emails { address } phones { prefix number } addresses { line1 city } sizes { type value } " +
        "notifications { id isNew } } }")["user"] as Map<*, *>

    /** Runs a GraphQL document against the stand-in as its default user and returns its data. */
    fun graphql(q: String): Map<*, *> {
        val c = URL(BackendTestRunner.baseUrl() + "/graphql").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(mapOf("query" to q)).toByteArray()) }
        val answer = Gson().fromJson(c.inputStream.reader().readText(), Map::class.java)
        return answer["data"] as Map<*, *>
    }

    fun <T : View> byId(a: FragmentActivity, id: Int): T {
        Jobs.settleUntil { allViews(root(a)).any { it.id == id && it.isShown } }
        @Suppress("UNCHECKED_CAST")
        return allViews(root(a)).first { it.id == id && it.isShown } as T
    }
}
