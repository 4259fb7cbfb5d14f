/*
 * Base fragment that likes and unlikes products through a LoveWallViewModel. Subclasses must
 * assign viewModel before super.onCreate runs, since onCreate observes it at once. A like arrives
 * either through onSkuConfirmed or as a fragment result from the size selector, and both end in
 * likeProduct with a stylecolor and sku. Outcomes reach the overridable onProductLiked and
 * onProductRemovedFromLoves.
 */
package it.galvenex.sl.ui.fragments.base

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.ui.fragments.common.size.SizeSelectorFragment
import it.galvenex.sl.ui.fragments.common.size.SizeSelectorFragment.SizeSelectionListener
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

abstract class ProductLikeFragment : BaseFragment(), SizeSelectionListener {
    protected lateinit var viewModel: LoveWallViewModel

    private fun likeSelectedProduct(result: Bundle) {
        val rawProduct = result.getString("select_size_product")
        val product = Gson().fromJson(rawProduct, Product::class.java)
        val sku = result.getString("select_size_sku")

        // Skips the like when the sku is missing or empty or the product has no stylecolor.
        if (!sku.isNullOrEmpty() && product.stylecolor.isNotEmpty()) {
            viewModel.likeProduct(product.stylecolor, sku)
        }
    }

    override fun onSkuConfirmed(stylecolor: String, sku: String) {
        viewModel.likeProduct(stylecolor, sku)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onLikedProduct().observe(this) { onProductLiked(it) }
        viewModel.onUnlikedProduct().observe(this) { onProductRemovedFromLoves(it) }

        // Result of the size selector: liked product and chosen sku
        setFragmentResultListener("115") { _, result ->
            likeSelectedProduct(result)
        }
    }

    protected open fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {

    }

    protected open fun onProductRemovedFromLoves(response: Boolean?) {
        // Any non-null response, true or false, shows the removed message; the host must be a
        // BaseActivity.
        if (response != null) {
            val activity = requireActivity() as BaseActivity
            val message = getString(R.string.pdp_product_removed_from_loves)

            activity.showPushNotification(message, "none", null, null)
        }
    }

    protected open fun removeFromLoves(stylecolor: String) {
        viewModel.dislikeProduct(stylecolor)
    }

    protected open fun openSizeSelector(product: Product, listener: BottomNavigationListener? = null) {
        // Adds the selector over the container without replacing it, and the back stack entry lets
        // back dismiss it.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                SizeSelectorFragment.create(product, listener)
            )
            .addToBackStack(null)
            .commit()
    }
}
