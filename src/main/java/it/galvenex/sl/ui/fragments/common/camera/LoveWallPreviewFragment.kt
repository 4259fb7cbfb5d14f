/*
 * Previews pictures before they are added to the love wall, either a single bitmap or a series of
 * image file paths. With a single bitmap, the add button exports the edited image, uploads it
 * through LoveWallViewModel and saves a copy, and the ViewModel's result, exception and error
 * streams decide whether the screen closes or the button is enabled again. With a list of paths,
 * each image is shown in turn; every add tap exports the current edit into selectedBitmaps, and
 * the last tap passes that list to the hosting LoveWallActivity and dismisses. The host activity
 * must be a LoveWallActivity, because onAttach casts the context to it.
 */
package it.galvenex.sl.ui.fragments.common.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import it.galvenex.R
import it.galvenex.databinding.FragmentPicTakenBinding
import it.galvenex.sl.query.LikeImageMutation
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.lovewall.listener.LoveWallListener
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel
import java.io.File

class LoveWallPreviewFragment : BaseFragment() {

    companion object Factory {
        fun fromBitmap(
            bitmap: Bitmap?
        ): LoveWallPreviewFragment {
            return LoveWallPreviewFragment().apply {
                this.bitmap = bitmap
            }
        }


        fun fromImages(
            imagesSelected: List<String>
        ): LoveWallPreviewFragment {
            return LoveWallPreviewFragment().apply {
                this.images = imagesSelected
            }
        }
    }

    private lateinit var binding: FragmentPicTakenBinding
    private lateinit var viewModel: LoveWallViewModel
    private lateinit var listener: LoveWallListener
    /**
     * Set by fromBitmap; if it stays null the fragment runs in multi-image mode, and showImage
     * later overwrites it with each decoded image.
     */
    private var bitmap: Bitmap? = null
    /**
     * File paths from fromImages; multi-image mode expects at least one, because the first path is
     * read at index 0.
     */
    private var images: List<String> = emptyList()
    /**
     * Collects one exported bitmap per image in the order they were stepped through; it is handed
     * to the listener on the last image.
     */
    private val selectedBitmaps: MutableList<Bitmap> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the fragment is attached to any other activity.
        listener = context as LoveWallActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the ViewModel owner, so the ViewModel lives as long as the
        // fragment. The observers are registered here with the fragment as lifecycle owner, before
        // any upload can start.
        viewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicTakenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already inflated when the views are wired.
        setupViews()
    }

    private fun setupViews() {
        // A null bitmap selects multi-image mode and shows the first path together with the
        // position subtext.
        if (bitmap == null) {
            binding.toolbarSubtext.visibility = View.VISIBLE
            showImage(0)
        } else {
            Glide
                .with(binding.root.context)
                .load(bitmap)
                .centerCrop()
                .into(binding.pic)
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.rotateButton.setOnClickListener {
            ViewUtils.disableTemporarily(it)
            // Each tap adds 90 degrees to the displayed rotation, so four taps bring the image
            // back to its starting orientation.
            binding.pic.rotate(90f)
        }

        // Upload path for single-bitmap mode. In multi-image mode, a listener posted by showImage
        // replaces this one.
        binding.addButton.setOnClickListener {
            showLoading()
            // Disabled until an exception or error arrives, so repeated taps cannot start several
            // uploads; the success path closes the screen instead.
            it.isEnabled = false
            val bitmap = binding.pic.run {
                try {
                    this.extensions().crop().quality(100).get()
                } catch (e: Exception) {
                    this.imageBitmap
                }
            }
            // Uploads a file written to the cache from the exported bitmap, then separately saves
            // the bitmap under a fixed name.
            viewModel.uploadImage(BitmapUtils.saveBitmapToCache(bitmap, requireContext()))
            saveBitmap(bitmap)
        }

        binding.appBar.bringToFront()
    }

    private fun observeViewModel() {
        with(viewModel) {
            addImageResult.observe(this@LoveWallPreviewFragment) { imageAdded ->
                onImageAdded(imageAdded)
            }

            // Exceptions and API errors are handled the same way: show the generic love-wall
            // message, hide the busy indicator and re-enable the add button for a retry.
            onException().observe(this@LoveWallPreviewFragment) { e ->
                handleExceptionMessage(
                    e,
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this@LoveWallPreviewFragment,
                        R.string.application_constant_generic_error_adding_picture_to_love_wall
                    )
                )
                showAddButton()
                binding.addButton.isEnabled = true
            }

            onError().observe(this@LoveWallPreviewFragment) { e ->
                handleApiError(
                    e,
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this@LoveWallPreviewFragment,
                        R.string.application_constant_generic_error_adding_picture_to_love_wall
                    ),
                    false
                )
                showAddButton()
                binding.addButton.isEnabled = true
            }
        }
    }

    private fun captureBitmap() {
        // Falls back to the displayed bitmap when exporting the edited image fails
        val bm = binding.pic.run {
            try {
                this.extensions().crop().quality(100).get()
            } catch (e: Exception) {
                this.imageBitmap
            }
        }
        // A null result from both the export and the fallback adds nothing, so the list can end up
        // shorter than images.
        bm?.let {
            selectedBitmaps.add(it)
        }
    }

    /**
     * Shows the image at index and rebinds the add button so that it either advances to index + 1
     * or finishes the sequence.
     */
    private fun showImage(index: Int) {
        Glide.with(this)
            .asBitmap()
            .load(images[index])
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Keeps the decoded bitmap in the field, so setupViews' null check reflects
                    // the image currently shown.
                    this@LoveWallPreviewFragment.bitmap = resource
                    binding.pic.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        Glide.with(binding.root.context)
            .load(File(images[index]))
            .centerCrop()
            .into(binding.pic)

        // Example with 3 paths: indexes 0 and 1 get the "next" title and advance, and index 2 gets
        // the "add" title and finishes.
        if (index == images.size - 1) {
            binding.addButton.text =
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewallpicturepreview_add_title)

            // Posting defers the listener change to the message queue. For the first image this
            // runs after setupViews has set the upload listener, so this listener replaces it.
            binding.addButton.post {
                binding.addButton.setOnClickListener {
                    captureBitmap()
                    listener.showProducts(selectedBitmaps)
                    dismiss()
                }
            }

        } else {
            binding.addButton.text =
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewallpicturepreview_next_title)

            binding.addButton.post {
                binding.addButton.setOnClickListener {
                    captureBitmap()
                    showImage(index + 1)
                }
            }
        }

        binding.toolbarSubtext.visibility = View.VISIBLE

        // Shows the one-based position and the total, for example "1" and "3" for the first of
        // three images.
        binding.toolbarSubtext.post {
            binding.toolbarSubtext.text =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.picture_take_toolbar_subtext,
                    "${index + 1}",
                    "${images.size}"
                )
        }
    }

    private fun onImageAdded(addImageToLoveWall: LikeImageMutation.AddImageToLoveWall?) {
        // Only a non-null mutation result refreshes the wall and closes the screen; a null result
        // leaves the busy state unchanged.
        addImageToLoveWall?.let {
            listener.onRefresh()
            showAddButton()
            dismiss()
        }
    }

    private fun showLoading() {
        binding.busyIndicator.root.visibility = View.VISIBLE
    }

    private fun showAddButton() {
        binding.busyIndicator.root.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun saveBitmap(bitmap: Bitmap?) {
        // Passes a non-null bitmap to the named-argument overload with a fixed file name and a
        // .jpg extension; a null bitmap saves nothing.
        bitmap?.let { saveBitmap(it, fileName = "acme_camera", extension = ".jpg") }
    }
}
