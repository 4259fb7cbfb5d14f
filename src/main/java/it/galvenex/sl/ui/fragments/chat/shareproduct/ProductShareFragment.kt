/*
 * Lets the user pick up to five products to share into a chat, on a tabbed pager whose pages get
 * this fragment as their product listener and the chat screen as their history listener.
 * Selections live in ChatManager's channels list: newInstance calls backupChannels, liking toggles
 * a product in that list, and onStop calls restoreChannels. Each change reports the list size to
 * onItemRemoved, which shows or hides the limit warning. Tabs and pages are kept in step in both
 * directions, and swiping is off so only the tabs change the page.
 */
package it.galvenex.sl.ui.fragments.chat.shareproduct

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import it.galvenex.databinding.ChatShareProductBinding
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.ui.adapters.chat.share.ShareTabsAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.chat.listener.ChatHistoryListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatProductListener

class ProductShareFragment : BaseFragment(), ChatProductListener {
    private lateinit var productShareListener: ChatHistoryListener
    private lateinit var binding: ChatShareProductBinding
    /**
     * True once a size of exactly five has been reported; a later report of five then shows the
     * warning.
     */
    private var selectionLimitReached: Boolean = false

    /**
     * Reads ChatManager's channels on each call, the same list onProductLiked adds to and removes
     * from.
     */
    override fun getItems(): List<Product> = ChatManager.getInstance().channels

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restored by the system without newInstance: the listener is the chat screen it was
        // opened from, in the same host.
        if (!::productShareListener.isInitialized)
            // first throws if no fragment in the same manager is a ChatHistoryListener.
            productShareListener = parentFragmentManager.fragments.first { it is ChatHistoryListener } as ChatHistoryListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChatShareProductBinding.inflate(layoutInflater)

        fun applyMargins(
            lp: ViewGroup.MarginLayoutParams,
            start: Int,
            end: Int,
        ) {
            lp.marginStart = start
            lp.marginEnd = end
            // Absolute margins are set as well as relative ones, so the spacing holds whichever
            // pair the layout reads.
            lp.leftMargin = start
            lp.rightMargin = end
        }

        // Removes the default tab padding and uses the given margins instead
        fun TabLayout.applyTabSpacing(
            edge: Int,
            between: Int,
        ) {
            (getChildAt(0) as? ViewGroup)?.let { tabGroup ->
                val tabCount = tabGroup.childCount
                // With edge 20, between 20 and three tabs, every tab gets 20 on each side, so
                // neighbours sit 40 pixels apart; a single tab takes the first branch, since when
                // stops at the first match.
                for (i in 0 until tabCount) {
                    tabGroup.getChildAt(i).apply {
                        minimumWidth = 0
                        setPadding(0, paddingTop, 0, paddingBottom)
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                            when (i) {
                                0 -> applyMargins(lp, edge, between)
                                tabCount - 1 -> applyMargins(lp, between, edge)
                                else -> applyMargins(lp, between, between)
                            }
                        }
                    }
                }
                // Lays the strip out again so the new widths, padding and margins take effect.
                requestLayout()
            }
        }
        binding.tabLayout.applyTabSpacing(20, 20)
        binding.pager.adapter =
            ShareTabsAdapter(requireActivity().supportFragmentManager, requireActivity().lifecycle, this, productShareListener)
        binding.pager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to NEW_IN's ordinal, page 1.
                    binding.pager.currentItem = tab?.position ?: ShopSection.NEW_IN.ordinal
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            },
        )
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Selecting a tab that is already selected only reaches onTabReselected, which
                    // does nothing, so the two listeners do not loop.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            },
        )
        binding.closeShare.setOnClickListener { onCloseClicked(this, it) }
        return binding.root
    }

    companion object {
        fun newInstance(productShareListener: ChatHistoryListener): ProductShareFragment {
            val fragment = ProductShareFragment()
            // Must be set before onCreateView, which reads it; a restored instance takes it in
            // onAttach.
            fragment.productShareListener = productShareListener
            // Runs when the fragment is built; onStop later calls restoreChannels on the same
            // manager.
            ChatManager.getInstance().backupChannels()
            return fragment
        }

        private fun onCloseClicked(
            productShareFragment: ProductShareFragment,
            view: View,
        ) {
            // Pops the top entry of the activity's fragment back stack.
            productShareFragment.requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onStop() {
        // Runs before super.onStop on every stop, not only when the screen closes.
        ChatManager.getInstance().restoreChannels()
        super.onStop()
    }

    // The limit warning shows only on a further attempt once five products are selected
    override fun onItemRemoved(size: Int) {
        // Example: liking a fifth product reports 5 with the flag false, so there is no warning
        // and the flag is set. Liking a sixth adds nothing, reports 5 again and shows the warning.
        // Removing one reports 4 and hides it. Sizes above 5 change nothing.
        if (size == 5 && selectionLimitReached) {
            binding.selectionLimit.visibility = View.VISIBLE
        }
        if (size == 5) {
            selectionLimitReached = true
        }
        if (size < 5) {
            selectionLimitReached = false
            binding.selectionLimit.visibility = View.GONE
        }
    }

    override fun onItemsCleared() {
        // An empty selection is passed on to the chat screen as onLoadFailed.
        productShareListener.onLoadFailed()
    }

    override fun onProductLiked(product: Product) {
        val currentProducts = ChatManager.getInstance().channels

        // Products match by stylecolor, and a match is removed, so liking again unlikes. Only the
        // first match is removed.
        currentProducts.firstOrNull { it.stylecolor == product.stylecolor }
            ?.also { existingLike ->
                currentProducts.removeAt(currentProducts.indexOf(existingLike))
                onItemRemoved(currentProducts.size)
            }
            ?: run {
                // A like past five is dropped, but the size is still reported, and that report is
                // what shows the limit warning.
                if (currentProducts.size < 5) {
                    currentProducts.add(product)
                }
                onItemRemoved(currentProducts.size)
            }
    }

    enum class ShopSection {
        /**
         * NEW_IN's ordinal is the fallback page when the selected tab is null.
         */
        LOVES,
        NEW_IN,
    }

    /**
     * isSelected is mutable and, as a constructor property, is part of equals and hashCode.
     */
    data class SelectedProduct(val product: Product, var isSelected: Boolean)
}
