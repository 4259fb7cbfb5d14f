/*
 * Resolves a deep-linked explore section to one navigation menu entry and hands it off. The
 * factory sets the section and listener, onCreate creates the view model and subscribes to its
 * menu list, and each onResume asks for the menu to be loaded. When a list arrives, the entry
 * matching the section goes to the listener, or for sustainability to handleNavigationMenuItem
 * before the activity finishes; with no match the activity goes back.
 */
package it.galvenex.sl.ui.fragments.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import it.galvenex.databinding.ExploreFromDeepLinkBinding
import it.galvenex.sl.constants.ExploreSection
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.explore.listeners.ExploreListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel

class ExploreFragment: BaseFragment() {

    companion object Factory {
        /**
         * exploreItem and listener are lateinit and set only here, so the fragment must come from
         * newInstance before observeMenus reads them.
         */
        fun newInstance(exploreSections: ExploreSection, listener: ExploreListener): ExploreFragment {
            val exploreFragment = ExploreFragment()
            exploreFragment.exploreItem = exploreSections
            exploreFragment.listener = listener
            return exploreFragment
        }
    }

    lateinit var exploreItem: ExploreSection
    private lateinit var binding: ExploreFromDeepLinkBinding
    private lateinit var viewModel: HomeNavigationViewModel
    private lateinit var listener: it.galvenex.sl.ui.fragments.explore.listeners.ExploreListener

    private fun observeMenus() {
        // The observer uses the fragment's lifecycle, and every new list repeats the lookup.
        viewModel.menuItems.observe(this) { menu ->
            when (exploreItem) {
                ExploreSection.COLLECTION -> {
                    val item = menu.firstOrNull {
                        // Only the first sub-item is checked; a null onCollection or empty
                        // subItems gives null, which never equals the string, so that entry is
                        // skipped.
                        it.component == "collection" && it.onCollection?.subItems?.firstOrNull()?.component == "ad campaign"
                    }
                    if (item != null) listener.onMenuSelected(item)
                    else requireActivity().onBackPressed()
                }
                ExploreSection.LOOKS -> {
                    val item = menu.firstOrNull {
                        it.component == "collection" && it.onCollection?.subItems?.firstOrNull()?.component == "lookbook"
                    }
                    if (item != null) listener.onMenuSelected(item)
                    else requireActivity().onBackPressed()
                }
                ExploreSection.SUSTAINABILITY -> {
                    val item = menu.firstOrNull {
                        it.component == "sustainability_menu"
                    }
                    if (item != null) {
                        // A new item copies only id, component and title from the match.
                        val clickedItem = NavigationMenuItem(item.id, item.component, null, true, null, item.title)
                        handleNavigationMenuItem(clickedItem)
                        requireActivity().finish()
                    }
                    else requireActivity().onBackPressed()
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeNavigationViewModel::class.java)
        // Subscribing in onCreate registers one observer per fragment instance, before the view
        // exists.
        observeMenus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExploreFromDeepLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, passing 80 converted from dp to pixels.
        viewModel.loadMenu(SlUtils.dpToPx(80, requireContext()))
    }
}
