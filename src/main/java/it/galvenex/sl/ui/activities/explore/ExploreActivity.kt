/*
 * Hosts the explore screen, which starts with ExploreMainFragment in R.id.container and then swaps
 * the container's content in response to ExploreListener callbacks from its fragments, to intent
 * actions read on each resume, and to menus emitted by HomeNavigationViewModel. setupViewModel has
 * to run in onCreate before the first onResume, because handleIntentAction calls
 * viewModel.loadSelectedMenu and the result only reaches the screen through the observer set up in
 * observeMenu. Drill-down steps such as onMenuClicked and onCollectionsLoaded add back stack
 * entries, which the back callback pops before it leaves the activity. Plain replacements such as
 * onMenuSelected and the intent-driven ones add none.
 */
package it.galvenex.sl.ui.activities.explore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ExploreBinding
import it.galvenex.sl.constants.ExploreSection
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.looks.LooksActivity
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.ui.fragments.common.CollectionsFragment
import it.galvenex.sl.ui.fragments.explore.ExploreFragment
import it.galvenex.sl.ui.fragments.explore.ExploreMainFragment
import it.galvenex.sl.ui.fragments.explore.ExploreSubmenuFragment
import it.galvenex.sl.ui.fragments.explore.listeners.ExploreListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel
import it.galvenex.sl.views.navigation.SLBottomNavigation

class ExploreActivity : NavigationActivity(), ExploreListener {

    /**
     * Set only in setupViewModel, so any access before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeNavigationViewModel
    private lateinit var binding: ExploreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExploreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()

        // Runs on every create, including recreation, so the main menu is always the starting
        // content before any intent action or selected menu replaces it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ExploreMainFragment.create())
            .commit()

        // Back first unwinds fragment entries added by drill-down callbacks. With none left, an
        // activity that is the task root opens HomeActivity instead of closing the app, and any
        // other instance defers to popBackStackOrFinish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    if (isTaskRoot) {
                        startActivity(Intent(this@ExploreActivity, HomeActivity::class.java))
                        finish()
                    } else {
                        this@ExploreActivity.popBackStackOrFinish()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the selection when the current layout has no bottom_navigation view.
        findViewById<SLBottomNavigation>(R.id.bottom_navigation)?.setSelectedItem(1)
        // This runs on every resume, not just on create. An action applied here is cleared, so
        // returning to the foreground does not apply it again.
        handleIntentAction()
    }

    /**
     * Must run before handleIntentAction uses viewModel. It registers the menu observer and starts
     * with the loading state off, through the same call that setLoading uses.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(HomeNavigationViewModel::class.java)
        observeMenu()

        onVisibilityChanged(false)
    }

    /**
     * Only the three actions below are consumed and then cleared. An unknown action leaves the
     * intent untouched for other readers.
     */
    private fun handleIntentAction() {
        when (intent?.action) {
            "request_show_collection_landing" -> {
                val typeOfCollection = intent.getStringExtra("collection_type")
                val aicpMenuHeight = SlUtils.dpToPx(80, this)
                // A missing collection_type extra is sent as an empty string, not null.
                viewModel.loadSelectedMenu(aicpMenuHeight, typeOfCollection ?: "")
            }
            "request_show_collections_type" -> {
                // Falls back to collection type 0 when the extra is absent.
                val initialCollectionType = intent.getIntExtra("extra_collections_type", 0)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, CollectionsFragment.newInstanceForType(initialCollectionType))
                    .commitNow()
            }
            "open_directly_new_section" -> {
                val explorePage = intent.getStringExtra("explore_section")
                // Map the requested section name to its enum value, if known
                val exploreSection = when (explorePage) {
                    ExploreSection.COLLECTION.exploreSection -> ExploreSection.COLLECTION
                    ExploreSection.LOOKS.exploreSection -> ExploreSection.LOOKS
                    ExploreSection.SUSTAINABILITY.exploreSection -> ExploreSection.SUSTAINABILITY
                    else -> null
                }
                // A missing or unrecognised section name gives null, so the container is left as
                // it is, but the action is still cleared below.
                exploreSection?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, ExploreFragment.newInstance(it, this))
                        .commitNow()
                }
            }
            // Any other action, such as a deep link that ExploreMainFragment reads once its menu has
            // loaded, is left in place.
            else -> return
        }
        // Clearing the action stops the next onResume from loading the same menu or fragment
        // again.
        intent?.action = null
    }

    private fun observeMenu() {
        // The observer is tied to this activity's lifecycle. Each emitted menu replaces the
        // container without a back stack entry, so back does not return to the previous content.
        viewModel.selectedMenu.observe(this) { menu -> showMenuFragment(menu) }
    }

    private fun showMenuFragment(menu: MenuQuery.Menu) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ExploreSubmenuFragment.newInstance(menu, isExpanded = true))
            .commit()
    }

    /**
     * Loading state from fragments is forwarded to onVisibilityChanged, the same call used with
     * false at setup.
     */
    override fun setLoading(isLoading: Boolean) {
        onVisibilityChanged(isLoading)
    }

    /**
     * The base context handed to the platform is whatever the plugin's wrap returns for the
     * original one.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is ignored, so view creation is still decided by the
        // superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onMenuClicked(item: MenuQuery.Menu) {
        // Collapsed submenu pushed with a back stack entry, so back returns to the menu that was
        // clicked.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ExploreSubmenuFragment.newInstance(item, isExpanded = false))
            .addToBackStack(null)
            .commit()
    }

    override fun onAccountClicked() {
        // Users with a session token go to their account. Users without one get the invitation
        // flow instead.
        if (AuthManager.instance.hasSessionToken()) {
            startActivity(Intent(this, AccountActivity::class.java))
        } else {
            openInvitation()
        }
    }

    override fun onMenuSelected(item: MenuQuery.Menu) {
        // Unlike onMenuClicked, this replaces the content without a back stack entry.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ExploreSubmenuFragment.newInstance(item, false, false))
            .commit()
    }

    override fun onCollectionsLoaded(item: MenuQuery.OnCollections) {
        // The collection list is pushed onto the back stack so back returns to the submenu.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CollectionsFragment.newInstanceWithCollections(item))
            .addToBackStack(null)
            .commit()
    }

    override fun openSustainability(sustainabilityMenuId: String) {
        val intent = Intent(this, SustainabilityActivity::class.java)
        // The menu id and the "explore" origin marker travel as extras to SustainabilityActivity.
        intent.putExtra("sustainability_menu_id", sustainabilityMenuId)
        intent.putExtra("sustainability_previous_screen", "explore")
        startActivity(intent)
    }

    override fun onLookbookSelected(lookbook: LookBookQuery.Lookbook) {
        val intent = Intent(this, LooksActivity::class.java)
        // The action tells LooksActivity the lookbook was opened from explore, and only the
        // lookbook id is passed along.
        intent.action = "looks_from_explore"
        intent.putExtra("lookbook_id", lookbook.id)
        startActivity(intent)
    }
}
