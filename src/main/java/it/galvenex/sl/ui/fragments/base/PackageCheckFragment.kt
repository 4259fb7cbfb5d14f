/*
 * Checks whether a package is present and enabled through the activity's PackageManager.
 */
package it.galvenex.sl.ui.fragments.base

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

abstract class PackageCheckFragment : BaseFragment() {

    companion object

    private fun isPackageEnabled(packageName: String, packageManager: PackageManager): Boolean {
        val info: ApplicationInfo?
        var enabled = false

        // A missing package throws NameNotFoundException, which is swallowed, so both missing and
        // disabled packages yield false.
        try {
            info = packageManager.getApplicationInfo(packageName, 0)
            enabled = info.enabled
        } catch (e: PackageManager.NameNotFoundException) { }

        return enabled
    }

    protected fun isWhatsAppInstalled(): Boolean {
        val pcm = requireActivity().packageManager

        return isPackageEnabled("com.whatsapp", pcm)
    }
}
