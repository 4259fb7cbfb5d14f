/*
 * Shows a single image, loaded from a URL given in its arguments, with a close button. newInstance
 * stores the URL under "url" and onCreate reads it back into imageUrl. onActivityCreated then
 * starts a Glide bitmap load into the view inflated in onCreateView, so the load starts only after
 * both the URL and the binding exist. While the fragment is resumed, the host activity's product
 * toolbar is hidden, and it is shown again on pause.
 */
package it.galvenex.sl.ui.fragments.lovewall

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.FragmentLoveWallDetailsImageBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils

class ImagePreviewFragment: BaseFragment() {

    private lateinit var binding: FragmentLoveWallDetailsImageBinding
    /**
     * Set in onCreate only when arguments exist. If the bundle has no "url" entry, the logo URL
     * from SlUtils is used instead.
     */
    lateinit var imageUrl: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoveWallDetailsImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            imageUrl = arguments?.getString("url") ?: SlUtils.getLogoUrl()
        }
    }

    private fun loadImage() {
        Glide.with(requireContext())
            .asBitmap()
            .load(this.imageUrl)
            .listener(
                object: RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // Returning false lets Glide continue its own failure handling on the
                        // target after the stack trace is printed.
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?,
                                                 model: Any?,
                                                 target: Target<Bitmap>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        binding.image.setImageBitmap(resource)
                        // Returning true tells Glide the resource was handled here, so the bitmap
                        // reaches the view through the line above rather than through the into()
                        // target.
                        return true
                    }
                }
            )
            .into(binding.image)
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

     private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By now onCreateView has set binding and onCreate has set imageUrl, which loadImage
        // needs.
        loadImage()
    }

    override fun onResume() {
        super.onResume()
        // Nascondiamo la toolbar del prodotto
        activity?.findViewById<View>(R.id.product_toolbar)?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Mostriamo la toolbar del prodotto
        activity?.findViewById<View>(R.id.product_toolbar)?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The "url" key written here must match the key onCreate reads.
         */
        fun newInstance(url: String): ImagePreviewFragment {
            val previewFragment = ImagePreviewFragment()
            val arguments = Bundle()
            arguments.putString("url", url)
            previewFragment.arguments = arguments
            return previewFragment
        }
    }
}
