/*
 * A LinearLayoutManager that calls callback after the first completed layout holding at least one
 * item. There is no way to re-arm it, so the callback runs at most once per instance.
 */
package it.galvenex.sl.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SustainabilityRecyclerViewLayoutManager(context: Context, private val callback: () -> Unit) :
    LinearLayoutManager(context) {

    private var initialized = false

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (!initialized && itemCount > 0) {
            initialized = true
            callback()
        }
    }
}
