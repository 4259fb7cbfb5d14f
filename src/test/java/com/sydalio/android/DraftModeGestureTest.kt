package com.sydalio.android

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The draft-mode gesture: four fingers held for five seconds on any of the app's activities open
 * the SDK's draft-mode dialog (the bundled settings allow draft mode).
 */
@RunWith(BackendTestRunner::class)
class DraftModeGestureTest {

    @Test
    fun fourFingersHeldOnAnActivityOpenTheDraftModeDialog() {
        putFourFingersOnHome(lift = false)
        val title = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.enable_draft_mode_dialog_title)
        assertEquals(true, title?.text?.isNotEmpty())
    }

    @Test
    fun fourFingersLiftedAtOnceOpenNoDialog() {
        putFourFingersOnHome(lift = true)
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.enable_draft_mode_dialog_title))
    }

    /** The fourth finger goes down on the home screen (and up at once when [lift]); six seconds pass. */
    private fun putFourFingersOnHome(lift: Boolean) {
        Jobs.app()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val now = SystemClock.uptimeMillis()
        val fingers = Array(4) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val places = Array(4) { i -> MotionEvent.PointerCoords().apply { x = 100f + 100 * i; y = 400f } }
        fun fourth(action: Int) = MotionEvent.obtain(now, now, action or (3 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 4, fingers, places, 0, 0, 1f, 1f, 0, 0, 0, 0)
        home.window.decorView.dispatchTouchEvent(fourth(MotionEvent.ACTION_POINTER_DOWN))
        if (lift) home.window.decorView.dispatchTouchEvent(fourth(MotionEvent.ACTION_POINTER_UP))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }
}
