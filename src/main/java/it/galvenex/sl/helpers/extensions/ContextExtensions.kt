/*
 * Reads the display's current width in pixels from the context's resources.
 */
package it.galvenex.sl.helpers.extensions

import android.content.Context

fun Context.getScreenWidth() = resources.displayMetrics.widthPixels
