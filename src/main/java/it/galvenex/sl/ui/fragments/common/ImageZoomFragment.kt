/*
 * Displays one image, loaded by URL with Glide, in a dialog and routes touch events through an
 * ImageZoomHelper. newInstance stores the URL and onCreateView inflates the binding.
 * onActivityCreated then attaches the image view and builds the helper, so the host may call
 * handleTouch only after that point.
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import it.galvenex.databinding.FragmentStylistPictureOverlayBinding
import it.galvenex.sl.views.zoomable.ImageZoomHelper

class ImageZoomFragment: DialogFragment() {

    companion object Factory {
        fun newInstance(url: String): ImageZoomFragment {
            val f = ImageZoomFragment()
            f.imageUrl = url

            return f
        }
    }

    private var imageUrl: String? = null

    private lateinit var binding: FragmentStylistPictureOverlayBinding

    private lateinit var imageZoomHelper: ImageZoomHelper

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupImage()
    }

    private fun setupImage() {
        //image zoom attach
        ImageZoomHelper.attacher.attach(binding.image)

        imageZoomHelper = ImageZoomHelper(requireActivity())

        // A null or empty URL skips loading and leaves the image view as inflated.
        if (imageUrl.isNullOrEmpty().not()) {
            Glide.with(requireContext())
                .asBitmap()
                .load(imageUrl)
                .dontAnimate()
                .centerCrop()
                .into(binding.image)
        }

        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentStylistPictureOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns whether the helper consumed the event; imageZoomHelper is lateinit, so calling this
     * before onActivityCreated throws.
     */
    fun handleTouch(ev: MotionEvent): Boolean {

        return imageZoomHelper.onTouch(ev, binding.root)
    }
}
