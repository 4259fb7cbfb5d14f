/*
 * Checks the camera-related runtime permissions a screen needs and reports one ALLOW or DENY to
 * the PermissionListener given at construction. checkAndRequestPermissions picks the permission
 * list by API level. It then either answers at once or launches the request through the caller's
 * ActivityResultLauncher. The outcome comes back through onRequestPermissionsResult (integer grant
 * codes) or showPermissionDeniedDialog (booleans). When something is refused, the dialog lets the
 * user accept the denial or open the app's system settings page.
 */
package it.galvenex.sl.managers.camera

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder

class CameraPermissionHelper(
    private val activity: Activity,
    private val listener: PermissionListener
) {

    enum class PermissionResult {
        ALLOW,
        DENY
    }

    fun interface PermissionListener {
        fun onPermissionResult(result: PermissionResult)
    }

    companion object {
        /**
         * Used from Android 13 (API 33, TIRAMISU) up, where READ_MEDIA_IMAGES takes the place of
         * the storage permission.
         */
        private val REQUIRED_PERMISSIONS_33 = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES
        )

        /**
         * Used below API 33.
         */
        private val REQUIRED_PERMISSIONS_LEGACY = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun launchPermissionRequest(
        permissions: List<String>,
        launcher: ActivityResultLauncher<Array<String>>
    ) {
        // Asks for every entry in the list, including any already granted. The answer arrives in
        // the launcher's registered callback, not here.
        launcher.launch(permissions.toTypedArray())
    }

    private fun areAllPermissionsGranted(permissions: List<String>): Boolean {
        // Returns true for an empty list. Both shown lists hold three entries, so all three must
        // be granted.
        return permissions.all { isPermissionGranted(it) }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun checkAndRequestPermissions(launcher: ActivityResultLauncher<Array<String>>) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            REQUIRED_PERMISSIONS_33
        } else {
            REQUIRED_PERMISSIONS_LEGACY
        }

        // When everything is already granted, the listener is called synchronously and no system
        // prompt appears.
        if (areAllPermissionsGranted(permissions)) {
            listener.onPermissionResult(PermissionResult.ALLOW)
        } else {
            launchPermissionRequest(permissions, launcher)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // 1201 is the request code of the camera permission request
        if (requestCode == 1201) {
            // An empty array (an interrupted request) or any single refusal, such as [GRANTED,
            // DENIED, GRANTED], gives DENY. Results for other request codes are ignored entirely.
            if (grantResults.isEmpty() || grantResults.any { it != android.content.pm.PackageManager.PERMISSION_GRANTED }) {
                listener.onPermissionResult(PermissionResult.DENY)
            } else {
                listener.onPermissionResult(PermissionResult.ALLOW)
            }
        }
    }

    fun showPermissionDeniedDialog(grantResults: List<Boolean>) {
        // Only a non-empty list whose entries are all true reports ALLOW and skips the dialog. For
        // example, [true, true] gives ALLOW, while [true, false] and an empty list both show the
        // dialog.
        if (grantResults.isNotEmpty() && (grantResults.isEmpty() || grantResults.all { it })) {
            listener.onPermissionResult(PermissionResult.ALLOW)
            return
        }

        YslDialogBuilder(activity)
            .withHeading(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.camerarollpicker_permissionnotgranted_title))
            .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.camerarollpicker_permissionnotgranted_message))
            .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.common_button_label_ok)) { dialog, which ->
                onDenyDialogClick(dialog, which)
            }
            .withNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.common_button_label_device_settings_redirection)) { dialog, which ->
                onSettingsDialogClick(dialog, which)
            }
            .show()
    }

    private fun onDenyDialogClick(di: DialogInterface, which: Int) {
        // Pressing OK is the dialog's only path that reports DENY to the listener.
        listener.onPermissionResult(PermissionResult.DENY)
        di.cancel()
    }

    private fun onSettingsDialogClick(di: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        // Opens this app's details page in system settings. Unlike the OK button, this path
        // reports nothing to the listener.
        activity.startActivity(intent)
        di.cancel()
    }
}
