/*
 * Every test starts from Italian and a completed update, then reads text in three ways: by key
 * through getString and getTranslation, from the home screen's bottom navigation menu, and from a
 * dialog title set through the plugin.
 */
package com.sydalio.android

import android.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.galvenex.R
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The localization SDK inside the app: after the Italian bundle came from the backend stand-in,
 * texts looked up by key, the app's bottom navigation and dialogs show it.
 */
@RunWith(BackendTestRunner::class)
class SydalioLocalizationTest {

    @Before
    fun italian() {
        Jobs.app()
        assertTrue(Sydalio.setLanguage("it"))
        var updated = false
        // updated is read right after this call, so the assertion only holds if update runs its
        // callback before it returns, with true for success.
        Sydalio.update { updated = it }
        assertTrue(updated)
    }

    @Test
    fun keysAreLookedUpInTheBundleAndUnknownOnesFallBack() {
        // The first key comes back translated instead of its fallback. The second is expected to
        // be unknown, so its fallback is returned. getTranslation takes no fallback and returns
        // the key itself.
        assertEquals("Sostenibilità", Sydalio.getString("sustainability_menu_title", "Sustainability"))
        assertEquals("Explore more", Sydalio.getString("explore_more_menu_title", "Explore more"))
        assertEquals("explore_more_menu_title", Sydalio.getTranslation("explore_more_menu_title"))
    }

    @Test
    fun theBottomNavigationMenuIsLocalized() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu
        // The menu is read straight after setup, so its title must already be in Italian when the
        // activity is created.
        assertEquals("Esplora", menu.findItem(R.id.tab_explore_item).title.toString())
    }

    @Test
    fun aDialogTitleIsLocalized() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The title is set through the plugin's setTitle, not the builder's own, and the builder
        // it returns is shown, so the latest dialog is this one.
        `$InternalALPlugin`.setTitle(AlertDialog.Builder(home), R.string.welcomeScreen_continue_button).show()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Continua", shadowOf(dialog).title.toString())
    }
}
