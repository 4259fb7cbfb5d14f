/*
 * A LinearLayoutManager that calls callback once, after the first completed layout holding at
 * least one item. reset re-arms it, so the next such layout calls the callback again.
 */
package it.galvenex.sl.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewLayoutManager(context: Context, private val callback: () -> Unit) :
    LinearLayoutManager(context) {

    private var initialized = false

    fun reset() {
        initialized = false
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (!initialized && itemCount > 0) {
            initialized = true
            callback()
        }
    }
}
