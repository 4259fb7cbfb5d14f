/*
 * Shows a paged home feed in a RecyclerView, asking HomeContentViewModel for one page at a time
 * and appending each page when the feed LiveData emits. The fields page, loading and endReached
 * are shared by loadFeed, trackLoadMore, onFeedLoaded and handleException, and together they keep
 * one request in flight and stop paging after an empty page. A scroll listener fades the toolbar
 * and chat button, starts the most visible video once scrolling stops, and asks for more data near
 * the end of the list. onAttach casts the host, onCreate gets the view models and registers
 * observers, onCreateView inflates the binding and starts the first load, and onResume rebuilds
 * views and may reload the feed from scratch.
 */
package it.galvenex.sl.ui.fragments.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.HomeFragmentBinding
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.helpers.extensions.fadeOut
import it.galvenex.sl.helpers.extensions.homeFeedToNavigationMenuItem
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.HomeFeedQuery
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.adapters.home.HomeFeedAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.ui.fragments.home.listeners.HomeListener
import it.galvenex.sl.utils.RecyclerViewHelper
import it.galvenex.sl.utils.RecyclerViewLayoutManager
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.account.AccountViewModel
import it.galvenex.sl.viewmodels.config.ColorsViewModel
import it.galvenex.sl.viewmodels.home.HomeContentViewModel
import it.galvenex.sl.views.dismissable.DismissableLayout
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class HomeFragment : BaseFragment(), HomeFeedAdapter.NavigationListener {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * everything that touches views must run after the view is created.
     */
    private lateinit var binding: HomeFragmentBinding
    private lateinit var homeListener: HomeListener
    private lateinit var navigationListener: WebViewListener
    private lateinit var viewModel: HomeContentViewModel
    private lateinit var notificationsViewModel: AccountViewModel
    private lateinit var configViewModel: ColorsViewModel
    /**
     * Created in onCreate and again in setupViews only when the RecyclerView has no manager yet;
     * its callback plays the most visible item, and onResume calls reset on it.
     */
    private var layoutManager: RecyclerViewLayoutManager? = null

    /**
     * Set when a page comes back null or empty, which stops trackLoadMore until loadFeed(true)
     * clears it.
     */
    private var endReached: Boolean = false
    /**
     * True from loadFeed until onFeedLoaded or handleException runs, so scroll events cannot start
     * a second request while one is pending.
     */
    private var loading: Boolean = false
    /**
     * Number of the next page to request, because loadFeed increments it right after sending; when
     * onFeedLoaded runs with page == 2, the first page has just arrived.
     */
    private var page: Int = 1
    private val pageSize: Int = 5
    private var visibleItemPosition: Int? = 0
    /**
     * Built once per fragment instance, so its items survive view recreation and onCreateView
     * attaches the same adapter to the new RecyclerView.
     */
    private val adapter: HomeFeedAdapter by lazy {
        HomeFeedAdapter(ArrayList(), this)
    }

    /**
     * Only video holders have a player; other holder types are left alone.
     */
    private val playVisibleItem: (RecyclerView) -> Unit = { recycler ->
        visibleItemPosition = RecyclerViewHelper.findMostVisibleItem(binding.recyclerView)
        when (val holder = recycler.findViewHolderForAdapterPosition(visibleItemPosition!!)) {
            is HomeFeedAdapter.VideoViewHolder -> holder.startPlayer()
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Log.d("Home_Recycler_state", newState.toString())

            // 0 equals RecyclerView.SCROLL_STATE_IDLE, so the toolbar and chat button fade back in
            // and a video starts only after scrolling stops.
            if (newState == 0) {
                binding.toolbar.fadeIn(duration = 300L)
                if(UserManager.getInstance().userElement?.availableSections?.chat == true) {
                    binding.chatFloatingButton.fadeIn(duration = 300L)
                }
                playVisibleItem(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only downward scrolling (positive dy) dismisses the sizes notice; scrolling up
            // leaves it in place.
            if(dy > 0) {
                dismissSizeNotice()
            }

            // Any vertical movement hides the toolbar, and the chat button too when the user's
            // chat section is enabled.
            if(dy != 0) {
                if(UserManager.getInstance().userElement?.availableSections?.chat == true) {
                    binding.chatFloatingButton.fadeOut()
                }
                binding.toolbar.fadeOut()
            }

            // Load More event
            trackLoadMore()
        }
    }

    // Setup RecyclerView
    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            this.adapter = this@HomeFragment.adapter
            // Keeps up to 20 off-screen holders before recycling them, which lets video holders
            // keep their state across short scrolls.
            setItemViewCacheSize(20)
            addOnScrollListener(onScrollListener)
        }
    }

    private fun showLoading() {
        binding.progressBarLayout.visibility = View.VISIBLE
    }

    /**
     * Authenticated users can open every item. Guests are refused the four listed deep links, and
     * any other item is open unless isPublic is exactly false, so a null isPublic counts as
     * public.
     */
    private fun isItemAccessible(item: NavigationMenuItem): Boolean {
        val authenticated = viewModel.isAuthenticated()
        val accessible = if (authenticated) {
            true
        } else {
            when (item.link) {
                DeepLinkType.NEW_IN_STORE, DeepLinkType.MY_OUTFITS, DeepLinkType.LOVEWALL, DeepLinkType.APPOINTMENTS -> false
                else -> {
                    item.isPublic != false
                }
            }
        }
        return accessible
    }

    /**
     * For guests, components equal to deep_link in any letter case go through isItemAccessible;
     * other components are blocked only when isPublic is false.
     */
    private fun canOpenItem(item: NavigationMenuItem): Boolean {
        return when {
            viewModel.isAuthenticated() -> true
            item.component.equals(
                "deep_link",
                ignoreCase = true
            ) -> isItemAccessible(item)
            item.isPublic == false -> false
            else -> true
        }
    }

    private fun handlePendingNavigation() {

        // Every loaded entry with an onDeepLink is passed to navigation, and the flag is cleared
        // so the scan result is handled once.
        if (PrefHelper.getInstance().qrCodeScanWeb) {
            for (feed in adapter.homeFeed) {
                if (feed.onDeepLink != null) {
                    super.handleNavigationMenuItem(feed.homeFeedToNavigationMenuItem())
                    PrefHelper.getInstance().qrCodeScanWeb = false
                }
            }
        } else if (PrefHelper.getInstance().qrCodeScanPos != -1) {
            // Otherwise a stored scan position scrolls the list there, and -1 is written back so
            // the scroll happens only once.
            binding.recyclerView.smoothScrollToPosition(
                PrefHelper.getInstance().qrCodeScanPos
            )
            PrefHelper.getInstance().qrCodeScanPos = -1
        }
    }

    fun getFirstVisiblePosition(): Int {
        // Takes the first visible row and passes it to RecyclerViewHelper's
        // findFirstAdjacentVisible, called with the layout manager as receiver.
        val firstRowPosition =
            (binding.recyclerView.layoutManager as RecyclerViewLayoutManager).findFirstVisibleItemPosition()
        return with(RecyclerViewHelper) {
            (binding.recyclerView.layoutManager as RecyclerViewLayoutManager).findFirstAdjacentVisible(firstRowPosition)
        }
    }

    fun loadFeed(reset: Boolean = false) {
        loading = true
        if (reset) {
            showLoading()

            // A reset restarts paging at page 1, clears endReached and empties the adapter's list
            // before the new request.
            page = 1
            endReached = false
            adapter.homeFeed.clear()
        }

        // After the first page a loading footer is shown while the next page loads; onFeedLoaded
        // turns it off.
        if(page > 1) {
            adapter.showFooter = true
            adapter.notifyItemChanged(adapter.itemCount)
        }

        // The result is not returned here; it reaches onFeedLoaded through the feed observer, or
        // handleException on failure.
        viewModel.loadFeed(
            page,
            pageSize,
            SlUtils.getScreenWidth(binding.root.context),
            hasInternetConnection()
        )
        page++
    }

    private fun trackLoadMore() {
        val layoutManager = binding.recyclerView.layoutManager
        // Example: 3 attached children, last visible position 7 and 10 items gives 3 + 7 >= 10, so
        // the next page is requested; a last position of -1 means nothing is visible and no load
        // starts.
        val visibleItemCount = layoutManager!!.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Runs on every onScrolled call, so this guard keeps repeated scroll events from queuing
        // duplicate page requests.
        if (loading || endReached) return

        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
            if (pastVisibleItems >= 0) {
                AnalyticsManager.getInstance().trackEvent(
                    AnalyticsManager.Category.HomeFeed,
                    AnalyticsManager.Action.OnFeedLoadMore
                )
                loadFeed()
            }
        }
    }

    private fun onFeedLoaded(feed: List<HomeFeedQuery.HomeFeed>?) {
        // Turns the footer off and clears loading before the data check, so both an empty result
        // and a full page end the pending state.
        adapter.showFooter = false

        hideLoading()
        loading = false
        if (feed != null && feed.isNotEmpty()) {
            if (page > 1) {
                adapter.notifyDataSetChanged()
            }

            adapter.homeFeed.addAll(feed)

            // page == 2 means the first page was just appended, so the first video is selected
            // only once per load sequence.
            if (page == 2) {
                adapter.selectFirstVideo()
            }
            // The range is counted back from itemCount after the append, e.g. itemCount 10 after
            // adding 5 entries notifies positions 5 to 9.
            adapter.notifyItemRangeInserted(
                adapter.itemCount - feed.size,
                feed.size
            )

            // Check if open web context
            handlePendingNavigation()
        } else {
            // A null or empty page marks the end, and trackLoadMore stops asking for more.
            endReached = true
            adapter.notifyDataSetChanged()
        }
    }

    private fun onLookbookLoaded(lookbook: LookBookQuery.Lookbook?) {
        hideLoading()
        // The lookbook is forwarded only when it has at least one look; otherwise the loader just
        // hides.
        if (lookbook != null && lookbook.looks.any()) {
            navigationListener.onLookbookSelected(lookbook)
        }
    }

    private fun onUserUpdated(userElement: UserElement?) {
        // Each user emission requests the next page without a reset, so a repeat emission appends
        // rather than reloads.
        loadFeed()

        // Update sizes banner
        updateSizesBanner(userElement)

        with(binding) {
            chatFloatingButton.visibility =
                if(UserManager.getInstance().userElement?.availableSections?.chat == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Receives the count delivered by notificationsViewModel.errorData and shows the marker for
     * any count above zero.
     */
    private fun updateBadge(count: Int) {
        if (count > 0) {
            binding.notificationsMarker.visibility = View.VISIBLE
        } else {
            binding.notificationsMarker.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        binding.progressBarLayout.visibility = View.GONE
    }

    private fun dismissSizeNotice() {
        // Records the dismissal time, which updateSizesBanner compares against a 14-day cutoff.
        if (binding.homeNoSizesSelected.isHidden()) {
            binding.homeNoSizesSelected.slideDown()
            PrefHelper.getInstance().noSizesSelected = Calendar.getInstance().timeInMillis
        }
    }

    private fun saveLastQuery(query: String?) {
        // Only a non-null, non-empty value is written; null or empty leaves the stored preference
        // unchanged.
        query?.let {
            if (query.isNotEmpty()) {
                PrefHelper.getInstance().loveWallSeparator = query
            }
        }
    }

    fun scrollToTop() {
        // Jumps to the top first, then calls smoothScrollToPosition(0) so the list settles on
        // position 0.
        with(binding.recyclerView.layoutManager as RecyclerViewLayoutManager) {
            this.scrollToPosition(0)
        }
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun setupViews() {
        // Called from every onResume, so the banner listener and click handler are assigned again
        // on each resume.
        binding.appBarLayout.bringToFront()

        binding.homeNoSizesSelected.listener = object : DismissableLayout.DismissListener {
            override fun onSwipe() {
                // Nothing to do
            }

            override fun onClick() {
                // Nothing to do
            }

            override fun onDismiss() {
                // Swiping the banner away hides it and then records the dismissal through
                // dismissSizeNotice.
                binding.homeNoSizesSelected.hide()
                dismissSizeNotice()
            }
        }
        binding.homeNoSizesSelected.setOnClickListener {
            homeListener.onHomeRefresh()
        }

        // Set RecyclerView manager
        if (binding.recyclerView.layoutManager == null) {
            layoutManager = null
            layoutManager = RecyclerViewLayoutManager(requireContext()) {
                playVisibleItem(binding.recyclerView)
            }
            binding.recyclerView.layoutManager = layoutManager
        }
    }

    // Observers for ViewModel
    private fun observeViewModels() {
        // Observe feed changes
        viewModel.feed.observe(this, FunctionObserver { data ->
            onFeedLoaded(data as List<HomeFeedQuery.HomeFeed>?)
        })

        // Observe lookbook changes
        viewModel.lookbook.observe(this, FunctionObserver { data ->
            onLookbookLoaded(data as LookBookQuery.Lookbook?)
        })

        // Observe user changes
        viewModel.userElement.observe(this, FunctionObserver { data ->
            onUserUpdated(data as UserElement?)
        })

        // Observe errors changes
        viewModel.onException().observe(this, FunctionObserver { data ->
            handleException(data as Exception?)
        })

        // Observe notifications count
        notificationsViewModel.errorData.observe(this, FunctionObserver { data ->
            updateBadge(data as Int)
        })


        viewModel.onError().observe(this, FunctionObserver { data ->
            hideLoading()
            handleGenericError(data as com.apollographql.apollo3.api.Error)
        })

        configViewModel.hexLiveData.observe(this, FunctionObserver { data ->
            saveLastQuery(data as String?)
        })
    }

    private fun updateSizesBanner(userElement: UserElement?) {
        userElement?.let {
            // The banner shows again only when the last dismissal is older than 14 days
            val lastDate = Calendar.getInstance()
            lastDate.add(Calendar.DAY_OF_MONTH, -14)
            val lastDateMilliseconds = lastDate.timeInMillis
            val lastSlideTimeMilliseconds = PrefHelper.getInstance().noSizesSelected
            // shouldSlide is false only when a dismissal was stored and is newer than the cutoff:
            // dismissed 3 days ago hides the banner, while 0 (never dismissed) or 20 days ago lets
            // it show.
            val shouldSlide =
                !(lastDateMilliseconds < lastSlideTimeMilliseconds && lastSlideTimeMilliseconds != 0L)

            // The banner slides up only for authenticated users whose sizes are null or empty.
            if (viewModel.isAuthenticated() && (it.sizes.isNullOrEmpty()) && shouldSlide) {
                // Slide the no sizes layout
                binding.homeNoSizesSelected.slideUp()
            } else binding.homeNoSizesSelected.hide()
        } ?: run {
            // With no user element the banner is set to GONE directly rather than through hide.
            binding.homeNoSizesSelected.visibility = View.GONE
        }
    }

    /* Adapter Events Listener */
    override fun onMenuItemSelected(item: NavigationMenuItem) {
        val params = HashMap<AnalyticsManager.Parameter, String?>()
        params[AnalyticsManager.Parameter.TITLE] = item.title
        params[AnalyticsManager.Parameter.CONTENT_TYPE] = item.component
        // The user id is added to the event only when a user element with an id exists.
        UserManager.getInstance().userElement?.id?.let { userId ->
            params[AnalyticsManager.Parameter.KERING_ID] = userId
        }

        AnalyticsManager.getInstance()
            .trackEvent(
                AnalyticsManager.Category.HomeFeed,
                AnalyticsManager.Action.OnItemSelected,
                params
            )

        // Lookbooks load through the view model and arrive in onLookbookLoaded; pictures go to the
        // host; every other component goes to the base navigation handler.
        if (canOpenItem(item)) {
            when (item.component) {
                "lookbook" -> {
                    val screenSize = SlUtils.getScreenWidth(context as BaseActivity)

                    viewModel.loadLookbook(
                        item.itemId,
                        screenSize,
                        SlUtils.getDensityScale(requireContext()),
                        hasInternetConnection()
                    )
                }
                "pictures" -> {
                    homeListener.onSectionSelected(item.itemId)
                }
                else -> {
                    super.handleNavigationMenuItem(item)
                }
            }
        } else {
            // Items the user may not open are reported to the host instead of being opened.
            homeListener.onError()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a HomeActivity and a WebViewListener, otherwise the cast throws
        // ClassCastException.
        homeListener = context as HomeActivity

        navigationListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Instantiate the viewmodel
        viewModel =
            ViewModelProvider(this).get(HomeContentViewModel::class.java)
        notificationsViewModel =
            ViewModelProvider(this).get(AccountViewModel::class.java)
        configViewModel =
            ViewModelProvider(this).get(ColorsViewModel::class.java)

        // The lambda reads binding only when invoked, so creating the manager before the view
        // exists does not touch it.
        layoutManager = RecyclerViewLayoutManager(requireContext()) {
            playVisibleItem(binding.recyclerView)
        }

        // Observe ViewModels
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            HomeFragmentBinding.inflate(inflater, container, false)

        // The result comes back through errorData and updates the notifications badge.
        notificationsViewModel.requestNotifications(NotificationType.SIZES)

        setupRecyclerView()

        // When the view is recreated with items already loaded, the selected row is notified again
        // so it is bound in the new view.
        if (adapter.itemCount > 0 && adapter.selectedIndex >= 0) {
            adapter.notifyItemInserted(adapter.selectedIndex)
        }

        configViewModel.loadColorHex()

        // Authenticated users load the feed indirectly: loadUserElement triggers onUserUpdated,
        // which calls loadFeed.
        if (viewModel.isAuthenticated()) {
            viewModel.loadUserElement()
        } else {
            loadFeed()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are stopped on pause and fully released only when the fragment is destroyed.
        PlayerManager.getInstance().releaseAll()
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.getInstance().stopAll()

        binding.homeNoSizesSelected.hide()
    }

    override fun onResume() {
        super.onResume()

        binding.chatFloatingButton.visibility = if(isChatAvailable()) View.VISIBLE else View.GONE

        AnalyticsManager.getInstance().trackEvent(
            AnalyticsManager.Category.HomeFeed,
            AnalyticsManager.Action.OnFeedVisualized
        )

        setupViews()

        PlayerManager.getInstance().getOrCreatePlayer("home_feed").resume()

        // Videos autoplay only for authenticated users.
        adapter.autoPlay = viewModel.isAuthenticated()

        layoutManager?.reset()

        // Check if should load homefeed
        if (PrefHelper.getInstance().shouldLoadHomefeed) {
            loadFeed(true)
        }
    }

    override fun handleException(exception: Exception?) {
        super.handleException(exception)

        // A failed request shows a black content background and clears loading, so a later scroll
        // can try again.
        binding.contentLayout.setBackgroundColor(resources.getColor(R.color.sl_black, null))

        hideLoading()
        loading = false
    }

    companion object {
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }
}
