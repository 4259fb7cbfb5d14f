package it.galvenex.sl.ui.activities.lovewall

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.ui.adapters.lovewall.LoveWallAdapter
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A signed-in user's love wall: after AuthManager's sign-in against the backend stand-in,
 * LoveWallActivity shows LoveWallGridFragment, whose LoveWallViewModel loads the user's wall
 * (getUserLoveWall) into the grid.
 */
@RunWith(BackendTestRunner::class)
class LoveWallTest {

    @Test
    fun aSignedInUserSeesHerLovedItems() {
        Jobs.signIn()

        val activity = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.love_wall_recyclerview)
        val end = System.currentTimeMillis() + 15_000
        while ((grid.adapter as LoveWallAdapter).loveWallContent.size < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        // anna's wall in the seed: two products, a look, a campaign picture and an own image
        val content = (grid.adapter as LoveWallAdapter).loveWallContent
        assertEquals(listOf("LW1", "LW2", "LW3", "LW4", "LW5"), content.mapNotNull { it.contentId }.sorted())
        assertEquals(setOf("1A001-BLK", "4D030-BLK"), content.mapNotNull { it.productContent?.product?.stylecolor }.toSet())
    }
}
