/*
 * Shows one group of menu collections as a list of expandable headers on a sliding screen. The
 * group either arrives ready-made as JSON in the arguments, or is picked from the navigation menu
 * that HomeNavigationViewModel loads, by matching the requested CollectionType against the
 * components of the menu entries. onCreate reads the arguments and subscribes to the view model,
 * and onActivityCreated then calls showCollections. When no group is known yet, that call starts
 * the menu load, whose result comes back through updateList, findCollections and showCollections
 * again. A pick on the list either loads a lookbook or goes to the base navigation handling.
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentExploreCollectionsBinding
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.MenuQuery.OnCollections
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.adapters.explore.CollectionAdapter
import it.galvenex.sl.ui.adapters.explore.CollectionHeader
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel

class CollectionsFragment: BaseFragment(), CollectionAdapter.CollectionClickListener  {
    /**
     * Chosen by position: newInstanceForType stores an Int that onCreate uses as an index into
     * values(), so 0 is Playlist and 1 is Podcast.
     */
    enum class CollectionType {
        Playlist,
        Podcast
    }

    /**
     * Set only when the fragment was opened by type. It stays null when a group was passed in, and
     * that also decides whether the first header opens.
     */
    private var collectionType: CollectionType? = null
    /**
     * The group on show. It is null until it is restored from the arguments or found in a loaded
     * menu, and showCollections uses null to decide whether to start a load.
     */
    private var collections: OnCollections? = null
    private lateinit var binding: FragmentExploreCollectionsBinding
    private val navigationViewModel: HomeNavigationViewModel by lazy { ViewModelProvider(this).get(HomeNavigationViewModel::class.java) }
    private val exploreAdapter: CollectionAdapter by lazy { CollectionAdapter(listener = this) }

    private fun findCollections(items: List<*>?) {
        // Only OnCollections entries of the menu are considered; every other item type is dropped.
        val collectionsList = items?.filterIsInstance<OnCollections>()
        collectionsList?.forEach { collections ->
                collections.subItems.forEach {
                    val col = if (collectionType == CollectionType.Podcast) "podcast" else "playlist"
                    // A group matches when any of its second-level entries has the component
                    // "podcast" or "playlist", ignoring case. A null collectionType searches for
                    // "playlist".
                    if (it.subItems.any { it.component.equals(col, ignoreCase = true) }) {
                        this.collections = collections
                        // This return only ends the current inner lambda call, so the scan goes on
                        // and a later matching group replaces an earlier one.
                        return@forEach
                    }
                }
            }

        // If nothing matched, the first OnCollections group is taken. An empty or null list leaves
        // collections null, which onCollectionsLoaded reports as an error.
        if (collections == null)
            collections = collectionsList?.firstOrNull()
    }

    private fun onCollectionsLoaded(items: List<*>?) {
        findCollections(items)

        if (collections != null) {
            showCollections()
        } else {
            hideBusy()

            val errorMessage = getString(R.string.application_generic_error)
            showMessage(errorMessage)
        }
    }

    private fun showCollections() {
        // With a group, this sets the title, attaches the adapter and fills it. Without one, it
        // shows the spinner and asks for the menu, whose result arrives through the menuItems
        // observer.
        collections?.let {
            trackEvent(it.title ?: "")
            binding.mixtapeResumeTitle.text = it.title
            binding.mixtapeResumeRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.mixtapeResumeRecyclerView.adapter = exploreAdapter
            populateAdapter()
            hideBusy()
        } ?: apply {
            showBusy()
            navigationViewModel.loadMenu(SlUtils.instance.dpToPx(80, requireContext()))
        }

        binding.toolbar.backButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    private fun observeViewModel() {
        // Each menu emission rebuilds the list from scratch through updateList.
        navigationViewModel.menuItems.observe(this) {
            updateList(it)
        }
        // Both failure paths hide the spinner that showCollections started before reporting.
        navigationViewModel.onError().observe(this) {
            hideBusy()
            handleApiError(it, getString(R.string.application_generic_error))
        }
        navigationViewModel.onException().observe(this) {
            hideBusy()
            handleExceptionMessage(it, getString(R.string.application_generic_error))
        }
    }

    private fun showBusy() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun OnCollections.toAdapterItems(): List<CollectionHeader> {
        return subItems.map { CollectionHeader(it) }
    }

    private fun updateList(items: List<*>?) {
        // Cleared first so that a repeated emission doesn't append the headers a second time.
        exploreAdapter.items.clear()
        onCollectionsLoaded(items)
    }

    private fun hideBusy() {
        binding.appBusy.root.visibility = View.GONE
    }

            private fun populateAdapter() {
        // Only reached from the non-null branch of showCollections, so the !! holds.
        exploreAdapter.items.addAll(collections!!.toAdapterItems())
        (exploreAdapter.items.firstOrNull() as CollectionHeader?)?.isOpen = collectionType != null
        // A full refresh is needed because items is changed directly rather than through adapter
        // calls.
        exploreAdapter.notifyDataSetChanged()
    }

    override fun onItemSelected(itemId: String, component: String) {
        // Lookbook picks are loaded here with the screen width, density scale and connection
        // state. Every other component is wrapped in a NavigationMenuItem for the base class.
        if (component == "lookbook") {
            val width = SlUtils.instance.getScreenWidth(context as BaseActivity)
            val deviceDensity = SlUtils.instance.getDensityScale(requireContext())
            val isConnected = hasInternetConnection()
            navigationViewModel.loadLookbook(itemId, width, deviceDensity, isConnected)
            return
        }

        val navItem = NavigationMenuItem(itemId, component, null, true, null, null)
        handleNavigationMenuItem(navItem)
    }

    companion object Factory {
        /**
         * type is the position in CollectionType; any value outside 0..1 makes the lookup in
         * onCreate throw.
         */
        fun newInstanceForType(type: Int): CollectionsFragment {
            val f = CollectionsFragment()
            f.enterTransition = Slide(Gravity.END)
            f.exitTransition = Slide(Gravity.END)
            val args = Bundle()
            args.putInt("collection_type_key", type)
            f.arguments = args

            return f
        }

        /**
         * The group is serialized with Gson into the arguments, and onCreate parses it back from
         * there.
         */
        fun newInstanceWithCollections(collections: OnCollections): CollectionsFragment {
            val f = CollectionsFragment()
            f.enterTransition = Slide(Gravity.END)
            f.exitTransition = Slide(Gravity.END)
            val args = Bundle()
            args.putString("collections_key", Gson().toJson(collections))
            f.arguments = args

            return f
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreate has read the arguments, so collections is already set when a group
        // was passed in.
        showCollections()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty JSON string takes priority over the type key. With no arguments at all, the
        // screen closes itself through onBackPressed.
        this.arguments?.let { args ->
            val collectionsJson = args.getString("collections_key")
            if (!collectionsJson.isNullOrEmpty()) {
                collections = Gson().fromJson(collectionsJson, OnCollections::class.java)
            } else {
                // getInt defaults to 0, so a missing type key means Playlist.
                collectionType = args.getInt("collection_type_key", 0).let { CollectionType.values()[it] }
            }
        } ?: run {
            this.requireActivity().onBackPressed()
        }

        // Registered with the fragment as owner, before onActivityCreated's showCollections can
        // start a load.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExploreCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // On this screen the shared toolbar shows a back button instead of the account button.
        binding.toolbar.accountButton.visibility = View.GONE
        binding.toolbar.backButton.visibility = View.VISIBLE
    }
}
