/*
 * Shows a live camera preview and passes each captured picture, decoded to a Bitmap, to a listener
 * chosen by the factory method that built the fragment. Configuration is stored in fields by the
 * factory before the view exists; the view lifecycle then inflates the layout, applies an optional
 * filter, wires the buttons and registers a CameraListener. The popOnClose flag decides both which
 * listener receives the bitmap and how the cancel button closes the screen. The camera is opened
 * in onResume, closed in onPause and destroyed with the view.
 */
package it.galvenex.sl.ui.fragments.common.camera

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.filter.Filters
import it.galvenex.databinding.FragmentCameraViewBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment

class CameraFragment : BaseFragment() {

    /**
     * Receives the bitmap when popOnClose is false, which is the case for fragments built by
     * withListener.
     */
    interface ImageListener {
        fun onImageCaptured(bitmap: Bitmap)
    }

    /**
     * Same signature as ImageListener; receives the bitmap only when popOnClose is true.
     */
    interface ChatImageListener {
        fun onImageCaptured(bitmap: Bitmap)
    }

    private lateinit var binding: FragmentCameraViewBinding
    private lateinit var showGalleryListener: () -> Unit
    /**
     * Assigned only by withListener, and read only when popOnClose is false.
     */
    private lateinit var imageListener: ImageListener
    /**
     * Assigned only by withOptions, and read only when popOnClose is true.
     */
    private lateinit var chatListener: ChatImageListener
    private var galleryEnabled: Boolean = false
    /**
     * Non-null only through withOptions; it also switches the snap button to taking snapshots.
     */
    private var filter: Filters? = null
    private var popOnClose = false

    companion object Factory {
        fun withListener(
            listener: ImageListener
        ): CameraFragment {
            return CameraFragment().apply {
                imageListener = listener
            }
        }

        /**
         * A null popOnClose is treated as false, so the picture then goes to imageListener, which
         * this factory does not set.
         */
        fun withOptions(
            listener: ChatImageListener,
            isGalleryEnabled: Boolean,
            withFilter: Filters?,
            popOnClose: Boolean?
        ): CameraFragment {
            return CameraFragment().apply {
                chatListener = listener
                galleryEnabled = isGalleryEnabled
                filter = withFilter
                this.popOnClose = popOnClose ?: false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraViewBinding.inflate(inflater, container, false)

        // Each filter value yields a fresh filter instance through newInstance for this view, and
        // the experimental flag is turned on before the filter is set.
        filter?.let {
            binding.cameraView.setExperimental(true)
            binding.cameraView.setFilter(it.newInstance())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the camera resources held by the view once the fragment's view is torn down.
        binding.cameraView.destroy()
    }

    override fun onPause() {
        // Closes the camera before the superclass pause so it is released while the fragment is
        // still attached; onResume reopens it.
        binding.cameraView.close()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
    }

    private fun setupCamera() {
        if (galleryEnabled) {
            binding.galleryButton.visibility = View.VISIBLE
            binding.galleryButton.setOnClickListener {
                showGalleryListener.invoke()
            }
        }

        binding.cameraView.apply {
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    // toBitmap decodes asynchronously and may hand back null, in which case no
                    // listener is called.
                    if(popOnClose) {
                        result.toBitmap {
                            it?.let {
                                chatListener.onImageCaptured(it)
                            }
                        }
                    } else {
                        result.toBitmap {
                            it?.let {
                                imageListener.onImageCaptured(it)
                            }
                        }
                    }
                }
            })
        }

        binding.cancelButton.setOnClickListener {
            // When popOnClose is true the fragment is removed by popping the activity's back
            // stack; otherwise it uses the base class dismiss.
            if(popOnClose) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                dismiss()
            }
        }

        binding.snapButton.setOnClickListener {
            // With a filter set, a snapshot is taken instead, so the picture comes from the
            // filtered preview rather than from a full-resolution capture.
            if (filter == null) {
                binding.cameraView.takePicture()
            } else {
                binding.cameraView.takePictureSnapshot()
            }
        }

        binding.switchCameraButton.setOnClickListener {
            binding.cameraView.toggleFacing()
        }
    }


}
