/*
 * Hosts a ViewPager of product pages and decides where its product list comes from. When the
 * activity is created, loadProducts either asks the view model for the availability of
 * pendingProducts or uses the products given to the factory, falling back to the view model's PDP
 * items, and then builds the pager. Lists delivered on the view model's error-data stream replace
 * the products and rebuild the pager, while null or empty lists are only logged. position selects
 * the page shown first, with no animation.
 */
package it.galvenex.sl.ui.fragments.product

import android.os.Bundle
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import it.galvenex.databinding.ProductsFragmentBinding
import it.galvenex.sl.model.Product
import it.galvenex.sl.ui.adapters.product.ProductPagerAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.product.ProductViewModel

class ProductPagerFragment : BaseFragment() {

    companion object Factory {
        fun createWithPosition(position: Int): ProductPagerFragment {
            val fragment = ProductPagerFragment()
            // Pages slide in from the end edge, and position picks the starting page.
            fragment.enterTransition = Slide(Gravity.END)
            fragment.position = position
            return fragment
        }

        fun createWithProducts(products: List<Product>): ProductPagerFragment {
            val fragment = ProductPagerFragment()
            // The given list is used as it is and takes precedence over the view model's PDP items
            // in loadDefaultProducts.
            fragment.products = products
            createWithPosition(0)
            return fragment
        }
    }

    /**
     * Bindings with XML views
     */
    private lateinit var binding: ProductsFragmentBinding

    private var products: List<Product> = ArrayList()
    /**
     * When non-empty, loadProducts requests availability for these style colors instead of
     * building the pager right away.
     */
    private var pendingProducts: List<Product> = emptyList()
    private var position = 0
    private lateinit var productsAdapter: ProductPagerAdapter
    private lateinit var viewModel: ProductViewModel

    /* ---------------------------------------------------------------------------------------------
       PRIVATE FUNCTIONS
       ---------------------------------------------------------------------------------------------*/

    /**
     * Initialize the ViewPager
     */
    private fun setupPager() {
        // An empty list leaves the pager without an adapter; the pages are child fragments managed
        // by childFragmentManager.
        if (products.isNotEmpty()) {
            productsAdapter = ProductPagerAdapter(this.childFragmentManager, products)
            binding.productsViewPager.adapter = productsAdapter

            // Passing false jumps straight to position without a scroll animation.
            binding.productsViewPager.setCurrentItem(
                    position,
                    false
            )
        }
    }

    /**
     * Loads the availability of the pending products, or shows the default products
     */
    private fun loadProducts() {

        if (pendingProducts.isNotEmpty()) {
            viewModel.loadStyleColorAvailability(
                    pendingProducts.map { it.stylecolor },
                    hasInternetConnection()
            )
        } else {

            // Takes products from the view model only if the factory gave none, then builds the
            // pager from whatever list results.
            loadDefaultProducts()

            setupPager()
        }
    }

    private fun loadDefaultProducts() {
        if (products.isEmpty()) {
            products = viewModel.getPdpItems()
        }
    }

    private fun applyProducts(products: List<Product>?) {
        // For example, a three-item list replaces products and rebuilds the pager with a new
        // adapter, while null or empty keeps the current pager and only logs.
        if (!products.isNullOrEmpty()) {
            this.products = products
            setupPager()
        } else {
            Log.d("ERROR NULL LISTS", "SOMETHING WENT WRONG - ProductsFragment - LoadProductVariationsOrSuggestions")
        }
    }

    /* ---------------------------------------------------------------------------------------------
       LIFECYCLE FUNCTIONS
       ---------------------------------------------------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so it is a separate instance from the ProductViewModel created
        // by other fragments with their own ViewModelProvider(this).
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)

        viewModel.getErrorData().observe(
                this,
                Observer {
                    // The emitted value is cast to a nullable Product list without a type check.
                    @Suppress("UNCHECKED_CAST")
                    applyProducts(it as List<Product>?)
                }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductsFragmentBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, because setupPager writes to the binding.
        loadProducts()
    }

}
