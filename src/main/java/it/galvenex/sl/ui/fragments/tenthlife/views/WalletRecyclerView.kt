/*
 * A RecyclerView whose touch handling can be switched off: while scrollEnabled is false, both
 * overrides return false before reaching RecyclerView.
 */
package it.galvenex.sl.ui.fragments.tenthlife.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class WalletRecyclerView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {

    /**
     * This RecyclerView can stop scroll event. Any interaction is also blocked.
     */
    var scrollEnabled = true

    /**
     * The short-circuit stops super from being called while scrolling is disabled.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return scrollEnabled && super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return scrollEnabled && super.onTouchEvent(e)
    }

}
