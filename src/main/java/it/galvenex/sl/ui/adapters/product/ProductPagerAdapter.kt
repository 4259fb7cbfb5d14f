package it.galvenex.sl.ui.adapters.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.o0
import it.galvenex.sl.model.Product
import it.galvenex.sl.ui.fragments.product.ProductFragment

/**
 * One page per product, in list order.
 */
class ProductPagerAdapter(fm: FragmentManager, private var products: List<Product>) :
    o0(fm, 1) {
    override fun s(i: Int): Fragment {
        // Each page gets a new fragment built from the product at that index.
        return ProductFragment.newInstance(products[i])
    }

    override fun d(): Int {
        return products.size
    }
}
