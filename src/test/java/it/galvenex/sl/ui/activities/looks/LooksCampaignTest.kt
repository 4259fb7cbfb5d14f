package it.galvenex.sl.ui.activities.looks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * Lookbooks and ad campaigns as the home feed and deep links open them: LooksActivity and
 * CampaignActivity with the app's own actions and ids, showing the backend stand-in's seed.
 */
@RunWith(BackendTestRunner::class)
class LooksCampaignTest {

    @Test
    fun aLookbookShowsItsLooks() {
        val app = Jobs.app()
        val intent = Intent(app, LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("Fall-Winter 2024") } }
    }

    @Test
    fun anAdCampaignShowsItsContents() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_multi_campaign_action").putExtra("campaign_id", "AC01")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("The FW24 campaign") } }
    }

    @Test
    fun aPictureCollectionShowsItsPictures() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_multi_campaign_collection_action")
            .putExtra("campaign_collection_picture_id", "PC01").putExtra("campaign_picture_id", "PIC02")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("Behind the scenes") } }
    }

    @Test
    fun aSingleCampaignShowsItsGallery() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_single_campaign_action").putExtra("single_campaign_id", "SAC01")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("The bag") } }
    }

    @Test
    fun aCampaignLinkWithoutAnIdClosesInsteadOfShowingAnEmptyPage() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_multi_campaign_action")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
}
