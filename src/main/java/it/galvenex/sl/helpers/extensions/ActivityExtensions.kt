package it.galvenex.sl.helpers.extensions

import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder

/**
 * Pop the back stack if it's not empty, otherwise it finishes the activity.
 */
fun AppCompatActivity.popBackStackOrFinish() {
    if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
    } else finish()
}

// The names the store locator, try-on, appointments and store screens call it by.
fun AppCompatActivity.backToHome() = popBackStackOrFinish()
fun handleBack(activity: AppCompatActivity) = activity.popBackStackOrFinish()
fun finishActivityStack(activity: AppCompatActivity) = activity.popBackStackOrFinish()

/**
 * Tells how shop items are ordered and tried in store, with the try-in-store tutorial texts; OK
 * closes it.
 */
fun AppCompatActivity.showHowToStoreOrderDialog() {
    YslDialogBuilder(this)
        .withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.TutorialSection_tryInStore_title))
        .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.TutorialSection_tryInStore_description))
        .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)) { dialog, _ -> dialog.dismiss() }
        .show()
}
