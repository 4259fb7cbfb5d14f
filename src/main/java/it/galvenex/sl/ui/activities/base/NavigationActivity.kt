/*
 * Base activity for screens with a bottom navigation bar. Each call looks the bar up again by
 * R.id.bottom_navigation. Tab taps start the matching screen activity, and a badge is shown or
 * removed from a notification count. onCreate gets HomeNavigationViewModel and observes its
 * notificationCount; onResume rebinds the tab listeners and asks the view model to reload the
 * count. Every observed count then flows through dispatchBadgeCount, onBadgeCountChanged and
 * showBadge. Subclasses must set a content view that holds the bar: most lookups skip the update
 * when it is missing, but getBottomNavigation returns a non-null type.
 */
package it.galvenex.sl.ui.activities.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.rivedroite.RiveDroiteActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel
import it.galvenex.sl.views.navigation.SLBottomNavigation

abstract class NavigationActivity : BaseActivity(),
    BottomNavigationListener {

    companion object {
        /**
         * Static bridge so the observer lambda can reach the private instance method.
         */
        @JvmStatic
        private fun dispatchBadgeCount(activity: NavigationActivity, count: Int) {
            activity.onBadgeCountChanged(count)
        }

        /**
         * Starts the activity for the selected tab with FLAG_ACTIVITY_REORDER_TO_FRONT, so an
         * instance already in the task is brought forward instead of stacking another. Returns
         * true for the five known tab ids, which lets the bar mark the item selected. Any other id
         * returns false and leaves the selection unchanged.
         */
        @JvmStatic
        private fun onTabSelected(activity: NavigationActivity, item: MenuItem): Boolean {
            var flag = true
            when (item.itemId) {
                R.id.tab_explore_item -> {
                    val intent: Intent = Intent(activity, ExploreActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                }
                R.id.tab_home_item -> {
                    val intent: Intent = Intent(activity, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                }
                R.id.tab_rivedroite_item -> {
                    val intent = Intent(activity, RiveDroiteActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    // A null options bundle behaves like the one-argument startActivity used by
                    // the other branches.
                    activity.startActivity(intent, null)
                }
                R.id.tab_services_item -> {
                    val intent: Intent = Intent(activity, StoreActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                }
                R.id.tab_shop_item -> {
                    val intent: Intent = Intent(activity, CatalogueActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                }
                else -> flag = false
            }
            return flag
        }

        /**
         * Reselecting explore, services or shop starts that screen again without the reorder flag;
         * shop goes through CatalogueActivity.start instead of a plain intent. Reselecting home,
         * rivedroite or any other id does nothing.
         */
        @JvmStatic
        private fun onTabReselected(activity: NavigationActivity, item: MenuItem) {
            when (item.itemId) {
                R.id.tab_explore_item -> {
                    activity.startActivity(Intent(activity, ExploreActivity::class.java))
                }
                R.id.tab_services_item -> {
                    activity.startActivity(Intent(activity, StoreActivity::class.java))
                }
                R.id.tab_shop_item -> {
                    CatalogueActivity.start(activity)
                }
            }
        }
    }

    /**
     * Assigned in onCreate before observeNavigation runs; onResume also depends on it being set.
     */
    private lateinit var navigationViewModel: HomeNavigationViewModel

    /**
     * If the layout has no bar, the ?. call skips the badge change without error.
     */
    private fun showBadge(showBadge: Boolean) {
        if (showBadge) {
            val bottomNav = findViewById<SLBottomNavigation>(R.id.bottom_navigation)
            bottomNav?.setBadge(2)
        } else {
            val bottomNav = findViewById<SLBottomNavigation>(R.id.bottom_navigation)
            bottomNav?.removeBadge(2)
        }
    }

    /**
     * Any positive count shows the badge, and zero or negative removes it. For example, 3 leads to
     * setBadge and 0 leads to removeBadge.
     */
    private fun onBadgeCountChanged(count: Int) {
        val shouldShow = count > 0
        showBadge(shouldShow)
    }

    /**
     * The observer is bound to this activity's lifecycle, so counts are delivered only while that
     * lifecycle allows and never after the activity is destroyed.
     */
    private fun observeNavigation() {
        val notificationBadgeCount = navigationViewModel.notificationCount
        notificationBadgeCount.observe(this,  {
            dispatchBadgeCount(this, it)
        })
    }

    override fun onVisibilityChanged(visible: Boolean) {
        val bottomNav = findViewById<SLBottomNavigation>(R.id.bottom_navigation)
        bottomNav?.setVisibility(visible)
    }

    override fun onNavigationItemSelected(themeType: SLBottomNavigation.Theme) {
        val bottomNav = findViewById<SLBottomNavigation>(R.id.bottom_navigation)
        bottomNav?.setTheme(themeType)
    }

    fun setNavigationForceHide(hidden: Boolean) {
        val bottomNav = findViewById<SLBottomNavigation>(R.id.bottom_navigation)
        bottomNav?.forceHide = hidden
    }

    fun selectNavigationItem(position: Int) {
        val bottomNav = findViewById<SLBottomNavigation>(R.id.bottom_navigation)
        bottomNav?.setSelectedItem(position)
    }

    /**
     * Called on every resume, so each call replaces the previous listeners instead of adding more.
     * A null bar or null inner view leaves the taps unhandled.
     */
    fun bindNavigationListeners(sLBottomNavigation: SLBottomNavigation?) {
        val navigationView = sLBottomNavigation?.bottomNavigationView
        navigationView?.setOnNavigationItemSelectedListener {
            onTabSelected(this, it)
        }
        navigationView?.setOnNavigationItemReselectedListener {
            onTabReselected(this, it)
        }
    }

    fun getBottomNavigation(): SLBottomNavigation {
        return findViewById(R.id.bottom_navigation)
    }

    fun getVisibleFragment(): Fragment? {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        // Returns the first visible fragment, the latest added first, or null if none is visible
        // or the manager holds no fragments.
        for (fragment in fragments.reversed()) {
            if (fragment.isVisible) return fragment
        }
        return null
    }

    /**
     * Order matters: the view model must be assigned before observeNavigation reads its
     * notificationCount.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.registerActivity(this)
        navigationViewModel = ViewModelProvider(this).get(HomeNavigationViewModel::class.java)
        observeNavigation()
    }

    /**
     * Reloading on each resume refreshes the badge whenever the screen comes back. The result
     * arrives through the observer registered in onCreate, not here.
     */
    override fun onResume() {
        super.onResume()
        val bottomNav: SLBottomNavigation? = this.findViewById(R.id.bottom_navigation)
        bindNavigationListeners(bottomNav)
        navigationViewModel.loadNotificationCount()
    }

    /**
     * The incoming base context is passed through $InternalALPlugin.wrap before the framework
     * attaches it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    /**
     * $InternalALPlugin sees every inflated view name first; the returned view always comes from
     * the superclass.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs)
    }

}
