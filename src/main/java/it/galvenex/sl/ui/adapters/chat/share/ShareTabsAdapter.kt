/*
 * Supplies a ViewPager2 with three share tabs. Each tab is a ShareProductFragment created through
 * newInstance with the same two chat listeners and a shop section. FragmentStateAdapter calls
 * createFragment when a page is needed, so the section chosen here decides what each tab lists.
 */
package it.galvenex.sl.ui.adapters.chat.share

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.galvenex.sl.ui.fragments.chat.listener.ChatHistoryListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatProductListener
import it.galvenex.sl.ui.fragments.chat.shareproduct.ProductShareFragment
import it.galvenex.sl.ui.fragments.chat.shareproduct.ShareProductFragment

class ShareTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val productSelectionListener: ChatProductListener,
    private val productShareListener: ChatHistoryListener,
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * Fixed tab count; createFragment must map every position below this value.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Position 1 gets NEW_IN, while position 0 and every other position get LOVES. Each call
        // builds a new fragment instance.
        return when (position) {
            0 -> ShareProductFragment.newInstance(
                selectionListener = productSelectionListener,
                shareListener = productShareListener,
                sectionName = ProductShareFragment.ShopSection.LOVES
            )
            1 -> ShareProductFragment.newInstance(
                selectionListener = productSelectionListener,
                shareListener = productShareListener,
                sectionName = ProductShareFragment.ShopSection.NEW_IN
            )
            else -> ShareProductFragment.newInstance(
                selectionListener = productSelectionListener,
                shareListener = productShareListener,
                sectionName = ProductShareFragment.ShopSection.LOVES
            )
        }
    }
}
