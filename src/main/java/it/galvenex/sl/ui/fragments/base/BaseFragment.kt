/*
 * Gives every screen fragment one shared set of helpers: mapping server error codes and exceptions
 * to banners, alerts or a forced logout, routing navigation menu items to the host activity,
 * saving, downloading and sharing images, opening dial, mail, SMS and WhatsApp intents, and
 * watching keyboard visibility. Most user-facing output goes through showMessage, which needs the
 * host activity to be a BaseActivity; with any other host, banners and menu routing do nothing.
 * Error handling runs extractErrorCode first, then handleApiError picks a string resource by code.
 * Screen tracking is delegated to a tracker created per instance, and onResume reports the screen
 * name and warns when offline.
 */
package it.galvenex.sl.ui.fragments.base

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.okta.authn.sdk.AuthenticationFailureException

import it.galvenex.R
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.helpers.ysldialog.YslDialogTheme
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.trackings.Tracker
import it.galvenex.sl.utils.trackings.TrackingFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date

/**
 * Subclasses can override the error hooks and onKeypadVisibilityChanged; all other helpers assume
 * the fragment is attached, since most call requireContext or requireActivity and throw otherwise.
 */
open class BaseFragment : Fragment(), Tracker {

    companion object {
        /**
         * Must match the request code checked in onRequestPermissionsResult after
         * requestStoragePermission.
         */
        const val STORAGE_REQUEST_CODE = 102
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val WHATSAPP_MARKET_URL = "market://details?id=com.whatsapp"
    }

    /**
     * Each fragment instance gets its own tracker, and both Tracker methods below simply forward
     * to it.
     */
    private val tracker = TrackingFactory.createScreenTracker()

    // region Error Handling
    open fun handleApiError(apiError: Error?, defaultMessage: String?, showAlert: Boolean = false) {
        // The code is Any? and is compared by equality against String constants, so a missing code
        // or a non-String value falls through to the else branch.
        val code = extractErrorCode(apiError)
        when (code) {
            "UNAUTHENTICATED" -> {
                ActivityOptionsCompat.makeCustomAnimation(requireContext(),
                    android.R.anim.fade_in,
                    android.R.anim.fade_out).toBundle()

                // The action string lets LoginActivity tell a forced logout apart from a normal
                // launch; the activity is started without finishing the current one.
                startActivity(Intent(context, LoginActivity::class.java).apply {
                    action = "action_user_unauthenticated"
                })
            }
            "NEW_USER_ALREADY_EXISTS_ERROR" -> {
                showMessage(getString(R.string.registration_userAlreadyRegistered_error_message))
            }
            "SIGNUP_TRANSACTIONID_ERROR" -> {
                showMessage(getString(R.string.application_generic_error))
            }
            "USER_NOT_FOUND" -> {
                showMessage(getString(R.string.error_user_not_found))
            }
            "CHANGE_PASSWORD_ERROR" -> {
                showMessage(getString(R.string.userSettings_password_alert_passwordChanged_message))
            }
            "OLD_PASSWORD_INVALID" -> {
                showMessage(getString(R.string.userSettings_password_processEnded_oldPasswordWrong_error_message))
            }
            "PASSWORD_ALREADY_CHANGED" -> {
                showMessage(getString(R.string.userSettings_password_alert_passwordAlreadyChanged_message))
            }
            "VERIFICATION_CODE_INVALID" -> {
                showMessage(getString(R.string.phoneNumberMatch_verificationCodeValidation_error_message))
            }
            "SIZE_TYPE_UNKNOWN" -> {
                showMessage(getString(R.string.application_size_type_unknown))
            }
            "INVALID_TOKEN" -> {
                showMessage(getString(R.string.deepLink_verificationTokenValidation_error_message))
            }
            "USER_DEACTIVATED" -> {
                // Unlike the other codes this one signs the user out and restarts the task once
                // the dialog closes.
                showUserDeactivatedDialog()
            }
            "User_not_preferred_store" -> {
                showMessage(getString(R.string.newInStore_noStoreSelected_unableToRetrieveNewArrivals_error_message))
            }
            else -> {

                // With showAlert true the alert is shown whatever the message is; otherwise a null
                // or empty default message shows nothing at all.
                if (showAlert) showAlertDialog(defaultMessage)
                else if (defaultMessage != null && defaultMessage.isNotEmpty()) showMessage(defaultMessage)
            }
        }
    }

    open fun handleGenericError(apiError: Error?) {
        // Passes no showAlert, so unknown codes always end as a banner with the generic error
        // text.
        handleApiError(apiError, getString(R.string.application_generic_error))
    }

    open fun handleException(e: Exception?) {
        handleExceptionMessage(e, null)
    }

    open fun handleExceptionMessage(e: Exception?, defaultMessage: String?) {
        when(e) {
            // A null exception is ignored, so callers can pass an optional error straight through.
            null -> {}
            is ApolloNetworkException -> showMessage(getString(R.string.notificationbanner_nointernet_title))
            is AuthenticationFailureException -> showMessage(getString(R.string.login_error_wrongCredentials))
            else -> {
                if (defaultMessage != null && defaultMessage.isNotEmpty()) showMessage(defaultMessage)
            }
        }
    }

    fun dismiss() {
        if (isAdded && activity != null) {
            // Going through the back dispatcher runs any registered back callbacks, just as a real
            // back press would, instead of popping the fragment directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Logout is tied to the dismiss callback rather than to the button, so it also runs if the
     * dialog is closed some other way.
     */
    private fun showUserDeactivatedDialog() {
        val title = getString(R.string.login_userdeactivated_title)
        val description = getString(R.string.login_userdeactivated_message)
        val okButton = getString(R.string.login_userdeactivated_button)

        val dialogBuilder = YslDialogBuilder(requireContext(), YslDialogTheme.LIGHT)
        dialogBuilder.withHeading(title)
        dialogBuilder.withMessage(description)
        dialogBuilder.withPositiveButton(okButton) { dialog, _ -> dialog.dismiss() }
        dialogBuilder.setOnDismissCallback {
            AuthManager.instanceLazy.signOut()
            Intent(requireContext(), HomeActivity::class.java).also {
                // CLEAR_TASK together with NEW_TASK drops every activity in the task, so
                // HomeActivity becomes the only one and back cannot return to the signed-out
                // screen.
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
                requireActivity().finish()
            }
        }
        dialogBuilder.show()
    }

    /**
     * Silently does nothing when the fragment is detached or hosted by an activity that is not a
     * BaseActivity.
     */
    fun showMessage(message: String) {
        when (val baseActivity = activity) {
            is BaseActivity -> baseActivity.showNotificationBanner(message)
        }
    }

    /**
     * Not cancelable, so only the Ok button closes it.
     */
    private fun showAlertDialog(message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
            }

        val alert = builder.create()
        // Dialog buttons only exist once the dialog is shown, so the colour is applied in the show
        // listener rather than right after create.
        alert.setOnShowListener { setAlertButtonColor(alert, it) }
        alert.show()
    }

    private fun setAlertButtonColor(alert: AlertDialog, dialogInterface: DialogInterface) {
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.sydalio_blue))
    }
    // endregion

    // region Error Helpers
    // Looks for the code first inside the "extensions" entries, then at the top level of both maps
    fun extractErrorCode(apiError: Error?): Any? {
        // Once extensions has an "extensions" key, only that branch is tried, so a "code" at the top
        // level of extensions or nonStandardFields is never read even when the extensions branch returns null. Example:
        // extensions = {"extensions": {"code": "USER_NOT_FOUND"}} gives "USER_NOT_FOUND".
        return if (apiError?.extensions != null && apiError.extensions!!.isNotEmpty() &&
            apiError.extensions!!.keys.any { it == "extensions" }
        ) {
            // Keeps every key beginning with "extensions" and works on the list of key/value
            // pairs.
            val extensions = apiError.extensions
                ?.filter { it.key.startsWith("extensions") }
                ?.toList()
            if (!extensions.isNullOrEmpty()) {
                // Matches by the textual form of the value, so the first nested map whose printed
                // form contains "code" anywhere is chosen; the cast requires that value to be a
                // LinkedHashMap.
                val codeMap = extensions
                    .firstOrNull { it.second.toString().contains("code") }
                    ?.second as LinkedHashMap<*, *>?
                if (!codeMap.isNullOrEmpty()) codeMap["code"] else null
            } else null
        }
        else if (apiError?.extensions != null && apiError.extensions!!.isNotEmpty() &&
            apiError.extensions!!.any { it.key == "code" }
        ) {
            // Second choice: a "code" key directly inside extensions, e.g. {"code":
            // "INVALID_TOKEN"} gives "INVALID_TOKEN".
            apiError.extensions!!["code"]
        } else if (apiError?.nonStandardFields != null && apiError.nonStandardFields!!.isNotEmpty() &&
            apiError.nonStandardFields!!.any { it.key == "code" }
        ) {
            apiError.nonStandardFields!!["code"]
        }
        else null
    }
    // endregion

    // region Deep Link Handling


    private fun handleDeepLink(navigationMenuItem: NavigationMenuItem, baseActivity: WebViewListener) {
        // Maps each deep link type onto one WebViewListener callback; types not listed are
        // ignored.
        when (navigationMenuItem.link) {
            DeepLinkType.PHOTO_FILTERS -> baseActivity.onScrollTop()
            DeepLinkType.MY_OUTFITS -> baseActivity.onRetry()
            DeepLinkType.APPOINTMENTS -> baseActivity.onDismissed()
            DeepLinkType.LOVEWALL -> baseActivity.onLoaded()
            DeepLinkType.NEW_IN_STORE -> baseActivity.onHidden()
            DeepLinkType.PLAYLIST -> baseActivity.onTitleChanged(navigationMenuItem.value)
            DeepLinkType.PODCAST -> baseActivity.onShareLink(navigationMenuItem.value)
            // Only a non-empty value is passed on, which is what makes the non-null assertion
            // below hold.
            DeepLinkType.STORE_PAGE -> if (!TextUtils.isEmpty(navigationMenuItem.value)) {
                baseActivity.onLinkClicked(navigationMenuItem.value!!)
            }
            else -> {}
        }
    }
    // endregion

    // region Keypad Observation
    fun observeKeypad(root: View) {
        // Both values live in the listener's closure, so each call to observeKeypad keeps its own
        // state and adds another listener.
        var lastKeypadHeight = 0
        var lastKeypadVisibility: Boolean? = null
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            // Height hidden below the visible frame. Example: root view 2000 px tall, visible
            // frame bottom at 1200 gives 800.
            val keypadHeight = screenHeight - r.bottom

            // More than 15% of the screen counts as a keyboard: with 2000 px the cut-off is 300,
            // so 800 is visible and a 100 px system bar is not.
            val isVisible = keypadHeight > screenHeight.times(0.15)
            // Fires only when the height and the visibility both change. On the first layout
            // visibility is null so any non-zero height fires; a first height of 0 matches the
            // initial 0 and fires nothing, only recording false.
            if (lastKeypadHeight != keypadHeight && isVisible != lastKeypadVisibility) {
                onKeypadVisibilityChanged(isVisible)
            }
            lastKeypadVisibility = isVisible
            lastKeypadHeight = keypadHeight
        }
    }

    /**
     * Empty by default; subclasses override it after calling observeKeypad on their root view.
     */
    open fun onKeypadVisibilityChanged(visible: Boolean) {}
    // endregion

    // region Navigation Menu Handling
    fun handleNavigationMenuItem(navigationMenuItem: NavigationMenuItem) {
        // Nothing happens unless the host is a BaseActivity; components not listed below are
        // ignored.
        when (val baseActivity = requireActivity()) {
            is BaseActivity -> {
                when (navigationMenuItem.component) {
                    "lookbook" -> baseActivity.onUrlOpened(navigationMenuItem.itemId)
                    "deep_link" -> navigationMenuItem.link?.let { handleDeepLink(navigationMenuItem, baseActivity) }
                    "livestreaming" -> baseActivity.openLiveStreaming(navigationMenuItem.itemId)
                    "web_link" -> baseActivity.showWebView(navigationMenuItem.value
                        ?: "https://www.maison.example", navigationMenuItem.slug)
                    "podcast" -> baseActivity.onShareLink(navigationMenuItem.itemId)
                    "sustainability_menu" -> baseActivity.openSustainability(navigationMenuItem.itemId)
                    "self" -> baseActivity.openSelfArtistCollaboration()
                    "video",
                    "runway_video"-> baseActivity.openRunWayVideo(navigationMenuItem.itemId)
                    "rive_droite" -> baseActivity.openRiveDroite(navigationMenuItem.itemId)
                    "single ad campaign" -> baseActivity.openSingleCampaign(navigationMenuItem.itemId)
                    "ad campaign" -> baseActivity.openCampaign(navigationMenuItem.itemId)
                    "wallpaper" -> baseActivity.openWallpaper(navigationMenuItem.itemId)
                    "stickers" -> baseActivity.openSticker(navigationMenuItem.itemId)
                    "photo_filters" -> baseActivity.onScrollTop()
                    "playlist" -> baseActivity.onTitleChanged(navigationMenuItem.itemId)
                }
            }
        }
    }

    /**
     * Builds a menu item from just an id and component, with the other constructor arguments
     * fixed, so components that read the value or link receive nothing from here.
     */
    fun openMenuItem(itemId: String, component: String) {
        handleNavigationMenuItem(
            NavigationMenuItem(
                itemId,
                component,
                null,
                true,
                null,
                null
            )
        )
    }
    // endregion

    // region Storage Operations
    fun saveBitmap(bitmap: Bitmap, fileName: String, extension: String): Uri? {
        // Appends twelve digits: two each for year, month, day, hour on the 12-hour clock, minute
        // and second, keeping names unique across saves made in different seconds.
        val imageName = fileName + DateFormat.format("yyMMddhhmmss", Date())
        // On Android 10 and above the extension argument is not used and the file is always saved
        // as .jpg.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, imageName)
        } else {
            saveBitmapLegacy(bitmap, imageName, extension)
        }
    }

    /**
     * Inserts a row into MediaStore first, then writes the JPEG into the uri it returns; a null
     * uri or stream leaves nothing written.
     */
    private fun saveBitmapToMediaStore(bitmap: Bitmap, baseName: String): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val contentResolver = requireContext().contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$baseName.jpg")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    // Images go in a sub-folder of the shared Pictures directory, created by
                    // MediaStore if needed.
                    val mPicturePath = Environment.DIRECTORY_PICTURES + File.separator + "MAISON GALLERY"
                    put(MediaStore.MediaColumns.RELATIVE_PATH, mPicturePath)
                }

                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                var stream: OutputStream? = null
                if (uri != null) {
                    stream = contentResolver.openOutputStream(uri)
                    if (stream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                }
                // The uri is returned even when no stream could be opened, as long as insert
                // succeeded.
                stream?.flush()
                stream?.let { it.close() }

                return uri
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        } else {
            return null
        }
    }

    /**
     * The extension is appended directly, so callers must include the dot, e.g. ".jpg".
     */
    private fun saveBitmapLegacy(bitmap: Bitmap, baseName: String, ext: String): Uri? {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val pictureDirectoryPath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                pictureDirectoryPath?.mkdir()
                // Uses the app-specific Pictures directory, which needs no storage permission.
                val file = File(pictureDirectoryPath, baseName + ext)
                var stream: OutputStream? = null
                try {
                    stream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.toString()),
                        arrayOf("image/jpg"),
                        null
                    )
                    return Uri.fromFile(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        stream!!.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun downloadImage(imgUrl: String, fileName: String): Boolean {
        try {
            val uri: Uri = Uri.parse(imgUrl)
            val formattedName = fileName + DateFormat.format("yyMMddhhmmss", Date())
            // DownloadManager runs the transfer in the background; this method only queues it.
            val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)
            // Taken from the url path, e.g. "/img/look.png" gives "png" and MIME type image/png.
            val mimeTypeExt = MimeTypeMap.getFileExtensionFromUrl(uri.path)
            val fullFileName = "$formattedName.$mimeTypeExt"
            var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeTypeExt)
            // Unknown extensions are still saved, labelled as JPEG.
            if (mimeType.isNullOrEmpty()) {
                mimeType = "image/jpeg"
            }

            val mPicturePath = "MAISON GALLERY" + File.separator
            request.setTitle(formattedName)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, mPicturePath + fullFileName)

            // True means the request was queued, not that the download finished or succeeded.
            downloadManager.enqueue(request)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun shareBitmap(bitmap: Bitmap) {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val uri = BitmapUtils.saveBitmapToGallery(
            requireContext(),
            bitmap
        )
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"

        // The chooser forces the app picker each time, even when a default share target exists.
        startActivity(Intent.createChooser(intent, "Share image using"))
    }
    // endregion

    // region Permission Handling
    fun hasStoragePermission(): Boolean = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The answer comes back through the fragment's onRequestPermissionsResult with
     * STORAGE_REQUEST_CODE.
     */
    fun requestStoragePermission() = requestPermissions(
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        STORAGE_REQUEST_CODE
    )
    // endregion

    // region Connectivity
    protected fun hasInternetConnection(): Boolean =
        SlUtils.isNetworkAvailable(requireContext())

    fun isExternalStorageMounted(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }
    // endregion

    // region Communication Helpers
    fun isChatAvailable(): Boolean =
        UserManager.instanceLazy.userElement?.availableSections?.chat == true

    /**
     * ACTION_DIAL only fills in the number in the dialer, so no call permission is needed; the
     * resolve check avoids a crash when no dialer exists.
     */
    fun dialPhone(phoneNumber: String) {
        val phoneIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        if (phoneIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(phoneIntent)
        }
    }

    fun sendEmail(email: String, subject: String?) {
        // Invalid addresses are ignored silently; SENDTO with a mailto uri limits the chooser to
        // email apps.
        if (SlUtils.isValidEmail(email)) {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                putExtra(Intent.EXTRA_EMAIL, email)
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (emailIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(emailIntent)
            }
        }
    }

    fun sendSms(phoneNumber: String) {
        val smsIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("sms:$phoneNumber")
        }
        if (smsIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(smsIntent)
        }
    }

    /**
     * Opens a chat with the number inside WhatsApp when it is installed, otherwise the store page,
     * if any app can open market links.
     */
    fun shareViaWhatsApp(phoneNumber: String) {
        if (isPackageInstalled(WHATSAPP_PACKAGE)) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).apply {
                putExtra(Intent.EXTRA_TEXT, "")
                setPackage(WHATSAPP_PACKAGE)
            }
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(WHATSAPP_MARKET_URL))
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, which is turned into
     * false.
     */
    private fun isPackageInstalled(packageName: String): Boolean =
        requireActivity().packageManager.run {
            try {
                getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    // endregion

    // region UI Helpers
    fun showUnavailableItemDialog() {
        // Only a close button, which cancels the dialog; nothing else happens on close.
        val dialogBuilder = YslDialogBuilder(requireActivity(), YslDialogTheme.LIGHT)
        val heading = getString(R.string.unavailable_item_alert_title)
        dialogBuilder.withHeading(heading)
        val description = getString(R.string.unavailable_item_alert_description)
        dialogBuilder.withMessage(description)
        val closeButton = getString(R.string.unavailable_item_alert_close_button)
        dialogBuilder.withPositiveButton(closeButton) { dialog, which -> cancelUnavailableDialog(dialog, which) }
        dialogBuilder.show()
    }

    private fun cancelUnavailableDialog(
        dialog: DialogInterface,
        id: Int
    ) {
        dialog.cancel()
    }
    // endregion

    // region Tracking
    override fun getTrackingName(): String {
        return tracker.getTrackingName()
    }

    override fun trackEvent(screenName: String) {
        tracker.trackEvent(screenName)
    }

    /**
     * Runs on every resume, so the offline banner can reappear each time the screen returns.
     */
    override fun onResume() {
        super.onResume()

        if (!hasInternetConnection()) {
            showMessage(getString(R.string.notificationbanner_nointernet_title))
        }

        // An empty name is skipped rather than sent, so fragments without a screen name are not
        // tracked.
        val name = getTrackingName()
        if (name.isNotEmpty()) {
            AnalyticsManager.instanceLazy.setCurrentScreen(requireActivity(), name)
        } else {
            Log.d("Tracking", "actual fragment there is not a Screen Name")
        }
    }
    // endregion
}
