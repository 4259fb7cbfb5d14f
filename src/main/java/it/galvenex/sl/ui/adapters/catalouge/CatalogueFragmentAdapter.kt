/*
 * Supplies a ViewPager2 with one CoverFragment per catalogue menu entry, handing each its entry,
 * the navigation listener, its page index and the page total. Pages come straight from the list
 * size, so nothing is shown until setItems is called.
 */
package it.galvenex.sl.ui.adapters.catalouge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.galvenex.sl.model.catalog.FallbackCatalogueMenu
import it.galvenex.sl.ui.fragments.catalogue.clp.CoverFragment
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueNavigationListener

class CatalogueFragmentAdapter(
    fm: FragmentManager,
    private val listener: CatalogueNavigationListener,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fm, lifecycle) {
    var items: MutableList<FallbackCatalogueMenu> = mutableListOf()
        private set
    private var totalPage: Int = 0

    /**
     * Appends rather than replaces: two calls with three entries each give six pages, and
     * totalPage is refreshed to six.
     */
    fun setItems(items: List<FallbackCatalogueMenu>) {
        this.items.addAll(items)
        this.totalPage = this.items.size
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun createFragment(position: Int): Fragment {
        return CoverFragment.newInstance(items[position], listener, position, this.totalPage)
    }
}
