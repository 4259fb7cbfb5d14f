package it.galvenex.sl.helpers.extensions

import androidx.appcompat.app.AppCompatActivity

/**
 * Pop the back stack if it's not empty, otherwise it finishes the activity.
 */
fun AppCompatActivity.popBackStackOrFinish() {
    if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
    } else finish()
}
