package it.galvenex.sl.ui.activities.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The home feed as a guest sees it: HomeActivity's HomeFragment asks HomeContentViewModel, which
 * goes through HomeFeedManager and HomeFeedRepository (HomeFeedQuery) to the backend stand-in's
 * seeded feed, and lays its blocks out in the recycler.
 */
@RunWith(BackendTestRunner::class)
class HomeFeedTest {

    @Test
    fun aGuestSeesTheSeededFeedBlocks() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = activity.findViewById<RecyclerView>(R.id.recycler_view)

        // the seed's first block, a lookbook: its title and subtitle
        val end = System.currentTimeMillis() + 15_000
        while (!texts(feed).contains("Fall-Winter 2024") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(feed).toString(), texts(feed).containsAll(listOf("Fall-Winter 2024", "The collection")))
    }
}
