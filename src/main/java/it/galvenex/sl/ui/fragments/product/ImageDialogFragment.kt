/*
 * Shows one bitmap full screen with pinch zoom and a close button, and hides the host activity's
 * product toolbar while the fragment is resumed. The bitmap is handed in through newInstance
 * before the fragment is attached. setupImageView runs once the activity exists and dismisses the
 * fragment when no bitmap was set. onResume and onPause work as a pair, so the toolbar comes back
 * whenever the fragment leaves the foreground.
 */
package it.galvenex.sl.ui.fragments.product

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.R
import it.galvenex.databinding.ProductDetailsImageBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.views.zoomable.ImageZoomHelper

class ImageDialogFragment : BaseFragment() {

    companion object {
        /**
         * The bitmap is stored in a property rather than in arguments, so an instance built by the
         * system through the default constructor has no image and is dismissed in setupImageView.
         */
        fun newInstance(image: Bitmap): ImageDialogFragment {
            val fragment = ImageDialogFragment()
            fragment.image = image
            return fragment
        }
    }

    /**
     * Bindings with XML views
     */
    private lateinit var binding: ProductDetailsImageBinding

    lateinit var image: Bitmap
    private lateinit var zoomView: ImageZoomHelper

    /* ---------------------------------------------------------------------------------------------
       FRAGMENT LIFECYCLE FUNCTIONS
       ---------------------------------------------------------------------------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = ProductDetailsImageBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.setupImageView()
    }

    override fun onPause() {
        super.onPause()

        // Restores the toolbar hidden in onResume; the ?. calls skip this when the fragment has no
        // activity or the activity has no view with that id.
        this.activity?.findViewById<View>(R.id.product_toolbar)?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        this.activity?.findViewById<View>(R.id.product_toolbar)?.visibility = View.GONE
    }

    /* ---------------------------------------------------------------------------------------------
       PRIVATE FUNCTIONS
       ---------------------------------------------------------------------------------------------*/

    private fun setupImageView() {
        // isInitialized avoids the UninitializedPropertyAccessException that reading image would
        // throw when newInstance was not used.
        if (!this::image.isInitialized) {
            this.dismiss()
            return
        }
        this.binding.image.setImageBitmap(image)
        this.binding.closeButton.setOnClickListener {
            this.dismiss()
        }

        // The helper is created for the host activity before the image view is registered through
        // the static makeZoomable call.
        this.zoomView = ImageZoomHelper(this.requireActivity())
        ImageZoomHelper.makeZoomable(this.binding.image)
    }
}
