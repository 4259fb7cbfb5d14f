/*
 * Shows the device's images as a three-column selectable grid and returns the paths the user picks
 * to a listener. When the view is set up, it checks the read permission. If the permission is
 * granted, it queries MediaStore and fills the shared `images` list and the adapter. If it is
 * denied, a dialog offers the app settings instead. Adapter taps come back through
 * `CameraRollItemListener` to `updateSelection`, which flips the entry in `images` and updates the
 * limit banner, the adapter's selectability and the done button. Instances are built through the
 * companion factories, which fill the lateinit fields that `setupViews` and `onDoneClick` read.
 */
package it.galvenex.sl.ui.fragments.common.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentCameraRollBinding
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.adapters.common.camera.CameraRollAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.base.ChatShareState

class CameraImageSelector : BaseFragment() {
    private lateinit var binding: FragmentCameraRollBinding

    /**
     * A value of 1 switches `updateSelection` into single-select mode, where picking an image
     * clears the previous pick.
     */
    private var maxSelection = 1
    private lateinit var listener: ImageListener
    private lateinit var chatListener: CameraPhotoListener
    private var isChatMode = false
    /**
     * Holds the selection state; the adapter receives this list in `setImages`. Because it
     * outlives the view, a recreated view only refreshes the adapter instead of querying again.
     */
    private val images = mutableListOf<ImageSelector>()
    private val adapter by lazy {
        CameraRollAdapter(
            mutableListOf(),
            selectable = true,
            CameraRollItemListener(this)
        )
    }
    private lateinit var completedButtonText: String

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraRollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.completedButton.setOnClickListener { onDoneClick(it) }
        // Keeps the bar drawn above the grid.
        binding.cameraRollBar.bringToFront()
        binding.completedButton.text = completedButtonText
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // An empty list means the first load; otherwise the view was recreated and the kept
        // selection is redrawn.
        if (images.isEmpty()) {
            requestImagesPermission()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The API 33 constant is referenced on every API level, so the inlined-API lint check is
     * suppressed.
     */
    @SuppressLint("InlinedApi")
    private fun requestImagesPermission() {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED

        if (granted) {
            loadImages()
        } else {
            // From API 33, image access is requested as READ_MEDIA_IMAGES; older versions ask for
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) loadImages()
        else {
            // Explain that the permission is missing and offer to open the app settings.
            val context = binding.root.context
            YslDialogBuilder(context)
                .withHeading(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.camerarollpicker_permissionnotgranted_title))
                .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.camerarollpicker_permissionnotgranted_message))
                .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.common_button_label_ok)) { dialog, _ ->
                    onPermissionDialogCancel(dialog)
                }
                .withNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.common_button_label_device_settings_redirection)) { dialog, _ ->
                    openAppSettings(context, dialog)
                }
                .show()
        }
    }

    /**
     * The OK button ends the flow with no images: the picker is dismissed along with the dialog.
     */
    private fun onPermissionDialogCancel(dialog: DialogInterface) {
        dismiss()
        dialog.cancel()
    }

    private fun openAppSettings(context: Context, dialog: DialogInterface) {
        // The `package:` URI opens the settings page of this app. The picker is then dismissed, so
        // returning from settings does not reload the grid.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
        dialog.cancel()
        dismiss()

    }

    /**
     * Reads only the file path column, ordered by DATE_ADDED descending, so the newest image comes
     * first. The cursor is closed after the whole result is copied.
     */
    private fun queryImages(activity: Activity): ArrayList<String> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val images = ArrayList<String>()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
        val cursor = activity.contentResolver.query(
            uri,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )!!
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (cursor.moveToNext()) {
            images.add(cursor.getString(columnIndex))
        }
        cursor.close()

        return images
    }

    fun loadImages() {
        val activity = activity as BaseActivity
        val paths = queryImages(activity)
        // Empty paths are skipped, and every entry starts unselected. Entries are appended to
        // `images`, not replacing it.
        paths.forEach { if (it.isNotEmpty()) images.add(ImageSelector(it, false)) }
        adapter.setImages(images)
        adapter.notifyDataSetChanged()
    }

    /**
     * In chat mode the picker sits on the activity back stack, so it is popped; otherwise it is
     * dismissed.
     */
    private fun onCloseClick(view: View) {
        if (isChatMode) {
            requireActivity().supportFragmentManager.popBackStack()
        } else dismiss()
    }

    /**
     * With nothing selected, the tap does nothing. Paths are delivered in `images` order (newest
     * first), not in the order they were tapped.
     */
    private fun onDoneClick(view: View) {
        val selectedImages = images.filter { it.selectorValue }
        if (selectedImages.isNotEmpty()) {
            // Hand the paths of the selected images to the listener of the current mode
            val imagesPath = selectedImages.map {
                it.image
            }
            // Only the listener matching the mode is called; the factory used determines which one
            // was set.
            if (isChatMode) chatListener.onChatImagesSelected(imagesPath) else listener.onImagesSelected(imagesPath)
        }

    }

    /**
     * Single-select example: with maxSelection 1, selecting image B while A is selected clears A,
     * shows the limit banner and makes the adapter non-selectable. Multi-select in chat mode
     * subtracts images already counted in ChatShareState: with max 5, count 2 and 3 selected, 5 -
     * 2 <= 3, so the limit is reached.
     */
    private fun updateSelection(image: String) {
        val selected = toggleImage(image)
        // If only one image can be selected, unselect the previous one
        if (maxSelection == 1) {
            binding.completedButton.isEnabled = selected
            if (selected) {
                // The toggle already marked `image`, so this finds any other selected entry and
                // clears it.
                val previous = images.firstOrNull { it.selectorValue && it.image != image }
                previous?.selectorValue = false
                binding.selectionLimit.visibility = View.VISIBLE
                adapter.setSelectable(false)
            } else {
                binding.selectionLimit.visibility = View.GONE
                adapter.setSelectable(true)
            }
        } else {
            val mSelection = images.filter { it.selectorValue }
            val isOverSelectionLimit = if (isChatMode) {
                maxSelection - ChatShareState.count <= mSelection.size
            } else {
                (mSelection.isNotEmpty() && maxSelection <= mSelection.size)
            }
            binding.selectionLimit.visibility =
                if (isOverSelectionLimit) View.VISIBLE else View.GONE
            adapter.setSelectable(!isOverSelectionLimit)
            binding.completedButton.isEnabled = mSelection.isNotEmpty()
        }
        // A full refresh is needed because one tap can change several items and the adapter's
        // selectability.
        adapter.notifyDataSetChanged()
    }

    /**
     * Flips the entry in place and returns its new state. `first` throws NoSuchElementException if
     * the path is not in `images`.
     */
    private fun toggleImage(image: String): Boolean {
        images.first { it.image == image }.apply {
            selectorValue = !selectorValue
            return selectorValue
        }
    }

    companion object {
        /**
         * Fields are assigned directly on the new fragment. `completedButtonText` must be set here
         * because `setupViews` reads it.
         */
        fun newInstance(
            maxSelection: Int = 1,
            listener: ImageListener,
            completedButtonText: String,
            isChatMode: Boolean? = false
        ): CameraImageSelector {
            val cameraRollFragment = CameraImageSelector()
            cameraRollFragment.maxSelection = maxSelection
            cameraRollFragment.listener = listener
            // A null mode is treated as not chat.
            cameraRollFragment.isChatMode = isChatMode ?: false
            cameraRollFragment.completedButtonText = completedButtonText
            return cameraRollFragment
        }

        /**
         * Fills `chatListener` instead of `listener`; `onDoneClick` calls `chatListener` only when
         * `isChatMode` ends up true.
         */
        fun newChatInstance(
            maxSelection: Int,
            chatListener: CameraPhotoListener,
            completedButtonText: String,
            isChatMode: Boolean?
        ): CameraImageSelector {
            val cameraRollFragment = CameraImageSelector()
            cameraRollFragment.maxSelection = maxSelection
            cameraRollFragment.chatListener = chatListener
            cameraRollFragment.isChatMode = isChatMode ?: false
            cameraRollFragment.completedButtonText = completedButtonText
            return cameraRollFragment
        }
    }

    interface ImageListener {
        fun onImagesSelected(images: List<String>)
    }

    interface CameraPhotoListener {
        fun onChatImagesSelected(images: List<String>)
    }

    /**
     * Pairs an image path with its selection flag. `selectorValue` is mutable so toggling changes
     * the entry shared with the adapter.
     */
    data class ImageSelector(
        val image: String,
        var selectorValue: Boolean,
    )

    /**
     * Forwards each adapter tap to the fragment's selection logic.
     */
    class CameraRollItemListener(private val fragment: CameraImageSelector) :
        CameraRollAdapter.OnImageSelectedListener {
        override fun onImageSelected(image: String) {
            fragment.updateSelection(image)
        }
    }
}
