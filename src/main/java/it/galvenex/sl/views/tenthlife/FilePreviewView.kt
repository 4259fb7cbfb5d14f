/*
 * Shows a horizontally scrolling row of up to five previews, each either an image thumbnail or a
 * file name with an optional close button. Each add goes through tryReserveSlot, which counts
 * previews in filesAdded and refuses a sixth. Closing a preview removes its view, lowers that
 * count and drops the matching entry from files. Only addFile records entries in files, and only
 * when the preview was shown; the two direct add methods add views alone. Images are loaded with
 * Glide into the preview's image view.
 */
package it.galvenex.sl.views.tenthlife

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.FilePreviewBinding
import it.galvenex.databinding.ImagePreviewBinding
import it.galvenex.sl.helpers.extensions.decodeBitmap
import it.galvenex.sl.helpers.extensions.isImageFile
import it.galvenex.sl.utils.SlUtils
import java.io.File

class FilePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Holds every preview view and is the scroll view's single child, since a HorizontalScrollView
     * scrolls one direct child.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    var filesAdded: Int = 0
        private set
    val files: MutableList<File> = mutableListOf()
    /**
     * Invoked after a close tap, with true while at least one preview is still counted.
     */
    var closeButtonCallback: ((Boolean) -> Unit)? = null
    private var showCloseButton: Boolean = true

    init {
        addView(container)
        // Replaces whatever layout params the view had with full width and a fixed height of 125
        // dp converted to pixels.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            SlUtils.dpToPx(125, context),
        )
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FilePreviewView, 0, 0)
            // Reads the first attribute of the FilePreviewView styleable; when it is not set, the
            // close button stays shown.
            showCloseButton = typedArray.getBoolean(0, true)
            typedArray.recycle()
        }
    }

    private fun addBinding(binding: ViewBinding) {
        container.addView(binding.root)
    }

    private fun tryReserveSlot(): Boolean {
        // The slot is taken before the view is inflated, so the count rises even if the image
        // fails to load later.
        if (filesAdded >= MAX_FILES) {
            Log.e(TAG, "addFilePreview: max files reached")
            return false
        }
        filesAdded++
        return true
    }

    fun addImagePreview(
        bitmap: Bitmap? = null,
        imageUrl: String? = null,
        uri: Uri? = null,
        fileName: String = "",
    ): Boolean {
        if (!tryReserveSlot()) return false

        val binding = ImagePreviewBinding.inflate(LayoutInflater.from(context), container, false)
        loadPreviewImage(binding, bitmap, imageUrl, uri)
        setupCloseButton(binding.closeButton, binding.root, fileName)
        addBinding(binding)

        // After a reserved slot filesAdded is at least one, so this returns true; false comes only
        // from the limit check above.
        return filesAdded > 0
    }

    fun addFileNamePreview(fileName: String): Boolean {
        if (!tryReserveSlot()) return false

        val binding = FilePreviewBinding.inflate(LayoutInflater.from(context), container, false)
        binding.fileName.text = fileName
        setupCloseButton(binding.closeButton, binding.root, fileName)
        addBinding(binding)

        return filesAdded > 0
    }

    fun clearFiles() {
        container.removeAllViews()
        files.clear()
        filesAdded = 0
    }

    fun addFile(file: File?) {
        file?.let {
            // Image files are decoded to a bitmap and shown as thumbnails; other files show only
            // their name.
            val shown = if (it.isImageFile()) {
                addImagePreview(bitmap = it.decodeBitmap(), fileName = it.name)
            } else {
                addFileNamePreview(it.name)
            }
            if (shown) files.add(it)
        }
    }

    companion object {
        private const val MAX_FILES = 5
        private val TAG = FilePreviewView::class.simpleName

        /**
         * Private nested helper class to handle Glide's RequestListener
         */
        private class ImageLoadListener(private val binding: ImagePreviewBinding) : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean,
            ): Boolean {
                e?.printStackTrace()
                Log.e(TAG, "Glide failed to load image", e)
                // Returning false lets Glide go on with its own failure handling for the target.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // The bitmap is set here, and because false is returned Glide also hands it to the
                // target view.
                binding.image.setImageBitmap(resource)
                return false
            }
        }
    }

    private fun loadPreviewImage(binding: ImagePreviewBinding, bitmap: Bitmap?, imageUrl: String?, uri: Uri?) {
        // Sources are tried in the order bitmap, imageUrl, uri. With none, the preview still joins
        // the row but has no image.
        val glideRequest = when {
            bitmap != null -> Glide.with(context).asBitmap().load(bitmap)
            imageUrl != null -> Glide.with(context).asBitmap().load(imageUrl)
            uri != null -> Glide.with(context).asBitmap().load(uri)
            else -> {
                Log.e(TAG, "No valid image source provided")
                return
            }
        }

        glideRequest
            .centerCrop()
            .listener(ImageLoadListener(binding))
            .into(binding.image)
    }
    private fun removeFilePreviewView(view: View) {
        container.removeView(view)
        filesAdded--
    }
    private fun setupCloseButton(closeButton: ImageButton, view: View, fileName: String) {
        // When the attribute turns the button off it is only hidden, so its click listener is
        // still attached.
        closeButton.visibility = if (showCloseButton) VISIBLE else GONE
        closeButton.setOnClickListener {
            removeFilePreviewView(view)

            // Matches by name, so only the first file with that name is removed. Nothing is
            // removed if files holds no file with that name.
            val file = files.firstOrNull { it.name == fileName }
            if (file != null) files.remove(file)

            closeButtonCallback?.invoke(filesAdded > 0)
        }
    }
}
