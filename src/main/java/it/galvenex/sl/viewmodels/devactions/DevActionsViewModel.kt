/*
 * Reads and writes the screenshotEnabled preference for a developer actions screen.
 */
package it.galvenex.sl.viewmodels.devactions

import android.app.Application
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class DevActionsViewModel(application: Application) : LoveWallViewModel(application) {
    /**
     * This is read once at construction, so isDebugEnabled does not change after setDebugEnabled
     * on the same instance.
     */
    private val devModeEnabled = PrefHelper.lazyInstance.screenshotEnabled

    val isDebugEnabled: Boolean
        get() = devModeEnabled

    fun setDebugEnabled(enabled: Boolean) {
        PrefHelper.lazyInstance.screenshotEnabled = enabled
    }
}
