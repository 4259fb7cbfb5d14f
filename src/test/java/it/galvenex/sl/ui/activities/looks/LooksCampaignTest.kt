/*
 * Checks lookbook and campaign screens opened with the app's actions and ids against the seeded
 * backend. Each test builds a LooksActivity or CampaignActivity from an intent, then waits for
 * seeded text, rows or images to show. Likes are checked from the server side: loved sends a
 * GraphQL query to the test backend and reads back which looks or pictures are on the love wall.
 * Some tests depend on what others leave behind. For example, the unlike test removes a seeded
 * loved picture, and the like test's comment allows for that.
 */
package it.galvenex.sl.ui.activities.looks

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.exception.ApolloNetworkException
import it.galvenex.R
import it.galvenex.sl.helpers.pref.PrefHelper
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.looks.LookBookAdapter
import it.galvenex.sl.viewmodels.home.look.LookViewModel
import it.galvenex.sl.views.likeImageView.CollectionsLikeView
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Lookbooks and ad campaigns as the home feed and deep links open them: LooksActivity and
 * CampaignActivity with the app's own actions and ids, showing the backend stand-in's seed.
 */
@RunWith(BackendTestRunner::class)
class LooksCampaignTest {

    @Test
    fun aLookbookShowsItsLooks() {
        val app = Jobs.app()
        // The action picks the lookbook view and "LB01" is the seeded lookbook whose looks are
        // shown.
        val intent = Intent(app, LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The lookbook's title text is the sign that the backend answer has been laid out.
        Jobs.settleUntil { texts(root).any { it.contains("Fall-Winter 2024") } }
    }

    @Test
    fun aLookLikedInALookbookGoesToTheLoveWall() {
        Jobs.signIn()
        // the love wall identifier's separator, as the home screen stores it from the app config
        PrefHelper.getInstance().loveWallSeparator = "|"
        val intent = Intent(Jobs.app(), LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        val like = { activity.findViewById<RecyclerView>(R.id.looks_recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.lookbook_like) }
        Jobs.settleUntil { like() != null }
        // Before any tap, the seed already has L02 of LB01 on the love wall.
        assertEquals(setOf("L02"), lovedLooks())

        // the first look, L01, is not loved yet: a tap loves it
        like()!!.performClick()
        // The like reaches the backend asynchronously, so the test polls the server until a second
        // look shows up.
        Jobs.settleUntil { lovedLooks().size == 2 }
        assertEquals(setOf("L01", "L02"), lovedLooks())
    }

    @Test
    fun aTapOnALooksProductPictureOpensTheProductPage() {
        val intent = Intent(Jobs.app(), LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        // The "more" button is read through a lambda because the row's view holder may not exist
        // yet while the list loads.
        val more = { activity.findViewById<RecyclerView>(R.id.looks_recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.look_more_button) }
        Jobs.settleUntil { more()?.isShown == true }
        more()!!.performClick()
        // takeIf makes the lambda return null until the picture is actually shown, so the wait
        // below holds until then.
        val picture = { activity.findViewById<View>(R.id.lookbook_product_image_view)?.takeIf { it.isShown } }
        Jobs.settleUntil { picture() != null }

        // the tap lands on the picture's nearest clickable view, as on a device
        var tapped = picture()!!
        // The test climbs parent by parent to the first clickable ancestor, which is the view
        // whose click opens the product.
        while (!tapped.isClickable) tapped = tapped.parent as View
        tapped.performClick()
        assertEquals(ProductActivity::class.java.name, Screens.nextStarted(activity).component?.className)
    }

    /** The first look's products, opened, fail to load (no network): its row stops loading. */
    @Test
    fun theFirstLooksProductsThatFailStopLoading() {
        val intent = Intent(Jobs.app(), LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.looks_recycler_view)
        val more = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.look_more_button) }
        Jobs.settleUntil { more()?.isShown == true }
        more()!!.performClick()
        val rows = list.adapter as LookBookAdapter
        // Tapping "more" starts loading the look's products, so the adapter reports loading right
        // away.
        assertTrue(rows.loading)

        // the request's failure, before any answer
        val looks = activity.supportFragmentManager.findFragmentByTag("looks_fragment")!!
        // The view model's callback is called directly with a network exception, so the failure
        // path runs with no real request and before any answer.
        ViewModelProvider(looks)[LookViewModel::class.java].StyleColorFilterCallback().onException(ApolloNetworkException("no network"))
        assertFalse(rows.loading)
    }

    @Test
    fun aLookbookWithOneSuggestionShowsOneSuggestion() {
        val intent = Intent(Jobs.app(), LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.looks_recycler_view)
        // the row after the looks: LB01's one suggestion in the seed, LB02
        val more = { list.adapter?.itemCount?.let { list.scrollToPosition(it - 1); list.findViewHolderForAdapterPosition(it - 1) }?.itemView }
        Jobs.settleUntil { more()?.findViewById<View>(R.id.look_more_layout_item_1)?.isShown == true }
        assertTrue(texts(more()!!).any { it.contains("Resort 2025") })
        // With one suggestion in the seed, only the first slot is shown and the second slot stays
        // hidden.
        assertFalse(more()!!.findViewById<View>(R.id.look_more_layout_item_2).isShown)
    }

    @Test
    fun backClosesTheLookbooksOptionsAndStaysOnItsLooks() {
        val intent = Intent(Jobs.app(), LooksActivity::class.java).setAction("ysl_home_activity_action_looks").putExtra("lookbook_id", "LB01")
        val activity = Robolectric.buildActivity(LooksActivity::class.java, intent).setup().get()
        Jobs.settleUntil { texts(activity.window.decorView).any { it.contains("Fall-Winter 2024") } }
        val looks = activity.supportFragmentManager.findFragmentByTag("looks_fragment")!!
        looks.requireView().findViewById<View>(R.id.look_more_button).performClick()
        // Opening the options adds exactly one back-stack entry. That is the entry the back press
        // below must pop.
        Jobs.settleUntil { activity.supportFragmentManager.backStackEntryCount == 1 }

        activity.onBackPressed()
        Jobs.settle(300)
        // The activity must still be alive after back, and describe prints the screen if it is
        // not.
        assertFalse(Screens.describe(activity), activity.isFinishing)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    /** The looks of lookbook LB01 on the signed-in user's love wall, as the backend stand-in holds them. */
    private fun lovedLooks() = loved("... on LoveWallLookElement { lookId lookbookId }", "lookbookId", "LB01", "lookId")

    /** The pictures of collection PC01 on the signed-in user's love wall, as the backend stand-in holds them. */
    private fun lovedPictures() = loved("... on LoveWallAdCampaignPicture { pictureId pictureCollectionId }", "pictureCollectionId", "PC01", "pictureId")

    /**
     * Sends the query to the backend's /graphql endpoint and walks data.getLoveWall.contents. It
     * keeps only the elements whose parentKey field equals parent and returns their idKey values
     * as a set. optString yields an empty string for a missing key, so elements of other types,
     * which lack that field, drop out. For example, contents [{lookId L02, lookbookId LB01},
     * {pictureId PIC01, pictureCollectionId PC01}] with parentKey lookbookId and parent LB01 give
     * {"L02"}.
     */
    private fun loved(fragment: String, parentKey: String, parent: String, idKey: String): Set<String> {
        // __typename is requested with the inline fragment, which supplies the fields only for its
        // own element type.
        val query = "{ getLoveWall { contents { __typename $fragment } } }"
        val connection = URL(BackendTestRunner.baseUrl() + "/graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // use closes the output stream once the JSON body is written, and that closing sends the
        // request body.
        connection.outputStream.use { it.write(JSONObject().put("query", query).toString().toByteArray()) }
        val contents = JSONObject(connection.inputStream.bufferedReader().readText())
            .getJSONObject("data").getJSONObject("getLoveWall").getJSONArray("contents")
        return (0 until contents.length()).map { contents.getJSONObject(it) }
            .filter { it.optString(parentKey) == parent }.map { it.getString(idKey) }.toSet()
    }

    @Test
    fun anAdCampaignShowsItsContents() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_multi_campaign_action").putExtra("campaign_id", "AC01")
        val controller = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // Screens.waitFor gets a lambda for the root, so the view is looked up afresh on each
        // check.
        Screens.waitFor({ root }, "The FW24 campaign")
        // leaving the screen ends its picture loads (the cover's would land in the next test)
        controller.pause().stop().destroy()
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
    fun aPictureLovedInACollectionGoesToTheLoveWall() {
        Jobs.signIn()
        // the love wall identifier's separator, as the home screen stores it from the app config
        PrefHelper.getInstance().loveWallSeparator = "|"
        val intent = Intent(Jobs.app(), CampaignActivity::class.java).setAction("ysl_multi_campaign_collection_action")
            .putExtra("campaign_collection_picture_id", "PC01").putExtra("campaign_picture_id", "PIC02")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        // Position 1 of the campaign list is the row whose like button is tapped.
        val like = { activity.findViewById<RecyclerView>(R.id.multi_campaign_recyclerview)?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.like) }
        Jobs.settleUntil { like() != null }
        // the second picture, PIC02, is not loved yet (PIC01 is in the seed, unless the unlike test ran first): a tap loves it
        assertFalse("PIC02" in lovedPictures())
        like()!!.performClick()
        Jobs.settleUntil { "PIC02" in lovedPictures() }
    }

    @Test
    fun aPictureUnlikedOnTheCampaignPageLeavesTheLoveWall() {
        Jobs.signIn()
        PrefHelper.getInstance().loveWallSeparator = "|"
        val intent = Intent(Jobs.app(), CampaignActivity::class.java).setAction("ysl_multi_campaign_action").putExtra("campaign_id", "AC01")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        // the pictures row (its order shuffled), swiped until a heart drawn filled shows: a picture on her love wall (PIC01 in the seed)
        val row = { activity.findViewById<RecyclerView>(R.id.multi_campaign_recyclerview).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.multi_campaign_recyclerview) }
        val liked = { row()?.let { Screens.views<CollectionsLikeView>(it) }?.firstOrNull { it.isShown && shadowOf(it.background).createdFromResId == R.drawable.ic_like_filled_white } }
        // Each failed check scrolls the row 200 pixels. false.also keeps the condition false after
        // the scroll, so the wait keeps going until a filled heart shows.
        Jobs.settleUntil { liked() != null || false.also { row()?.scrollBy(200, 0) } }
        // A snapshot is taken before the tap so the wait can require exactly one picture fewer,
        // whichever picture the shuffle put first.
        val before = lovedPictures()
        liked()!!.performClick()
        Jobs.settleUntil { lovedPictures().size == before.size - 1 }
    }

    @Test
    fun aCampaignsLooksRowOpensItsLooks() {
        val intent = Intent(Jobs.app(), CampaignActivity::class.java).setAction("ysl_multi_campaign_action").putExtra("campaign_id", "AC01")
        val campaign = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        // rows: the header, the pictures, the looks (its View button), the video, the link
        val rows = campaign.findViewById<RecyclerView>(R.id.multi_campaign_recyclerview)
        // More than two items means position 2, the looks row, exists before the test scrolls to
        // it.
        Jobs.settleUntil { (rows.adapter?.itemCount ?: 0) > 2 }
        rows.scrollToPosition(2)
        // scrollToPosition only asks for a layout, so the view holder appears on a later pass and
        // has to be waited for.
        Jobs.settleUntil { rows.findViewHolderForAdapterPosition(2) != null }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.multi_campaign_view_all_collection).performClick()

        // The intent the campaign started is replayed into a real LooksActivity, to check that its
        // extras are enough to load the looks.
        val looks = Robolectric.buildActivity(LooksActivity::class.java, Screens.nextStarted(campaign)).setup().get()
        Jobs.settleUntil { (looks.findViewById<RecyclerView>(R.id.looks_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aSingleCampaignShowsItsGallery() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_single_campaign_action").putExtra("single_campaign_id", "SAC01")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("The bag") } }
        // the first picture gets the list's height and loads: its spinner gives way to it
        val first = { activity.findViewById<RecyclerView>(R.id.single_campaign_recycler_view).findViewHolderForAdapterPosition(0)?.itemView }
        // The spinner going away marks the first picture as loaded.
        Jobs.settleUntil { first()?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE }
        // A height of zero would mean the picture view never got the list's height.
        assertTrue(first()!!.findViewById<View>(R.id.single_campaign_linear_image_view).height > 0)
    }

    @Test
    fun aCampaignLinkWithoutAnIdClosesInsteadOfShowingAnEmptyPage() {
        val app = Jobs.app()
        val intent = Intent(app, CampaignActivity::class.java).setAction("ysl_multi_campaign_action")
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        // With no campaign_id extra, the activity finishes during setup instead of showing an
        // empty page.
        assertTrue(activity.isFinishing)
    }
}
