/*
 * Base fragment that initializes analytics with the application context on creation. On every
 * start, it finds the activity's bottom navigation view by id and asks the host to bind its
 * listeners to it. Hosts that are not a NavigationActivity leave the view unbound.
 */
package it.galvenex.sl.ui.fragments.base

import android.os.Bundle
import it.galvenex.R
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.views.navigation.SLBottomNavigation

open class NavigationFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsManager.initialize(requireActivity().applicationContext)
    }

    override fun onStart() {
        super.onStart()

        val navigation = requireActivity().findViewById<SLBottomNavigation>(R.id.bottom_navigation)

        attachBottomNavigation(navigation)
    }

    fun attachBottomNavigation(bottomNavigation: SLBottomNavigation) {
        if (requireActivity() is NavigationActivity) {
            val activity = requireActivity() as NavigationActivity

            activity.bindNavigationListeners(bottomNavigation)
        }
    }
}
