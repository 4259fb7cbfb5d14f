/*
 * Shows one product picture, loading it with Glide while a busy indicator stays on screen. create
 * stores the image string, the image type and the callback in fields, and also puts the first two
 * in the arguments so onCreate can restore them. Each onResume picks the scale type from the image
 * type and starts a fresh load, and the request listener hides the indicator once the picture
 * arrives.
 */
package it.galvenex.sl.ui.fragments.product.pdpv2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.galvenex.databinding.FragmentProductImageDetailBinding
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.ui.fragments.base.BaseFragment

class ProductImageFragment : BaseFragment() {

    companion object Factory {
        fun create(
            productImage: String,
            imageType: PictureElement.ImageType,
            callback: ImageCallback
        ): ProductImageFragment {
            val imageFragment = ProductImageFragment()
            imageFragment.productImage = productImage
            imageFragment.imageType = imageType
            imageFragment.callback = callback
            // The image type enum goes in as a Serializable, which is why onCreate reads it back
            // with getSerializable.
            imageFragment.arguments = bundleOf("productImage" to productImage, "imageType" to imageType)
            return imageFragment
        }
    }

    private lateinit var binding: FragmentProductImageDetailBinding
    private var callback: ImageCallback? = null
    /**
     * Set by create, which also keeps both in the arguments; onCreate reads them back from there
     * when the system recreates the fragment.
     */
    lateinit var productImage: String
    lateinit var imageType: PictureElement.ImageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the instance made by create is used directly, the fields are already set. After the
        // system recreates the fragment they are uninitialized and come from the arguments, where
        // productImage must be non-null or the !! throws.
        if (!::productImage.isInitialized) requireArguments().let {
            productImage = it.getString("productImage")!!
            imageType = it.getSerializable("imageType") as PictureElement.ImageType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // PACKSHOT fits the whole picture inside the view, and EDITORIAL fills the view and crops
        // the overflow. Because the when is an expression it must be exhaustive, so a new enum
        // value would stop compilation here.
        binding.imageContainer.scaleType = when (imageType) {
            PictureElement.ImageType.PACKSHOT -> ImageView.ScaleType.FIT_CENTER
            PictureElement.ImageType.EDITORIAL -> ImageView.ScaleType.CENTER_CROP
        }

        // This runs on every resume, so returning to the fragment reloads the image.
        Glide.with(binding.root.context).load(productImage)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure itself. appBusy is not hidden
                    // on this path, so the indicator stays visible.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false still lets Glide set the drawable on imageContainer; this
                    // callback only hides the busy indicator.
                    binding.appBusy.visibility = View.GONE
                    return false
                }
            })
            .into(binding.imageContainer)
    }

    /**
     * Declares no members; create keeps the given instance in callback.
     */
    interface ImageCallback
}
