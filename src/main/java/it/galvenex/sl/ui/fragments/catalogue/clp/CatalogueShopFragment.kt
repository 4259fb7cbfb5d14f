/*
 * Runs the catalogue shop screen: a looping horizontal pager of menu pages with an animated title,
 * and a persistent bottom sheet listing the categories of the current page. Data flows from the
 * activity-scoped CatalogueViewModel. The first non-empty menus list builds the pager and its page
 * listener once, and each later page change asks the view model to refresh the categories. The
 * category list then animates out, is replaced and animates back in. Dragging the sheet rescales
 * the current cover page, moves the title block and switches the bottom navigation theme between
 * dark transparent and white overlay.
 */
package it.galvenex.sl.ui.fragments.catalogue.clp

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator

import it.galvenex.R
import it.galvenex.databinding.StoreShopBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.extensions.setMargins
import it.galvenex.sl.helpers.extensions.showHowToStoreOrderDialog
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.catalog.FallbackCatalogueMenu
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.adapters.catalouge.CatalogueFragmentAdapter
import it.galvenex.sl.ui.adapters.catalouge.CategoryItem
import it.galvenex.sl.ui.adapters.catalouge.CategoryAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueNavigationListener
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.viewmodels.account.AccountViewModel
import it.galvenex.sl.viewmodels.catalogue.CatalogueViewModel
import it.galvenex.sl.viewmodels.settings.SettingsViewModel
import it.galvenex.sl.views.navigation.SLBottomNavigation

/**
 * Has no arguments; all content is built from view model data once the view exists.
 */
class CatalogueShopFragment : BaseFragment() {

    companion object {
        fun newInstance(): CatalogueShopFragment {
            return CatalogueShopFragment()
        }
    }

    private lateinit var binding: StoreShopBinding
    private lateinit var viewModel: CatalogueViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var notificationsViewModel: AccountViewModel
    private lateinit var listener: CatalogueNavigationListener
    private var commonListener: BottomNavigationListener? = null

    /**
     * Last position reported by onPageSelected; onPageScrolled compares against it to tell a
     * scroll of the settled page from a scroll toward a neighbour.
     */
    private var currentPage: Int = 0
    /**
     * Set when page 0 or the last page rests with zero offset; cleared as soon as another page is
     * scrolled.
     */
    private var pageScrollIdle = false
    private lateinit var viewPagerAdapter: CatalogueFragmentAdapter
    private lateinit var categoriesBottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Resting y of the subtitle, captured when the intro animation ends; onSlide offsets from it,
     * so it stays 0 until the intro completes.
     */
    private var shopSubtitleY: Float = 0f
    private var selectedCategory: CategoryItem? = null
    /**
     * Level of the category shown in the header; handleBack goes up a level only while this is
     * above 1.
     */
    private var selectedIndex: Int = 0

    private val categoryAdapter by lazy { CategoryAdapter() }

    private var canSwipe = true
    /**
     * True until the first menu is bound; the intro runs once, and swipe title animations are
     * ignored before it has started.
     */
    private var shouldAnimateTitle = true

    /**
     * categoryId of the menu on the current page, empty until menus arrive or when the page index
     * is out of range; appended to the analytics event sent when the sheet expands.
     */
    private var categoryId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CatalogueActivity that also implements CommonListener, otherwise
        // the cast throws.
        listener = context as CatalogueActivity
        commonListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity so the host shares this instance; the other two view models
        // belong to this fragment alone.
        viewModel = ViewModelProvider(requireActivity()).get(CatalogueViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        notificationsViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreShopBinding.inflate(inflater, container, false)
        binding.toolbar.backButton.visibility = View.GONE
        // Starts with the dark transparent theme, which matches the collapsed sheet.
        listener.onBottomTabSelected(SLBottomNavigation.Theme.ThemeDarkTransparent)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val trackScreen = getString(R.string.tracking_shop_screen_name)
        trackEvent(trackScreen)

        // Null when there is no user element or id, in which case the event is sent without
        // parameters.
        val attribute = UserManager.getInstance()
            .userElement?.id?.let {
                hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to it)
            }
        AnalyticsManager.getInstance()
            .trackEvent(
                AnalyticsManager.Category.Shop,
                AnalyticsManager.Action.OnShopView,
                attribute
            )
        // Repeated on every resume; the result reaches the badge through the errorData observer.
        notificationsViewModel.requestNotifications(NotificationType.SIZES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before setupView starts the menu load; setupBottomSheet
        // initialises the sheet behaviour that handleBack and toggleCategories rely on.
        observeViewModels()
        setupView()
        setupBottomSheet()
    }

    private fun observeViewModels() {
        viewModel.menus.observe(viewLifecycleOwner, Observer {
            // A null list becomes empty, which keeps the busy overlay visible.
            setupMenus(it.orEmpty())
        })
        viewModel.onError().observe(viewLifecycleOwner, Observer {
            // Errors hide the busy overlay.
            binding.appBusy.root.visibility = View.GONE
            handleGenericError(it)
        })
        viewModel.onException().observe(viewLifecycleOwner, Observer {
            binding.appBusy.root.visibility = View.GONE
            handleException(it)
        })
        notificationsViewModel.errorData.observe(viewLifecycleOwner, Observer {
            // Values that are not an Int count as 0 and hide the marker.
            updateBadgeVisibility(it as? Int ?: 0)
        })
        viewModel.subcategories.observe(viewLifecycleOwner, Observer {
            // The header shows the last entry of the subcategory list; an empty list gives null
            // and clears it.
            bindCategory(it.lastOrNull())
        })
        viewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            animateCategories()
            // The new list is posted 450 ms later so the old one can animate out first. Items are
            // sorted by ascending sortingRank, and the fade-in is scheduled only after submitList
            // commits the list.
            Handler(Looper.getMainLooper()).postDelayed({
                categoryAdapter.submitList(
                    categories.orEmpty().sortedBy { it.sortingRank }
                ) { showCategoriesAfterDelay() }
            }, 450)
        })
        viewModel.selectedCategory.observe(viewLifecycleOwner, Observer {
            listener.onCatalogueItemClicked(it)
        })
        viewModel.swipeEvents.observe(viewLifecycleOwner, Observer {
            // Swipe title animations only run once the intro has started.
            if (!shouldAnimateTitle) {
                handleDirection(it)
            }
        })
    }

    private fun setupView() {
        binding.categories.layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {}
        binding.categories.adapter = categoryAdapter
        // The result arrives through the menus observer and reaches setupMenus.
        viewModel.loadFallbackMenu(hasInternetConnection())

        if (activity != null) {
            val windowInsetsController = requireActivity().window?.decorView?.let {
                WindowInsetsControllerCompat(requireActivity().window, it)
            }
            // Dark status bar icons on a white status bar.
            windowInsetsController?.isAppearanceLightStatusBars = true
            activity?.window?.statusBarColor = Color.WHITE
        }
    }

    private fun setupViewPager(menus: List<FallbackCatalogueMenu>) {
        // Uses the child fragment manager and the view lifecycle, so page fragments live with this
        // fragment's view.
        viewPagerAdapter = CatalogueFragmentAdapter(childFragmentManager, listener, viewLifecycleOwner.lifecycle)
        binding.clpLandingPager.viewPager.adapter = viewPagerAdapter
        // Example: menus A, B, C become items C, A, B, C, A. The real pages are 1 to 3, the pager
        // starts at 1 (A), and the tabs of the two copies (0 and 4) are hidden.
        if (menus.size > 1) {
            //aggiunge l'ultima pagina in testa e la prima in coda per simulare uno scorrimento infinito senza evidente cambio di pagina
            viewPagerAdapter.setItems(listOf(menus.last()) + menus + listOf(menus.first()))
            // The empty configuration lambda creates one untitled tab per item.
            TabLayoutMediator(binding.tabLayout, binding.clpLandingPager.viewPager) { _, _ ->

            }.attach()
            binding.clpLandingPager.viewPager.setCurrentItem(1, false)
            binding.tabLayout.getTabAt(0)?.view?.visibility = View.GONE
            binding.tabLayout.getTabAt(viewPagerAdapter.items.size - 1)?.view?.visibility = View.GONE
        } else {
            // With one menu or none, no copies are added and the tabs are hidden.
            viewPagerAdapter.setItems(menus)
            binding.tabLayout.visibility = View.GONE
            binding.clpLandingPager.viewPager.setCurrentItem(0, false)
        }

        // After a swipe, the view model is told the positions and the categories are reloaded for
        // the new page.
        binding.clpLandingPager.horizontalSwipeCallback = { direction, prevPosition, newPosition ->
            canSwipe = true
            viewModel.onSwipe(direction, prevPosition, newPosition)
            updateCategoryAt(newPosition)
        }
        binding.clpLandingPager.onCentralClickCallback = {
            toggleCategories()
        }
        // Edge jumps go to the last real page (itemCount - 2) or the first (1). With 5 items,
        // START goes to 3 and END goes to 1.
        binding.clpLandingPager.onStartOrEnd = { pos ->
            when (pos) {
                ClpViewPager.ScrollEdge.START -> goToPage(this.viewPagerAdapter.itemCount - 2)
                ClpViewPager.ScrollEdge.END -> goToPage(1)
                else -> {}
            }
        }
    }

    private fun setupPageListener() {
        val activity = requireActivity() as CatalogueActivity
        binding.clpLandingPager.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (currentPage != position) {
                    pageScrollIdle = false
                    return
                }
                if (position == 0 || position == binding.clpLandingPager.viewPager.adapter?.itemCount!! - 1) {
                    if (positionOffset == 0f && positionOffsetPixels == 0 && !pageScrollIdle) {
                        pageScrollIdle = true
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // Restores the dark theme if the sheet had switched it.
                if (activity.bottomNavTheme != SLBottomNavigation.Theme.ThemeDarkTransparent) {
                    activity.onBottomTabSelected(SLBottomNavigation.Theme.ThemeDarkTransparent)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // When scrolling settles on a copy, the pager jumps without animation to the real
                // page with the same content. With 5 items, index 4 becomes 1 and index 0 becomes
                // 3.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val currentItem = binding.clpLandingPager.viewPager.currentItem
                    if (currentItem == viewPagerAdapter.itemCount - 1) {
                        binding.clpLandingPager.viewPager.setCurrentItem(1, false)
                    } else if (currentItem == 0) {
                        binding.clpLandingPager.viewPager.setCurrentItem(viewPagerAdapter.itemCount - 2, false)
                    }
                }

                // Runs on every state change, after any jump. It refreshes and animates only when
                // onTabChanged returns a title.
                viewModel.onTabChanged(state, binding.clpLandingPager.viewPager.currentItem)?.let { title ->
                    updateCategoryAt(binding.clpLandingPager.viewPager.currentItem)
                    // Running animations are cleared first so the new title change does not
                    // overlap an old one.
                    binding.shopTitle.clearAnimation()
                    binding.shopSubtitle.clearAnimation()
                    ClpAnimator.animateTitleChange(binding.shopTitle, binding.shopSubtitle, true) { title }
                }
            }
        })
    }

    private fun setupBottomSheet() {
        categoriesBottomSheetBehavior = BottomSheetBehavior.from(binding.persistentBottomSheet)
        categoriesBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Sheet travel beyond the title content, as a fraction of root height. Example: a
                // sheet of 1200 px, content of 400 px, a root of 2000 px and slideOffset 0.5 give
                // 0.2, so the cover scale is 0.8.
                val contentOffset =
                    (bottomSheet.height.toFloat() - measureContentHeight()) * slideOffset / binding.root.height
                listener.onBottomTabSelected(
                    if (slideOffset >= 0.08) SLBottomNavigation.Theme.ThemeWhiteOverlay
                    else SLBottomNavigation.Theme.ThemeDarkTransparent
                )
                // ViewPager2 tags its page fragments as "f" + position
                val pageFragment =
                    childFragmentManager.findFragmentByTag("f" + binding.clpLandingPager.viewPager.currentItem)
                if (pageFragment != null && pageFragment is CoverFragment) {
                    pageFragment.setCoverScale(1 - contentOffset)
                }
                // Moves from 190 dp when collapsed to 90 dp when expanded; at slideOffset 0.5 it
                // is 140 dp.
                val topMargin =
                    190.dpToPx(binding.root.context) - 100.dpToPx(binding.root.context) * slideOffset
                binding.dynamicContainer.setMargins(0, topMargin.toInt(), 0, 0)
                // Both branches give the same arrow alphas: up fades out by half the slide, and
                // down reaches 0.5. Only the subtitle lift differs, at 25 dp versus 20 dp.
                if (binding.clpLandingPager.isLargeLayout()) {
                    binding.shopSubtitle.y = shopSubtitleY - 25.dpToPx(binding.root.context) * slideOffset
                    binding.shopSubtitle.alpha = 1 - slideOffset
                    binding.clpArrowUp.alpha = 1 - 2 * slideOffset
                    binding.clpArrowDown.alpha = slideOffset * 0.5f
                } else {
                    binding.shopSubtitle.y = shopSubtitleY - 20.dpToPx(binding.root.context) * slideOffset
                    binding.shopSubtitle.alpha = 1 - slideOffset
                    binding.clpArrowUp.alpha = (0.5f - slideOffset) * 2
                    binding.clpArrowDown.alpha = slideOffset * 0.5f
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled states act here; dragging and settling leave the pager, tabs
                // and theme alone.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.clpLandingPager.setBottomSheetUp(true)
                    binding.tabLayout.visibility = View.GONE
                    // Event name is the analytics prefix plus the current categoryId.
                    AnalyticsManager.getInstance().trackStringEvent(
                        AnalyticsManager.Category.Shop,
                        AnalyticsManager.getInstance().eventPrefix + getCategoryId()
                    )
                    listener.onBottomTabSelected(SLBottomNavigation.Theme.ThemeWhiteOverlay)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.clpLandingPager.setBottomSheetUp(false)
                    binding.tabLayout.visibility = View.VISIBLE
                    listener.onBottomTabSelected(SLBottomNavigation.Theme.ThemeDarkTransparent)
                }
            }
        })

        // Category clicks go straight to the view model; their results come back through the
        // subcategories and selectedCategory observers.
        categoryAdapter.setOnItemClickListener(viewModel::onCategoryClicked)

        binding.categories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 1 and 0 are RecyclerView's dragging and idle states. While the list is scrolled
                // down, sheet dragging is off so a downward pull scrolls the list. It is
                // re-enabled only when the list comes to rest at its top.
                if (newState == 1) {
                    if (binding.categories.canScrollVertically(-1))
                        categoriesBottomSheetBehavior.isDraggable = false
                }
                if (newState == 0)
                    if (!binding.categories.canScrollVertically(-1))
                        categoriesBottomSheetBehavior.isDraggable = true

            }
        })
    }

    private fun setupMenus(menus: List<FallbackCatalogueMenu>) {
        // The busy overlay stays visible while the menu list is empty.
        binding.appBusy.root.visibility = if (menus.isEmpty()) View.VISIBLE else View.GONE
        menus.firstOrNull()?.let {
            categoryId = it.categoryId
            viewModel.loadCategory(it.catalogueCategoryId, hasInternetConnection())
            // The pager is built only once per view. Later menu updates just reset categoryId and
            // reload the first menu's category.
            if (binding.clpLandingPager.viewPager.adapter == null) {
                bindMenu(it)
                setupViewPager(menus)
                setupPageListener()
            }
        }
    }

    private fun updateCategoryAt(selectedIdx: Int) {
        // The out-of-range case passes a null id to refreshCategory and leaves the field empty.
        val categoryId = viewPagerAdapter.items.getOrNull(selectedIdx)?.catalogueCategoryId
        this.categoryId = viewPagerAdapter.items.getOrNull(selectedIdx)?.categoryId?:""
        viewModel.refreshCategory(categoryId, hasInternetConnection())
    }

    private fun goToPage(pageIndex: Int) {
        // Records the position being left before the jump.
        viewModel.setTabIndex(binding.clpLandingPager.viewPager.currentItem)
        binding.clpLandingPager.viewPager.setCurrentItem(pageIndex, false)
        updateCategoryAt(pageIndex)

        // If a title is returned, updateCategoryAt runs a second time for the same page.
        viewModel.onTabChanged(ViewPager2.SCROLL_STATE_IDLE, pageIndex)?.let { title ->
            updateCategoryAt(binding.clpLandingPager.viewPager.currentItem)
            binding.shopTitle.clearAnimation()
            binding.shopSubtitle.clearAnimation()
            ClpAnimator.animateTitleChange(binding.shopTitle, binding.shopSubtitle, true) { title }
        }
    }

    private fun updateBadgeVisibility(badgeCount: Int) {
        // Shown only for positive counts.
        if (badgeCount > 0)
            binding.toolbar.notificationsMarker.visibility = View.VISIBLE
        else
            binding.toolbar.notificationsMarker.visibility = View.GONE
    }

    private fun animateCategories() {
        // Categories fade to 0 and slide 375 px left together.
        val alphaAnimator = ClpAnimator.createAnimator(binding.categories, "alpha", 80, 415, LinearInterpolator(),1.0f, 0.0f)
        val translationXAnimator = ClpAnimator.createAnimator(
            binding.categories, "translationX", 0, 415, AccelerateDecelerateInterpolator(), 0f, -375f
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            alphaAnimator,
            translationXAnimator
        )
        animatorSet.start()
    }

    private fun selectCategory(category: CategoryItem?) {
        // A null category passes a null id to loadCategory.
        viewModel.removeSubcategory(category)
        viewModel.loadCategory(category?.id)
    }

    private fun bindCategory(category: CategoryItem?) {
        selectedCategory = category
        binding.header.text = category?.name ?: ""
        // The header starts invisible and is set GONE after one second. showCategoriesAfterDelay
        // fades it back in only when it has text.
        binding.header.alpha = 0f
        binding.headerIcon.alpha = 0f
        selectedIndex = category?.level ?: 0

        // Each bind posts its own hide, and earlier posts are not cancelled.
        Handler(Looper.getMainLooper()).postDelayed({
            this.hideHeader()
        }, 1000)
        // Both click handlers capture the category of this bind.
        binding.headerIcon.setOnClickListener {
            this.onHeaderIconClick(category)
        }
        binding.header.setOnClickListener {
            this.onHeaderClick(category)
        }
    }

    private fun bindMenu(menu: FallbackCatalogueMenu) {
        binding.shopTitle.text = menu.title
        binding.shopSubtitle.text = menu.subTitle
        animateTitle()
    }

    private fun animateTitle() {
        // The completion callback records the subtitle's resting y used by onSlide.
        if (shouldAnimateTitle) {
            shouldAnimateTitle = false
            ClpAnimator.animateIntro(binding.shopTitle, binding.shopSubtitle, binding.clpArrowUp, binding.tabLayout) {
                shopSubtitleY = binding.shopSubtitle.y
            }
        }
    }

    private fun handleDirection(direction: Pair<*, Int>) {
        ClpAnimator.animateTitleSwipe(binding.shopTitle, binding.shopSubtitle) {
            // Compares the consistent pager position with the second value of the swipe event.
            viewModel.comparePageTitles(binding.clpLandingPager.getConsistentPagerPosition(), direction.second)
        }
    }

    /**
     * When expanded, a category deeper than level 1 is reselected and anything else collapses the
     * sheet. When collapsed, the dialog is shown; other sheet states do nothing.
     */
    fun handleBack() {
        if (categoriesBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (selectedIndex > 1) {
                selectCategory(selectedCategory)
            } else {
                categoriesBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else if(categoriesBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            (requireActivity() as CatalogueActivity).showHowToStoreOrderDialog()
        }
    }

    /**
     * Also read when the sheet expands to build the analytics event name.
     */
    fun getCategoryId(): String {
        return categoryId
    }

    private fun hideHeader() {
        binding.header.visibility = View.GONE
        binding.headerIcon.visibility = View.GONE
        binding.header.visibility = View.GONE
    }

    private fun showCategoriesAfterDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            ClpAnimator.animateCategoriesIn(binding.categories)
            // Header and icon fade in only when the header has text.
            if (!binding.header.text.isBlank()) {
                ClpAnimator.fadeIn(binding.headerIcon)
                ClpAnimator.fadeIn(binding.header)
            }
        }, 407)
    }

    private fun onHeaderClick(category: CategoryItem?) {
        // Clicks are ignored while the header is empty.
        if (binding.header.text != "") {
            selectCategory(category)
        }
    }

    private fun onHeaderIconClick(category: CategoryItem?) {
        if (binding.header.text != "") {
            selectCategory(category)
        }
    }


    private fun toggleCategories() {
        // The theme changes immediately; onStateChanged sets the same theme again once the sheet
        // settles.
        canSwipe = false
        if (categoriesBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            listener.onBottomTabSelected(SLBottomNavigation.Theme.ThemeDarkTransparent)
            categoriesBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            listener.onBottomTabSelected(SLBottomNavigation.Theme.ThemeWhiteOverlay)
            categoriesBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Height of the title block above the sheet: arrow, title, subtitle and tabs plus 66 dp of
     * fixed spacing. View heights are 0 before layout.
     */
    private fun measureContentHeight(): Int {
        var totalHeight = 0

        totalHeight += binding.clpArrowUp.height
        totalHeight += binding.shopTitle.height
        totalHeight += binding.shopSubtitle.height
        totalHeight += binding.tabLayout.height
        totalHeight += 40.dpToPx(binding.root.context)
        totalHeight += 26.dpToPx(binding.root.context)

        return totalHeight
    }
}
