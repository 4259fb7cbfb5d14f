package it.galvenex.sl.utils

import android.util.Log
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.helpers.extensions.fadeOut
import it.galvenex.sl.managers.user.UserManager

class ScrollListener(private val button: ImageButton) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Logging the new scroll state.
        Log.d("Home_Recycler_state", newState.toString())

        // Verify if the scroll has been terminated...
        if (newState == 0) {
            // Verify if user can Chat and so if button must be shown...
            UserManager.instance.userElement?.availableSections?.chat?.let { enabled ->
                if (enabled && button.tag != "not-animated") {
                    button.fadeIn(duration = 300)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // In the event that the dy variable is not 0 (therefore the screen moves vertically) the button will no longer be visible...
        if (dy != 0) {
            // Verify if user can Chat and so if button must be hidden...
            UserManager.instance.userElement?.availableSections?.chat?.let { enabled ->
                if (enabled) {
                    // This runs on every vertical scroll callback, so fadeOut is called repeatedly
                    // during one scroll.
                    button.fadeOut()
                }
            }
        }
    }
}
