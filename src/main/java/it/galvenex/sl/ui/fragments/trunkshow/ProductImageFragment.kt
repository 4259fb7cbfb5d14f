/*
 * Shows one product image. newInstance stores the URL in a field and in the arguments, and
 * onCreate reads it back from there. onCreateView inflates the binding, and each onResume starts a
 * Glide load into the image container. The busy indicator is hidden whether the load succeeds or
 * fails.
 */
package it.galvenex.sl.ui.fragments.trunkshow

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.galvenex.databinding.FragmentProductImageDetailBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment

class ProductImageFragment : BaseFragment() {

    interface ProductImageCallback

    private lateinit var binding: FragmentProductImageDetailBinding
    private lateinit var imageUrl: String
    private var callback: ProductImageCallback? = null

    companion object {
        /**
         * Build only through here: imageUrl is lateinit and read in onResume. It is also kept in the
         * arguments, from which onCreate restores it when the system recreates the fragment.
         */
        fun newInstance(productImage: String, callback: ProductImageCallback): ProductImageFragment {
            val fragment = ProductImageFragment()
            fragment.imageUrl = productImage
            fragment.callback = callback
            fragment.arguments = bundleOf("imageUrl" to productImage)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, and the double-bang throws when the key
        // is missing, so a fragment built without newInstance fails here rather than later in
        // onResume.
        imageUrl = requireArguments().getString("imageUrl")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Passing false keeps the inflater from attaching the view, because the fragment manager
        // adds the returned root itself.
        binding = FragmentProductImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The request is built on every resume, so returning to this fragment starts a new load of the
     * same URL.
     */
    override fun onResume() {
        super.onResume()

        val imageRequest = Glide.with(binding.root.context).load(imageUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Hide the busy indicator on a failure too; returning false lets Glide handle the
                // failure itself.
                binding.appBusy.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide put the drawable into the target itself.
                binding.appBusy.visibility = View.GONE
                return false
            }
        })
        // The into call starts the request and binds it to the ImageView, which replaces any
        // earlier request on that view.
        imageRequest.into(binding.imageContainer)

    }
}
