/*
 * Returns the activity's content container, which is the parent of the views set by
 * setContentView.
 */
package it.galvenex.sl.helpers.extensions

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * The !! throws if the decor view has no content container.
 */
fun FragmentActivity.getContentView(): ViewGroup =
    this.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
