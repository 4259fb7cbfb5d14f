package it.galvenex.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** Reading and tapping a screen the way a user sees it: by its shown texts. */
object Screen {

    /** Every shown text under the activity's window. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** Waits until [text] is shown on the activity. */
    fun awaitText(activity: Activity, text: String) =
        Jobs.settleUntil { texts(activity).contains(text) }

    /** Taps the shown view reading [text] (or its nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        var v: View? = find(activity.window.decorView, text)
        assertNotNull("no view shows \"$text\": ${texts(activity)}", v)
        while (v != null && !v.isClickable) v = v.parent as? View
        assertNotNull("nothing clickable around \"$text\"", v)
        v!!.performClick()
    }

    private fun find(v: View, text: String): View? =
        if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else (v as? TextView)?.takeIf { it.isShown && it.text?.toString() == text }

    /** The next activity [activity] started (fails if it started none). */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        Jobs.settleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }
}
