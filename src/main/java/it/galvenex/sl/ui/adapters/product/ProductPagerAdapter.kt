/*
 * Pages through a fixed list of products and builds one ProductFragment for the product at each
 * index. As a state pager adapter, it keeps saved state rather than whole fragments for pages out
 * of view.
 */
package it.galvenex.sl.ui.adapters.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import it.galvenex.sl.model.Product
import it.galvenex.sl.ui.fragments.product.ProductFragment

class ProductPagerAdapter(fm: FragmentManager, private var products: List<Product>) :
    FragmentStatePagerAdapter(fm, 1) {
    override fun getItem(i: Int): Fragment {
        return ProductFragment.newInstance(products[i])
    }

    override fun getCount(): Int {
        return products.size
    }
}
