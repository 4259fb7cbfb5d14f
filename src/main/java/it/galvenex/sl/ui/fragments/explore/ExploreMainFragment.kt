/*
 * Shows the explore navigation menu as a list and sends taps on its entries to one of three
 * places: lookbook loading, collection callbacks on the host activity, or general navigation
 * handling. On every resume the fragment requests notifications, turns on the activity's loading
 * state and reloads the menu. When the menu items arrive, the list is cleared and refilled. A deep
 * link waiting in the activity intent may then scroll to a matching row and click it. Lookbook
 * results come back through the view model's LiveData and are opened through the host's web view
 * listener.
 */
package it.galvenex.sl.ui.fragments.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.FragmentExploreMainBinding
import it.galvenex.sl.helpers.extensions.menuToNavigationMenuItem
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.adapters.store.DeepLinkMenuAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.ui.fragments.explore.listeners.ExploreListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.account.AccountViewModel
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel
import java.util.Locale

class ExploreMainFragment : BaseFragment() {

    companion object {
        fun create() = ExploreMainFragment()
    }

    /**
     *
     * Variables
     *
     */

    private lateinit var binding: FragmentExploreMainBinding
    /**
     * Provides the menu, lookbook, error and exception streams that observeViewModels subscribes
     * to.
     */
    private lateinit var viewModel: HomeNavigationViewModel
    /**
     * Only its errorData stream is read here, as the count that decides whether the notification
     * marker is shown.
     */
    private lateinit var notificationsViewModel: AccountViewModel
    /**
     * This field and navigationListener both point to the host activity, which onAttach assigns
     * before any UI callback can run.
     */
    private lateinit var listener: ExploreListener
    private lateinit var navigationListener: WebViewListener
    /**
     * Built on first access, so the same instance and its item list survive if the fragment's view
     * is recreated.
     */
    private val adapter by lazy {
        DeepLinkMenuAdapter(arrayListOf(), object : DeepLinkMenuAdapter.MenuItemListener {
            override fun onMenuItemClick(view: View, menuItem: MenuQuery.Menu) {
                // The row is disabled at once and re-enabled 500 ms later, so a second tap inside
                // that window is ignored.
                view.isEnabled = false
                val eventParameters = HashMap<AnalyticsManager.Parameter, String?>()
                eventParameters[AnalyticsManager.Parameter.TYPE] = menuItem.component
                eventParameters[AnalyticsManager.Parameter.TITLE] = menuItem.title
                // The user id parameter is added only when a user element with a non-null id
                // exists.
                UserManager.UserManagerInstance.getInstance().userElement?.id?.let { kId ->
                    eventParameters[AnalyticsManager.Parameter.KERING_ID] = kId
                }
                AnalyticsManager.getInstance().trackEvent(
                    AnalyticsManager.Category.HomeDrawerMenu, AnalyticsManager.Action.OnItemSelected, eventParameters
                )
                // onMenuItemSelected builds and sends its own analytics event before routing the
                // item.
                onMenuItemSelected(menuItem)
                // Re-enable the item after a short delay to avoid double clicks
                view.postDelayed({
                    view.isEnabled = true
                }, 500L)
            }
        })
    }

    private fun scrollToPositionAndClick(position: Int) {
        binding.navigationMainRecyclerView.scrollToPosition(position)
        // Posted so that a row scrolled into view has been laid out, and has its view holder,
        // when it is clicked.
        binding.navigationMainRecyclerView.post {
            // If the row still has no view holder, the null check turns the click into a no-op.
            binding.navigationMainRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
        }
    }


    /**
     *
     * UI
     *
     */

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onAccountButtonClicked(view: View) {
        listener.onAccountClicked()
    }

    /**
     * A null lookbook or one with no looks opens nothing. In every case the busy indicator is
     * hidden, which also clears the spinner shown by onNavigationItemSelected.
     */
    private fun onLookbookLoaded(lookbook: LookBookQuery.Lookbook?) {
        // If there is one look
        if (lookbook != null && lookbook.looks.isNotEmpty()) {
            // Show it
            navigationListener.onUrlOpened(lookbook.id)
        }
        // Stop animation
        hideBusyIndicator()
    }

    /**
     * The list is cleared before refilling so that the menu reload on each resume does not stack
     * duplicate rows.
     */
    private fun onMenuItemsLoaded(items: List<MenuQuery.Menu>?) {
        // Add items
        adapter.items.clear()
        populateMenu(items)
    }

    /**
     * Playback is stopped for every selection, whichever branch follows.
     */
    private fun onNavigationItemSelected(item: NavigationMenuItem) {
        // Close player
        PlayerManager.getInstance().stopAll()
        // Reload lookbook for clear the selected item
        if (item.component == "lookbook") {
            // The cast needs the host to be a BaseActivity and throws otherwise.
            val screenWidth = SlUtils.getScreenWidth(context as BaseActivity)
            showBusyIndicator()
            viewModel.loadLookbook(item.itemId, screenWidth, SlUtils.getDensityScale(requireContext()), hasInternetConnection())
        } else {
            // Handle by the ActivityListener
            handleNavigationMenuItem(item)
        }
    }

    private fun onMenuItemSelected(item: MenuQuery.Menu) {
        val eventParameters = HashMap<AnalyticsManager.Parameter, String?>()
        eventParameters[AnalyticsManager.Parameter.TYPE] = item.component
        eventParameters[AnalyticsManager.Parameter.TITLE] = item.title
        UserManager.UserManagerInstance.getInstance().userElement?.id?.let { kId ->
            eventParameters[AnalyticsManager.Parameter.KERING_ID] = kId
        }
        AnalyticsManager.getInstance().trackEvent(
            AnalyticsManager.Category.HomeDrawerMenu, AnalyticsManager.Action.OnItemSelected, eventParameters
        )
        // Four component values are handled directly, and "collection" and
        // "collection_selected_subitems" take the same path. Every other value is converted to a
        // NavigationMenuItem and passed to onNavigationItemSelected.
        when (item.component) {
            "lookbook" -> {
                val screenWidth = SlUtils.getScreenWidth(context as BaseActivity)
                viewModel.loadLookbook(item.id, screenWidth, SlUtils.getDensityScale(requireContext()), hasInternetConnection())
            }
            "collections" -> {
                // A menu item with no onCollections data does nothing.
                item.onCollections?.let { listener.onCollectionsLoaded(it) }
            }
            "collection" -> {
                listener.onMenuClicked(item)
            }
            "collection_selected_subitems" -> {
                listener.onMenuClicked(item)
            }
            else -> {
                onNavigationItemSelected(item.menuToNavigationMenuItem())
            }
        }
    }

    /**
     * The marker shows only when both conditions hold. For example, 3 notifications while the
     * account button is hidden still leave the marker GONE.
     */
    private fun updateAccountButtonVisibility(notifications: Int) {
        if (notifications > 0 && binding.toolbar.accountButton.isVisible) {
            binding.toolbar.notificationsMarker.visibility = View.VISIBLE
        } else {
            binding.toolbar.notificationsMarker.visibility = View.GONE
        }
    }

    private fun hideBusyIndicator() {
        binding.appBusy.root.isVisible = false
    }

    private fun populateMenu(items: List<MenuQuery.Menu>?) {
        val list = arrayListOf<Pair<MenuQuery.Menu, Int>>()
        items?.forEach {
            // An entry whose title exactly matches the label resource, upper-cased in the default
            // locale, is left out. Every other entry is kept.
            if (it.title != getString(R.string.rive_droite_label).uppercase(Locale.getDefault())) {
                // Each kept item is paired with 0 before it reaches the adapter.
                list.add(Pair(it, 0))
            }
        }
        adapter.items.addAll(list)
        // The whole list is redrawn, because the adapter's contents were replaced directly.
        adapter.notifyDataSetChanged()
        // Runs only after the adapter is filled, because the deep link lookup searches the
        // adapter's items.
        handleDeeplink()
    }

    private fun setupNavigationScroll() {
        viewModel.loadMenu(SlUtils.dpToPx(80, requireContext()))
        ViewUtils.bindScrollAnimation(binding.navigationMainRecyclerView, binding.chatFloatingButton)
    }


    /**
     *
     * Observable
     *
     */

    private fun observeViewModels() {
        // The fragment is the lifecycle owner and registration happens once, in onCreate. LiveData
        // delivers only while the fragment is started, which comes after onCreateView has set
        // binding.
        viewModel.menuItems.observe(this) {
            onMenuItemsLoaded(it)
        }
        viewModel.lookbook.observe(this) {
            onLookbookLoaded(it)
        }
        // Both failure streams hide the spinner first, so a failed lookbook load does not leave it
        // on screen.
        viewModel.onError().observe(this) {
            hideBusyIndicator()
            handleGenericError(it)
        }
        viewModel.onException().observe(this) {
            hideBusyIndicator()
            handleException(it)
        }
        notificationsViewModel.errorData.observe(this) {
            updateAccountButtonVisibility(it as Int)
        }
    }

    private fun showBusyIndicator() {
        binding.appBusy.root.isVisible = true
    }


    /**
     *
     * Handle deeplink
     *
     */

    private fun handleDeeplink() {
        val activity = activity
        // Acts only when the intent action matches. The action is reset at the end, so later menu
        // reloads on resume do not repeat the navigation.
        if (activity?.intent?.action == "request_deeplink_fragment_navigation") {
            // If the extra is missing, an empty path is searched.
            val deepLinkPath = activity?.intent?.getStringExtra("fragment_deeplink_navigation") ?: ""
            val position = adapter.findPositionByDeepLink(deepLinkPath, requireContext())
            // -1 means no row matched, and nothing is scrolled or clicked.
            if (position != -1) {
                // The post waits for the list to apply notifyDataSetChanged before it scrolls.
                binding.navigationMainRecyclerView.post {
                    scrollToPositionAndClick(position)
                }
            }
            activity?.intent?.action = null
        }
    }


    /**
     *
     * Initialize UI
     *
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an ExploreActivity. After the cast, context is
        // smart-cast, so the next assignment compiles only because ExploreActivity is a
        // WebViewListener.
        listener = context as ExploreActivity
        navigationListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they live as long as it does.
        viewModel = ViewModelProvider(this)[HomeNavigationViewModel::class.java]
        notificationsViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExploreMainBinding.inflate(inflater, container, false)
        binding.toolbar.backButton.setOnClickListener(::onCloseClicked)
        binding.toolbar.accountButton.setOnClickListener(::onAccountButtonClicked)
        binding.navigationMainRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.navigationMainRecyclerView.adapter = adapter
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides a spinner left over from an unfinished lookbook load when the fragment leaves the
        // foreground.
        hideBusyIndicator()
    }

    override fun onResume() {
        super.onResume()
        // Reload data
        notificationsViewModel.requestNotifications(NotificationType.SIZES)
        // Show loading
        listener.setLoading(true)
        // Update UI
        binding.toolbar.accountButton.visibility = View.VISIBLE
        binding.toolbar.backButton.visibility = View.GONE
        // The chat button follows isChatAvailable each time the fragment resumes.
        binding.chatFloatingButton.visibility = (if (isChatAvailable()) View.VISIBLE else View.GONE)
        AnalyticsManager.getInstance().trackEvent(AnalyticsManager.Category.Application, AnalyticsManager.Action.OnExploreVisualized)
        // Reloads the menu on every resume, and that reload leads to onMenuItemsLoaded and then
        // handleDeeplink.
        setupNavigationScroll()
    }
}
