/*
 * Supplies ViewPager2 pages, one SustainabilityDetailFragment per entry of a padded contents list.
 * Each fragment is built from the entry, its text and the shared listener.
 */
package it.galvenex.sl.ui.adapters.sustainability

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.ui.fragments.sustainability.SustainabilityListener
import it.galvenex.sl.ui.fragments.sustainability.details.SustainabilityDetailFragment

class SustainabilityPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val detailTouchListener: SustainabilityListener): FragmentStateAdapter(fragmentManager, lifecycle) {

    // The given list is padded with one extra page at each end
    var contents: MutableList<SustainabilityContent> = mutableListOf<SustainabilityContent>()
        set(value) {
            // For example, [A, B, C] is stored as [A, A, B, C, C], giving five pages. An empty
            // list throws NoSuchElementException at first(). Only assigning contents pads it;
            // adding to the stored list later does not.
            field = mutableListOf(value.first())
            field.addAll(value)
            field.add(value.last())
        }

    override fun getItemCount() = contents.size

    override fun createFragment(position: Int): Fragment {
        return SustainabilityDetailFragment.newInstance(contents[position], contents[position].text, detailTouchListener)
    }
}
