/*
 * Two Robolectric tests of the love wall's explainer fragment, which they find either by its tag
 * or by its type, each after signing in through Jobs. Both wait with Jobs.settleUntil for the
 * fragment's view to appear or for the fragment to go. In the first test the order matters: the
 * click on the explainer's button must come before the second activity is built, because that
 * second visit is expected to show no explainer.
 */
package it.galvenex.sl.ui.fragments.common

import android.widget.TextView
import it.galvenex.R
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.adapters.lovewall.LoveWallAdapter
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * A section's explainer overlay shows on the signed-in user's first visit only: the love wall
 * opens with it, its button closes it, and the next visit has none.
 */
@RunWith(BackendTestRunner::class)
class SectionExplainerTest {

    @Test
    fun theLoveWallExplainerShowsOnTheFirstVisitOnly() {
        Jobs.signIn()
        val first = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        // The lambda looks the fragment up again on each call, so it returns null once the
        // button's click has removed it.
        val explainer = { first.supportFragmentManager.findFragmentByTag("ExplainSectionFragment") }
        Jobs.settleUntil { explainer()?.view != null }
        assertEquals(first.getString(R.string.sectionsExplainer_loveWall_title),
            explainer()!!.requireView().findViewById<TextView>(R.id.title).text.toString())

        explainer()!!.requireView().findViewById<android.view.View>(R.id.button).performClick()
        Jobs.settleUntil { explainer() == null }

        val again = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        val grid = again.findViewById<RecyclerView>(R.id.love_wall_recyclerview)
        // Waiting for the grid's content, plus the short settle after it, gives the second visit
        // time to load. Without that, the null check below could pass only because nothing had
        // been added yet.
        Jobs.settleUntil { (grid.adapter as LoveWallAdapter).loveWallContent.isNotEmpty() }
        Jobs.settle(300)
        assertNull(again.supportFragmentManager.findFragmentByTag("ExplainSectionFragment"))
    }

    /** The love wall's explainer, still open when the screen is rebuilt (a rotation), shows once again. */
    @Test
    fun theLoveWallExplainerOutlivesARotation() {
        Jobs.signIn()
        val controller = Robolectric.buildActivity(LoveWallActivity::class.java).setup()
        // controller.get() returns the rebuilt activity after recreate. singleOrNull yields null
        // if there is no copy of the fragment, and also if there are two copies.
        val explainer = { controller.get().supportFragmentManager.fragments.filterIsInstance<ExplainSectionFragment>().singleOrNull() }
        Jobs.settleUntil { explainer()?.view != null }

        controller.recreate()
        Jobs.settleUntil { explainer()?.view != null }
        assertEquals(controller.get().getString(R.string.sectionsExplainer_loveWall_title),
            explainer()!!.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
