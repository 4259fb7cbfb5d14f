/*
 * Shows a blurred overlay of product actions and passes each choice back to the host. create fills
 * the product, size list, type and love-wall flag in fields before the fragment is added.
 * onCreateView then blurs the activity content behind the overlay and wires five click targets.
 * The love-wall and create-look actions need a session token and otherwise call listener.onShare.
 * The client and share targets post fragment results with keys 139 and 138, and the close button
 * leaves through popBackStackOrFinish.
 */
package it.galvenex.sl.ui.fragments.product.pdpv2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider

import it.galvenex.R
import it.galvenex.databinding.FragmentProductDetailShareContentBinding
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.model.pdp.ProductDetailPageModel
import it.galvenex.sl.model.pdp.SizeList
import it.galvenex.sl.model.pdp.toStandardProduct
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class ProductInfoFragment : Fragment() {

    companion object Factory {
        fun create(
            sizeList: SizeList,
            inLove: Boolean,
            productType: ProductType,
            product: ProductDetailPageModel
        ): ProductInfoFragment {
            val infoFragment = ProductInfoFragment()
            infoFragment.productType = productType
            infoFragment.product = product
            infoFragment.sizeList = sizeList
            infoFragment.inLove = inLove
            return infoFragment
        }
    }

    private lateinit var binding: FragmentProductDetailShareContentBinding
    private lateinit var listener: ProductListener
    private lateinit var viewModel: LoveWallViewModel
    private lateinit var productType: ProductType
    private lateinit var sizeList: SizeList
    private lateinit var product: ProductDetailPageModel
    private var inLove: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductDetailShareContentBinding.inflate(inflater, container, false)
        // setupBlur needs binding and setupClickListeners reads inLove, so both run after
        // inflation and rely on create having set the fields.
        setupBlur()
        setupClickListeners()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be ProductActivity; for any other activity the cast throws
        // ClassCastException.
        listener = context as ProductActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The LoveWallViewModel is scoped to this fragment, so it lives only as long as this
        // overlay.
        viewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    private fun setupClickListeners() {
        // The view's inLoveWall starts from the value given to create, and onLoveClick later reads
        // it back from the view rather than from inLove.
        binding.addRemoveFromLove.inLoveWall = inLove
        binding.loveWallContent.setOnClickListener { onLoveClick(it) }
        binding.createOutfitContent.setOnClickListener { onLookClick(it) }
        binding.clientContent.setOnClickListener { onNotifyClick(it) }
        binding.shareContent.setOnClickListener { onAlertClick(it) }
        binding.closeButton.setOnClickListener { onInfoClick(it) }
    }

    /**
     * Blurs, with radius 8, what the activity's content view shows behind blurView.
     */
    fun setupBlur() {
        binding.blurView
            .setupWith(requireActivity().getContentView())
            .setBlurRadius(8f)
    }

    private fun onLoveClick(view: View) {
        if (AuthManager.getInstance().hasSessionToken()) {
            // When signed in and already in the love wall, the overlay closes and key 137 is
            // posted with an empty bundle. Otherwise it closes and hands sizeList, the add label
            // and code 136 to the listener.
            if (binding.addRemoveFromLove.inLoveWall) {
                requireActivity().supportFragmentManager.popBackStack()
                setFragmentResult("137", Bundle())
            } else {
                requireActivity().supportFragmentManager.popBackStack()
                listener.onSizeQuantityChanged(
                    sizeList,
                    getString(R.string.pdp_add_to_love_label),
                    136
                )
            }
        } else {
            // Without a session token, love-wall clicks go to listener.onShare instead.
            listener.onShare()
        }
    }

    private fun onLookClick(view: View) {
        if (AuthManager.getInstance().hasSessionToken()) {
            // Converts the single product with toStandardProduct and wraps it in a one-item list
            // before mapping it for showRelatedProducts.
            listener.showRelatedProducts(
                CreateLookProductCustomModel.ProductsElementMapper.from(
                    mutableListOf(product.toStandardProduct())
                )
            )
        } else {
            listener.onShare()
        }
    }

    private fun onNotifyClick(view: View) {
        // setFragmentResult posts to the parent fragment manager, where the listener for key 139
        // receives an empty bundle.
        setFragmentResult("139", Bundle())
    }

    private fun onAlertClick(view: View) {
        // Same as onNotifyClick, but with key 138, so the host tells the two actions apart only by
        // key.
        setFragmentResult("138", Bundle())
    }

    /**
     * Unlike onLoveClick, which pops the activity's back stack directly, this goes through
     * popBackStackOrFinish.
     */
    private fun onInfoClick(view: View) {
        (requireActivity() as AppCompatActivity).popBackStackOrFinish()
    }
}
