package it.galvenex.sl.ui.fragments.livestreaming.listeners

import android.view.View

/**
 * A custom View.OnClickListener for detecting double-click events on a View.
 *
 * @property delayMillis The maximum time interval in milliseconds between two clicks to be considered a double-click.
 * @property onSingleClick The callback function to be executed when a single click is detected.
 * @property onDoubleClick The callback function to be executed when a double-click is detected.
 */
class DoubleClickListener(
        private val delayMillis: Long = 300,
        private val onSingleClick: (View) -> Unit = {},
        private val onDoubleClick: (View) -> Unit): View.OnClickListener {

        private var lastClickTime = 0L

    /**
     * Called when a View is clicked. Determines whether it's a single click or a double-click based on the time interval between two clicks.
     *
     * @param view The View that was clicked.
     */
    override fun onClick(view: View) {
        val clickTime = System.currentTimeMillis()
        // A double click still runs onSingleClick for its first tap. With the default 300, taps at
        // 1000 and 1250 ms give a single, then a double.
        if (clickTime - lastClickTime < delayMillis) {
            onDoubleClick(view) // Double click detected
        } else {
            onSingleClick(view) // Single click detected
        }
        // This updates on every tap, so three quick taps give single, double, double.
        lastClickTime = clickTime
    }

    companion object
}
