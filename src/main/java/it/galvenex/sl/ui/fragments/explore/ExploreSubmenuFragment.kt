/*
 * Shows one menu entry's sub items in a list that slides in from the end edge. It routes each tap
 * by component: "lookbook" asks the view model for looks, while "video" and every other value go
 * straight to navigation. Looks come back through an observer registered in onCreate, and a
 * non-empty result is handed to the host listener. The menu and the expansion flag are set by
 * newInstance before the fragment is added. onAttach must run before onCreateView, because
 * setupViews uses the listener that onAttach assigns.
 */
package it.galvenex.sl.ui.fragments.explore

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.Sydalio
import it.galvenex.R
import it.galvenex.databinding.FragmentExploreMoreBinding
import it.galvenex.sl.helpers.extensions.toExploreSubmenuItems
import it.galvenex.sl.helpers.extensions.toExploreSubmenuItemsFromSubItem2s
import it.galvenex.sl.helpers.extensions.toNavigationMenuItem
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.explore.ExploreSubmenuItem
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.adapters.store.ExploreSubmenuAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.ui.fragments.explore.listeners.ExploreListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel

class ExploreSubmenuFragment : BaseFragment() {

    companion object {
        /**
         * Fills the private fields directly. Passing withTransition = false leaves both
         * transitions unset, so the fragment appears without the slide.
         */
        fun newInstance(
            menuItem: MenuQuery.Menu,
            isExpanded: Boolean,
            withTransition: Boolean = true
        ) = ExploreSubmenuFragment().apply {
            if (withTransition) {
                // Set right slide transition.
                enterTransition = Slide(Gravity.END)
                exitTransition = Slide(Gravity.END)
            }

            // Set menu item.
            menu = menuItem

            // Set expansion state.
            this.isExpanded = isExpanded

        }
    }

    /**
     * When false, setupViews switches the host's loading state on.
     */
    private var isExpanded: Boolean = false
    private var exploreActivity: WebViewListener? = null
    /**
     * Assigned in onAttach. setupViews and showLookbookContents use it, so they can only run after
     * attach.
     */
    private lateinit var listener: ExploreListener
    private lateinit var viewModel: HomeNavigationViewModel
    private lateinit var binding: FragmentExploreMoreBinding
    /**
     * Supplies the title, the list contents, the analytics type and title, and the deep link used
     * when a tapped item is converted.
     */
    private var menu: MenuQuery.Menu? = null
    /**
     * Created on first access in setupViews with an empty list. As a fragment field it outlives
     * any single view.
     */
    private val adapter: ExploreSubmenuAdapter by lazy {
        ExploreSubmenuAdapter(arrayListOf(), object : ExploreSubmenuAdapter.ExploreSubmenuListener {
            // The event records the parent menu's component and title, not those of the tapped
            // item.
            override fun onSubmenuItemClick(item: ExploreSubmenuItem) {
                // Track submenu item selected.
                AnalyticsManager.getInstance().trackEvent(Category.HomeDrawerMenu, Action.OnItemSelected,
                    hashMapOf(
                        Parameter.TYPE to menu?.component,
                        Parameter.TITLE to menu?.title
                    ).apply {
                        // The id is added only when both the user element and its id are non-null.
                        // Otherwise the map holds just type and title.
                        UserManager.getInstance().userElement?.id?.let { id ->
                            put(Parameter.KERING_ID, id)
                        }
                    }
                )

                // Convert to navigation menu item.
                val navigationItem = item.toNavigationMenuItem(menu?.onDeepLink)

                handleMenuItemClick(navigationItem)
            }
        })
    }

    private fun handleMenuItemClick(item: NavigationMenuItem) {
        // The component string picks the branch, and only "lookbook" skips navigation here.
        when (item.component) {
            "lookbook" -> {// Load specific look
                val screenWidth = SlUtils.getScreenWidth(context as BaseActivity)
                val densityScale = SlUtils.getDensityScale(requireContext())
                // The result arrives through the lookbook observer registered in observeViewModel,
                // which calls showLookbookContents.
                viewModel.loadLookbook(
                    item.itemId, screenWidth, densityScale,
                    hasInternetConnection()
                )
            }
            "video" -> {// Track mix tape event.
                // The result is null when there is no user element or it has no id, and trackEvent
                // then receives null parameters.
                val params = UserManager.getInstance().userElement?.let {
                    it.id?.let { id ->
                        hashMapOf<Parameter, String?>(
                            Parameter.KERING_ID to id
                        )
                    }
                }
                AnalyticsManager.getInstance().trackEvent(
                    Category.MixTapes, Action.OnFilm,
                    params
                )
                // Handle navigation here.
                handleNavigationMenuItem(item)
            }
            else -> {
                // Handle navigation here.
                handleNavigationMenuItem(item)
            }
        }
    }

    /**
     * Rebinds every row. It runs after errors and after an empty lookbook.
     */
    private fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun setupViews() {
        listener.apply {
            // Set loading.
            setLoading(!isExpanded)
        }

        binding.apply {
            // A null title becomes an empty string, which is passed as both arguments of
            // getString.
            val title = menu?.title ?: ""
            moreTitle.text = Sydalio.getString(title, title)

            moreRecyclerView.layoutManager = LinearLayoutManager(context)
            moreRecyclerView.adapter = adapter
            // Clearing first matters because the adapter persists across view recreation, so a
            // second onCreateView would otherwise append duplicates. The selected-sub-items list
            // is used only when the onCollection chain yields null. If both yield null, the list
            // stays empty.
            adapter.items.clear()
            (menu?.onCollection?.subItems?.toExploreSubmenuItemsFromSubItem2s()
                ?: menu?.onCollectionSelectedSubItems?.subItems?.toExploreSubmenuItems())
                ?.let { adapter.items.addAll(it) }
            adapter.notifyDataSetChanged()

            toolbar.apply {
                // Set close button listener.
                backButton.setOnClickListener { dismiss() }
            }
        }

        // Link floating button to the recycler view.
        binding.moreRecyclerView.apply {
            // Ties the floating button to list scrolling. Its visibility is set separately in
            // onResume.
            ViewUtils.bindScrollAnimation(this, binding.floatingButton)
        }
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner and registration happens once in onCreate, so
        // recreating the view adds no extra observers.
        viewModel.lookbook.observe(this, this::showLookbookContents)

        // Both failure paths refresh the list before handing the value to the inherited handler.
        viewModel.onException().observe(this) {
            // Refresh adapter contents.
            refreshAdapter()
            handleException(it)
        }

        viewModel.onError().observe(this) {
            // Refresh adapter contents.
            refreshAdapter()
            handleGenericError(it)
        }
    }

    // True when any sub item is not a video.
    private fun hasVideoSubItems() = menu?.onCollection?.subItems?.any { subItem ->
        subItem.component != "video"
    } == true || menu?.onCollectionSelectedSubItems?.subItems?.any { subItem ->
        subItem.component != "video"
    } == true

    private fun showLookbookContents(lookbook: LookBookQuery.Lookbook?) {
        // A null lookbook, null looks and an empty looks list all fall through to the message
        // branch.
        if (lookbook?.looks?.isNotEmpty() == true) {
            // From here the host decides how the lookbook is shown.
            listener.onLookbookSelected(lookbook)
        } else {
            // Refresh adapter contents.
            refreshAdapter()

            // Show message.
            showMessage(getString(R.string.application_constant_no_contents_available))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be both an ExploreActivity and an ExploreListener; any other host
        // makes the cast throw when the fragment attaches.
        exploreActivity = context as ExploreActivity
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each instance keeps its own lookbook state.
        viewModel = ViewModelProvider(this).get(HomeNavigationViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root to the container.
        binding = FragmentExploreMoreBinding.inflate(inflater, container, false)
        // Must follow inflation, since setupViews writes into binding.
        setupViews()
        return binding.root
    }

    override fun onPause() {
        // Together with onResume, this keeps the back button shown and the account button hidden
        // only while the fragment is resumed.
        super.onPause()
        // XXX Hide close button.
        binding.toolbar.backButton.visibility = View.GONE
        // XXX show floating action button.
        binding.toolbar.accountButton.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // XXX Display close button.
        binding.toolbar.backButton.visibility = View.VISIBLE
        // XXX hide floating action button.
        binding.toolbar.accountButton.visibility = View.GONE

        // XXX Show floating button.
        binding.floatingButton.visibility =
                if (isChatAvailable() && hasVideoSubItems()) {
                    // For example, with chat available and sub items [video, article], the button
                    // shows. With only video items, or with chat unavailable, it stays gone.
                    View.VISIBLE
                } else View.GONE

        // XXX Refresh adapter.
        adapter.notifyDataSetChanged()
    }
}
