package it.galvenex.sl.ui.activities.explore

import it.galvenex.sl.ui.fragments.common.CollectionsFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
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
        Jobs.settleUntil { Screens.texts(activity).contains("Collections") }
        assertTrue(Screens.describe(activity), Screens.texts(activity).containsAll(listOf("Collections", "Lookbooks", "Campaigns")))

        Screens.click(activity, "Collections")
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is CollectionsFragment } }
        Jobs.settle(500)
        // the seed's collections
        assertTrue(Screens.describe(activity), Screens.texts(activity).containsAll(listOf("Women", "Men")))
    }
}
