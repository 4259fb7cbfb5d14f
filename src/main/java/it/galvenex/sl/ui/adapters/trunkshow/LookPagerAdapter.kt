/*
 * Feeds a ViewPager2 one ProductImageFragment per image URL in lookImages, and hands each page the
 * same callback; FragmentStateAdapter creates, saves and restores those pages through the given
 * FragmentManager and Lifecycle.
 */
package it.galvenex.sl.ui.adapters.trunkshow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.galvenex.sl.ui.fragments.trunkshow.ProductImageFragment

class LookPagerAdapter(fm: FragmentManager, private val lookImages: List<String>,
                       lifecycle: Lifecycle,
                       private val callback: ProductImageFragment.ProductImageCallback) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = lookImages.size

    override fun createFragment(position: Int): Fragment = ProductImageFragment.newInstance(lookImages[position], callback)
}
