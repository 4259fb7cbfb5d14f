/*
 * Lists product suggestions in a two-column grid and lets the user open reviews for, love or
 * unlove each one. onCreate binds the fragment to a ProductViewModel and registers its observers
 * before the base class is created. onActivityCreated then sets up the grid, shows the busy
 * overlay and asks the view model to load the preferred sale associate. A store code arriving on
 * the exceptions stream fills the adapter's store codes and triggers refreshStyleColors for
 * styleColor, and showProducts renders the suggestions that arrive on the size-type stream. Likes
 * go through the base class's size selector, and onProductLiked redraws the remembered row and
 * shows a message that opens the love wall.
 */
package it.galvenex.sl.ui.fragments.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentPdpOtherStyleBinding
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.ProductsSuggestionsQuery.Suggestion
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.product.otherstyle.SuggestionsAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.viewmodels.product.ProductViewModel

class OtherStyleFragment : ProductLikeFragment() {

    companion object Factory {
        /**
         * styleColor is a lateinit property read by dislikeProduct, so instances must come from
         * this factory.
         */
        fun newInstance(styleColor: String): OtherStyleFragment {
            val otherStyleFragment = OtherStyleFragment()
            otherStyleFragment.styleColor = styleColor
            return otherStyleFragment
        }
    }

    private lateinit var binding: FragmentPdpOtherStyleBinding
    private lateinit var productViewModel: ProductViewModel
    lateinit var styleColor: String

    /**
     * Number of grid columns.
     */
    private val spanCount = 2
    lateinit var listener: ProductListener

    /**
     * Built on first access with an empty list; its callbacks send a product click to the
     * activity's reviews, a dislike to refreshDislikedItem and a like to likeProduct, each with
     * the row position.
     */
    private val otherStyleAdapter: SuggestionsAdapter by lazy {
        SuggestionsAdapter(ArrayList(), object : SuggestionsAdapter.ProductActionListener {
            override fun onProductClick(selectedProduct: Product, position: Int) {
                listener.showReviews(listOf(selectedProduct))
            }

            override fun onDislikeClick(stylecolor: String, position: Int) {
                refreshDislikedItem(stylecolor, position)
            }

            override fun onLikeClick(product: Product, position: Int) {
                likeProduct(product, position)
            }
        })
    }
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Row of the last like started through likeProduct, -1 until then; refreshLovedItem redraws it
     * once the base class reports the product as loved.
     */
    private var selectedPosition = -1

    /* ---------------------------------------------------------------------------------------------
       PRIVATE FUNCTIONS
       ---------------------------------------------------------------------------------------------*/

    private fun showLoadingOverlay() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun hideLoadingOverlay() {
        binding.appBusy.root.visibility = View.GONE
    }

    /**
     * Initialize the RecyclerView
     */
    private fun setupRecyclerView() {
        // Like controls depend on whether the user is authenticated, checked once when the grid is
        // set up.
        this.otherStyleAdapter.likeEnabled = this.productViewModel.isAuthenticated()

        this.layoutManager = GridLayoutManager(context, spanCount)
        binding.productsRecyclerView.layoutManager = this.layoutManager
        binding.productsRecyclerView.adapter = this.otherStyleAdapter
        // The overlay stays visible until showProducts, onError or onException hides it.
        showLoadingOverlay()
        this.productViewModel.loadPreferredSaleAssociate()
    }

    /**
     * Set observers on the LiveData's of the ViewModel
     */
    private fun observeViewModel() {
        // The emitted value is cast to a nullable list of Suggestion without a type check; a null
        // value is passed on and shows the empty state.
        this.productViewModel.getSizeTypeLiveData().observe(this, Observer { products ->
            @Suppress("UNCHECKED_CAST")
            showProducts(products as List<Suggestion>?)
        })
        // A store code from this stream starts the suggestions refresh through dislikeProduct.
        this.productViewModel.getExceptions().observe(this, Observer { storeCode -> dislikeProduct(storeCode) })
        // Errors and exceptions both clear the overlay before the base class handlers report them.
        this.productViewModel.onError().observe(this, Observer { errorResource ->
            hideLoadingOverlay()
            handleGenericError(errorResource)
        })
        this.productViewModel.onException().observe(this, Observer { it ->
            hideLoadingOverlay()
            handleException(it)
        })
    }

    /**
     * Load the items to be shown on RecyclerView, or show the empty state when there are none.
     */
    private fun showProducts(products: List<Suggestion>?) {
        // Update the product list
        if (!products.isNullOrEmpty()) {
            // With a non-empty list the grid replaces the empty state and the adapter receives the
            // whole new list, so a full notifyDataSetChanged redraw follows.
            binding.productsRecyclerView.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            this.otherStyleAdapter.setItems(products)
            this.otherStyleAdapter.notifyDataSetChanged()
        } else {
            // Null and empty lists both hide the grid, and the adapter keeps whatever items it
            // held before.
            binding.productsRecyclerView.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE
        }

        // Runs in both branches, so the overlay is cleared however the load ended.
        hideLoadingOverlay()
    }

    /**
     * Get the other styles in the style
     */
    private fun dislikeProduct(storeCode: String?) {
        // storeCode may be null; the fallback store code is set only for authenticated users, so
        // for anonymous sessions the adapter keeps its previous fallback.
        otherStyleAdapter.storeCode = storeCode
        if (productViewModel.isAuthenticated()) {
            otherStyleAdapter.fallbackStoreCode = this.productViewModel.getStoreJdaCode()
        }
        // Only the single styleColor passed to newInstance is refreshed, together with the current
        // connectivity flag.
        this.productViewModel.refreshStyleColors(listOf(styleColor), this.hasInternetConnection())
    }

    private fun refreshLovedItem(stylecolor: String) {
        // Redraws the row stored in selectedPosition by likeProduct, because the loved callback
        // carries no row index.
        this.otherStyleAdapter.notifyItemChanged(selectedPosition)
    }

    private fun refreshDislikedItem(stylecolor: String, position: Int) {
        // The love is removed through the base class first, and then the row at the position
        // reported by the adapter is redrawn.
        this.removeFromLoves(stylecolor)
        this.otherStyleAdapter.notifyItemChanged(position)
    }

    private fun likeProduct(product: Product, position: Int) {
        // The position is kept because the size selector flow ends in onProductLiked, which
        // receives no row index.
        selectedPosition = position
        openSizeSelector(product)
    }

    /* ---------------------------------------------------------------------------------------------
       LIFECYCLE FUNCTIONS
       ---------------------------------------------------------------------------------------------*/

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host is not a ProductActivity, so this
        // fragment works only inside that activity.
        this.listener = context as ProductActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and also given to the base class as viewModel;
        // the observers are registered before super.onCreate, with the fragment itself as
        // lifecycle owner.
        this.productViewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        this.viewModel = this.productViewModel
        this.observeViewModel()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentPdpOtherStyleBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Screen tracking is sent before the base class handles activity creation.
        trackEvent(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tracking_closet_screen_name))

        super.onActivityCreated(savedInstanceState)

        this.setupRecyclerView()
    }

    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        super.onProductLiked(product)

        // Nothing happens when the mutation result or its product is null.
        if (product?.productV2 != null) {
            refreshLovedItem(product.productV2!!.stylecolor)

            listener.showDescription(
                    Spannable.Factory.getInstance().newSpannable(
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                    this,
                                    R.string.productDetail_alert_productAdded_loveWall_label
                            )
                    ),
                    object : VisibilityListener {
                        // The love wall opens when the confirmation message is shown, not on a
                        // tap, and hiding the message does nothing.
                        override fun onShow() {
                            startActivity(
                                    Intent(
                                            this@OtherStyleFragment.requireContext(),
                                            LoveWallActivity::class.java
                                    )
                            )
                        }

                        override fun onHide() {}
                    }
            )
        }
    }
}
