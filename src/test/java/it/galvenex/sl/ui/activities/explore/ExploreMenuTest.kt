/*
 * Checks the explore tab's menu against the seeded backend data: it waits for the menu entries,
 * opens Collections, and follows a collection down to a playlist and a podcast. Each test builds
 * its own ExploreActivity. openCollections is the shared route to a visible Mixtapes entry. Every
 * check on the screen waits first, because the menu and lists fill in asynchronously from the
 * backend.
 */
package it.galvenex.sl.ui.activities.explore

import it.galvenex.sl.ui.activities.mixtape.MixTapeActivity
import it.galvenex.sl.ui.fragments.common.CollectionsFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The explore tab: ExploreActivity's menu (MenuQuery through HomeNavigationViewModel) lists the
 * seed's entries; the collections entry opens the collections list.
 */
@RunWith(BackendTestRunner::class)
class ExploreMenuTest {

    @Test
    fun theMenuListsTheSeedsEntriesAndCollectionsOpensTheirList() {
        Jobs.app()
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        // Waiting for one entry first means the containsAll check below runs on a filled menu, not
        // on the empty first layout.
        Jobs.settleUntil { Screens.texts(activity).contains("Collections") }
        // The Screens.describe text is the failure message, so a failing run prints what the
        // screen did show.
        assertTrue(Screens.describe(activity), Screens.texts(activity).containsAll(listOf("Collections", "Lookbooks", "Campaigns")))

        Screens.click(activity, "Collections")
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is CollectionsFragment } }
        // The fragment can exist before its list is filled, so this extra half second gives the
        // collections time to arrive.
        Jobs.settle(500)
        // the seed's collections
        assertTrue(Screens.describe(activity), Screens.texts(activity).containsAll(listOf("Women", "Men")))
    }

    @Test
    fun aCollectionTappedTwiceInARowOpens() {
        val activity = openCollections()
        // a double tap: the second lands before the list has laid out the first one's change
        Screens.click(activity, "Mixtapes")
        // Both clicks go in with no settling between them; the test passes only if the
        // collection's content still appears afterwards.
        Screens.click(activity, "Mixtapes")
        Jobs.settleUntil { Screens.texts(activity).contains("Runway soundtrack") }
    }

    @Test
    fun collectionsOpenAPlaylistWithItsTracksAndAPodcast() {
        val activity = openCollections()
        Screens.click(activity, "Mixtapes")

        Jobs.settleUntil { Screens.texts(activity).contains("Conversations at the atelier") }
        Screens.click(activity, "Conversations at the atelier")
        // The podcast entry is matched only on its intent action, while the playlist below is
        // matched on its target class.
        assertEquals("ysl_mixtape_podcast", Screens.nextStarted(activity).action)
        Screens.click(activity, "Runway soundtrack")
        val intent = Screens.nextStarted(activity)
        assertEquals(MixTapeActivity::class.java.name, intent.component?.className)
        // The captured intent is replayed into a real MixTapeActivity, so the playlist screen is
        // built from the same extras the explore screen put in.
        val mixtape = Robolectric.buildActivity(MixTapeActivity::class.java, intent).setup().get()
        Screens.awaitText(mixtape, "Walk")
    }

    /** Explore, then Collections, until the Mixtapes collection shows. */
    private fun openCollections(): ExploreActivity {
        Jobs.app()
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        Jobs.settleUntil { Screens.texts(activity).contains("Collections") }
        Screens.click(activity, "Collections")
        Jobs.settleUntil { Screens.texts(activity).contains("Mixtapes") }
        return activity
    }
}
