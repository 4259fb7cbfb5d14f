/*
 * Lets a TextView pass tapped URL links to a listener. On finger lift the touch is mapped to a
 * character offset, and any URLSpan there is offered to OnLinkClickListener. LinkMovementMethod's
 * default handling runs whenever the listener declines or no link was hit.
 */
package it.galvenex.sl.helpers.linkmovementmethod

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(private var mOnLinkClickedListener: OnLinkClickListener) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event == null || widget == null || buffer == null) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y

            // Touch coordinates are relative to the view, so removing padding and adding scroll
            // gives layout coordinates. For example, x 50 with totalPaddingLeft 16 and scrollX 0
            // becomes 34.
            x -= widget.totalPaddingLeft.toFloat()
            y -= widget.totalPaddingTop.toFloat()

            x += widget.scrollX.toFloat()
            y += widget.scrollY.toFloat()

            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val link: Array<URLSpan> = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                // Only the first span at the offset is used. A true result consumes the event, and
                // false lets the superclass process it.
                return if (mOnLinkClickedListener.onLinkClick(link[0].url)) return true
                else super.onTouchEvent(widget, buffer, event)
            }
        }
            return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * onLinkClick returns true when it has handled the URL itself.
     */
    interface OnLinkClickListener {
        fun onLinkClick(url: String): Boolean
    }
}
