package it.galvenex.sl.utils

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

object ViewUtils {

    private fun reenableView(view: View) {
        view.isEnabled = true
    }

    // Disables the view and enables it again after one second, to avoid repeated taps
    fun disableTemporarily(view: View) {
        view.isEnabled = false
        // The delay is in milliseconds, and each call schedules its own re-enable, so repeated
        // calls bring the view back one second after the first.
        view.postDelayed({ reenableView(view) }, 1000)
    }

    fun bindScrollAnimation(recycler: RecyclerView, button: ImageButton) {

        // Setting button's hidden tag
        button.tag = "not-animated"

        // Setting the Scroll Listener on the recycler
        recycler.addOnScrollListener(ScrollListener(button))
    }

    fun TextView.underlineText(@StringRes textId: Int) {
        val spanString = SpannableString(context.getString(textId))
        // The span runs from 0 to the full string length, underlining the whole text.
        spanString.setSpan(
            UnderlineSpan(),
            0,
            context.getString(textId).length,
            0
        )
        text = spanString
    }
}
