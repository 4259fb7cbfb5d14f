/*
 * Pages through the sustainability contents in a looping ViewPager2: pager positions 1 to
 * dataList.size hold the contents, while 0 and dataList.size + 1 are end positions that get jumped
 * back onto that range. newInstance sets the data, start index and previous screen and logs the
 * first screen view; onCreateView then builds the pager. onPageStep moves one page per tap and
 * wraps, onFilterToggled switches swiping, and page selection updates the title, progress bar and
 * analytics.
 */
package it.galvenex.sl.ui.fragments.sustainability.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import it.galvenex.databinding.SustainabilityPagerBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.ui.adapters.sustainability.SustainabilityPagerAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.sustainability.SustainabilityListener

class SustainabilityPagerFragment : BaseFragment(), SustainabilityListener {
    /**
     * Sent with every screen-view event, so it must be set before trackScreenView runs.
     */
    lateinit var previousScreen: String
    private lateinit var binding: SustainabilityPagerBinding

    lateinit var dataList: List<SustainabilityContent>

    /**
     * -1 means not set; setupViewPager indexes dataList with it, so it must be a valid index
     * before the view is created.
     */
    var initialPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SustainabilityPagerBinding.inflate(
            inflater, container, false
        )

        setupViewPager()

        return binding.root
    }

    override fun onPageStep(direction: Int) {
        binding.pager.run {
            when (direction) {
                1 -> {
                    // This check only stops a step past the adapter's last item; landing on an end
                    // position is handled below.
                    if (this.currentItem <= this.adapter!!.itemCount - 1) {
                        this.setCurrentItem(this.currentItem + 1, false)
                    }
                }
                0 -> {
                    if (this.currentItem >= 1) {
                        this.setCurrentItem(this.currentItem - 1, false)
                    }
                }
            }
            // With 3 items, stepping forward from 3 reaches 4 (count + 1) and jumps to 1, and
            // stepping back from 1 reaches 0 and jumps to 3, both without animation.
            val count = dataList.size
            when (this.currentItem) {
                count + 1 ->
                    this.setCurrentItem(1, false)

                0 ->
                    this.setCurrentItem(count, false)
            }
        }
    }

    private fun setupViewPager() {
        binding.backButton.setOnClickListener {
            dismiss()
        }

        // Pages are created with the activity's fragment manager and lifecycle, and this fragment
        // is passed in as the listener.
        val adapter = SustainabilityPagerAdapter(
            requireActivity().supportFragmentManager,
            requireActivity().lifecycle,
            this
        )

        binding.pager.run {
            // A limit of dataList.size on each side keeps all pages, end positions included,
            // retained while looping.
            offscreenPageLimit = dataList.size
            this.adapter = adapter
            adapter.contents.clear()
            adapter.contents = dataList.toMutableList()
            // Counts the two end positions in addition to the contents.
            addPageChangeListener(dataList.size + 2)
            // Pager positions are one ahead of dataList indices because of the leading end
            // position, so initialPosition 0 opens at pager position 1.
            setCurrentItem(initialPosition + 1, false)
            binding.pageCategoryTitle.text = dataList[initialPosition].text
            adapter.notifyItemRangeChanged(0, dataList.size - 1)

            // Registered after the initial setCurrentItem, so it reacts to later page changes
            // only; the opening screen is tracked in newInstance.
            binding.pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The two end positions read dataList[position - 1] and the first entry; every
                    // other position indexes adapter.contents directly.
                    when (position) {
                        dataList.size -> {
                            trackScreenView(dataList[position - 1].name)
                            binding.pageCategoryTitle.text = dataList[position - 1].text
                        }
                        0 -> {
                            trackScreenView(adapter.contents.first().name)
                            binding.pageCategoryTitle.text = adapter.contents.first().text
                        }
                        else -> {
                            trackScreenView(adapter.contents[position].name)
                            binding.pageCategoryTitle.text = adapter.contents[position].text
                        }
                    }
                    when (position) {
                        // Position 0 lights the last progress piece; the else branch turns the
                        // pager position into a 0-based piece with position - 1.
                        0 -> binding.progressBar.currentActive = dataList.size - 1
                        adapter.contents.size - 1 -> binding.progressBar.currentActive = 0
                        else -> binding.progressBar.currentActive = position - 1
                    }
                }
            })
        }

        binding.progressBar.pieces = dataList.size
        // The progress bar uses the 0-based dataList index, unlike the pager, which is shifted by
        // one.
        binding.progressBar.currentActive = initialPosition
    }

    override fun onFilterToggled(enabled: Boolean) {
        // While false, swipes are ignored but setCurrentItem calls, such as tap steps, still move
        // the pager.
        binding.pager.isUserInputEnabled = enabled
    }

    private fun addPageChangeListener(pageNumber: Int) {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Waiting for idle lets a swipe onto an end position finish before the jump; with
                // 3 items pageNumber is 5, so idle at 4 jumps to 1 and idle at 0 jumps to 3.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    when (binding.pager.currentItem) {
                        pageNumber - 1 -> binding.pager.setCurrentItem(1, false)
                        0 -> binding.pager.setCurrentItem(pageNumber - 2, false)
                    }
                }
            }
        })
    }

    private fun trackScreenView(
        screenViewed: String
    ) {
        AnalyticsManager.getLazyInstance().trackEvent(
            Category.Sustainability,
            Action.OnSustainabilityViewed,
            hashMapOf<Parameter, String?>(
                Parameter.SUBSECTION to "Sustainability",
                Parameter.SCREEN_VIEW to screenViewed,
                Parameter.PREVIOUS_SCREEN to previousScreen
            )
        )
    }

    companion object {

        /**
         * @param menuItems    the contents to page through.
         * @param initialPosition the index of the first content shown
         * @return A new instance of fragment SustainabilityPagerFragment
         */
        fun newInstance(
            menuItems: List<SustainabilityContent>,
            initialPosition: Int,
            previousScreen: String
        ): SustainabilityPagerFragment {
            val pagerFragment =
                SustainabilityPagerFragment()
            pagerFragment.dataList = menuItems
            pagerFragment.initialPosition = initialPosition
            pagerFragment.previousScreen = previousScreen
            // previousScreen is assigned first because trackScreenView reads it and an unset
            // lateinit would throw.
            pagerFragment.trackScreenView(
                menuItems[initialPosition].name
            )
            return pagerFragment
        }
    }
}
