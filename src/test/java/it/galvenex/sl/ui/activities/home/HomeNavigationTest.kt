/*
 * Checks the routes out of the home screen. The bottom tabs, the account button, home links passed
 * to HomeFragment, and intents the home is started with each lead to a screen. Each test builds a
 * HomeActivity and reads the next started intent with nextStarted. The intent's target class,
 * action, flags and extras are compared to what each route must send. The client-service test also
 * runs the activity through a stop and restart, to check that a push opens its screen only once.
 */
package it.galvenex.sl.ui.activities.home

import android.content.Intent
import it.galvenex.R
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.rivedroite.RiveDroiteActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.ui.fragments.home.HomeFragment
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.views.navigation.SLBottomNavigation
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Getting around from the home screen: the bottom navigation's tabs, and the home's own links
 * (account, campaign pictures, sustainability, love wall, store).
 */
@RunWith(BackendTestRunner::class)
class HomeNavigationTest {

    private fun home(intent: Intent? = null): HomeActivity {
        Jobs.app()
        // A null intent, the default, builds the activity from Robolectric's default intent.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun bottomTabsBringTheirScreensForward() {
        val home = home()
        val tabs = home.findViewById<SLBottomNavigation>(R.id.bottom_navigation).bottomNavigationView!!
        // Each pair maps a tab id to the activity its selection must start.
        for ((tab, screen) in listOf(
            R.id.tab_explore_item to ExploreActivity::class.java,
            R.id.tab_shop_item to CatalogueActivity::class.java,
            R.id.tab_services_item to StoreActivity::class.java,
            R.id.tab_rivedroite_item to RiveDroiteActivity::class.java,
        )) {
            tabs.selectedItemId = tab
            val intent = nextStarted(home)
            assertEquals(screen.name, intent.component?.className)
            // The reorder-to-front flag must be set, so a screen already in the task comes forward
            // instead of a second copy being stacked.
            assertTrue(intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        }
    }

    @Test
    fun aSignedInUserSeesHerNotificationBadgeAndOpensHerAccount() {
        Jobs.signIn()
        val home = home()
        // anna has a new appointment notification: the services tab carries the badge
        Jobs.settleUntil { home.findViewById<android.view.View>(R.id.badgeView) != null }
        home.findViewById<android.view.View>(R.id.home_account_button).performClick()
        assertEquals(AccountActivity::class.java.name, nextStarted(home).component?.className)
    }

    @Test
    fun aGuestTappingAccountIsInvitedToSignIn() {
        val home = home()
        home.findViewById<android.view.View>(R.id.home_account_button).performClick()
        Jobs.settleUntil { home.supportFragmentManager.fragments.any { it is InvitationFragment } }
    }

    @Test
    fun homeLinksOpenCampaignSustainabilityLoveWallAndStore() {
        // Started with the store action, the home forwards straight to StoreActivity, so that
        // intent is the first one started.
        val home = home(Intent("action_show_store"))
        assertEquals(StoreActivity::class.java.name, nextStarted(home).component?.className)

        val feed = home.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // A "pictures" item opens CampaignActivity and passes the item's first argument as the
        // picture collection id, as checked two lines below.
        feed.onMenuItemSelected(NavigationMenuItem("PC01", "pictures", null, true, null, "Behind the scenes"))
        val campaign = nextStarted(home)
        assertEquals(CampaignActivity::class.java.name, campaign.component?.className)
        assertEquals("PC01", campaign.getStringExtra("campaign_collection_picture_id"))

        feed.onMenuItemSelected(NavigationMenuItem("SM01", "sustainability_menu", null, true, null, "Our commitments"))
        val sustainability = nextStarted(home)
        assertEquals(SustainabilityActivity::class.java.name, sustainability.component?.className)
        // The sustainability screen is told which screen opened it through this extra.
        assertEquals("homefeed", sustainability.getStringExtra("sustainability_previous_screen"))

        // The deep-link case goes through handleNavigationMenuItem directly, with
        // DeepLinkType.LOVEWALL choosing the love wall.
        feed.handleNavigationMenuItem(NavigationMenuItem("DL02", "deep_link", DeepLinkType.LOVEWALL, true, null, "Love wall"))
        assertEquals(LoveWallActivity::class.java.name, nextStarted(home).component?.className)
    }

    @Test
    fun aClientServicePushOpensItsScreenOnceNotOnEveryReturn() {
        Jobs.app()
        // The client-service extra alone, with no action, makes the home open the store with the
        // client-service request action.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("client-service", true)).setup()
        val home = controller.get()
        val store = nextStarted(home)
        assertEquals(StoreActivity::class.java.name, store.component?.className)
        assertEquals("request_client_service", store.action)

        // the user comes back from the client service screen to the home
        controller.pause().stop().restart().start().resume()
        Jobs.settle(500)
        // A null next activity means the return started nothing more, so the push was handled
        // once.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
