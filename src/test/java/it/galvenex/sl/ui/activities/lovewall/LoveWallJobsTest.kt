/*
 * Drives the love wall's screens through Robolectric for a signed-in profile. It checks that a new
 * arrival liked from the add menu, a campaign picture liked on its page, and an uploaded
 * camera-roll picture each show up when a fresh LoveWallActivity loads the wall. It also checks
 * that the men filter removes her women's products. Every tap is followed by Jobs.settle or
 * settleUntil, because loads finish asynchronously and the next step reads their result.
 * openUploadOfTheFirstPicture and allow are shared steps: the first walks from the add menu to the
 * upload screen, the second answers a pending permission request.
 */
package it.galvenex.sl.ui.activities.lovewall

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.adapters.lovewall.LoveWallAdapter
import it.galvenex.sl.ui.adapters.newinstore.NewInStoreAdapter
import it.galvenex.sl.views.likeImageView.CollectionsLikeView
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Device
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * The love wall beyond its grid: liking a product from the new-arrivals list the wall's add menu
 * opens, the wall's filters, and adding one's own picture from the device's gallery or camera.
 * Run by name, so the upload after a rotation comes after the first upload, which counts the
 * wall's own pictures.
 */
@RunWith(BackendTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LoveWallJobsTest {

    /**
     * Reads the list the grid's adapter holds right now; the cast fails if the grid has no
     * LoveWallAdapter set yet.
     */
    private fun wallOf(a: LoveWallActivity) =
        (a.findViewById<RecyclerView>(R.id.love_wall_recyclerview).adapter as LoveWallAdapter).loveWallContent

    @Test
    fun aNewArrivalLikedFromTheAddMenuJoinsTheWall() {
        Screens.signInWithProfile()
        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        // Waits for the loaded wall, so later counts have a baseline; the first test's wait for
        // six assumes at least five here.
        Jobs.settleUntil { wallOf(wall).size >= 5 }
        wall.findViewById<View>(R.id.add_button).performClick()
        Jobs.settle(500)
        Screens.click(wall, wall.getString(R.string.lovewall_addpicker_newarrivals))
        // Takes the intent the add picker started and builds the list from that same intent, so
        // the list opens with the picker's action and extras.
        val intent = shadowOf(wall).nextStartedActivity
        assertEquals(NewInStoreActivity::class.java.name, intent.component?.className)

        val list = Robolectric.buildActivity(NewInStoreActivity::class.java, intent).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.new_in_store_recyclerview)
        Jobs.settleUntil { (grid.adapter as NewInStoreAdapter).getItems().isNotEmpty() }
        // A fixed layout makes the RecyclerView bind view holders; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        // indexOfFirst gives -1 when the arrival is missing, and the view-holder lookup then
        // returns null, failing at the !! below.
        val position = (grid.adapter as NewInStoreAdapter).getItems().indexOfFirst { it.stylecolor == "5E040-WHT" }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.like).performClick()
        Jobs.settle(1000)
        Screens.click(list, "Size 50")
        // last with isShown picks the visible save button when several views in the window share
        // the id.
        Screens.views<View>(list.window.decorView).last { it.id == R.id.save_button && it.isShown }.performClick()
        Jobs.settle(2000)

        // A newly built wall loads its content again, so finding the arrival there shows the like
        // outlived the list screen.
        val again = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        // Six is the five items awaited before plus the liked arrival.
        Jobs.settleUntil { wallOf(again).size >= 6 }
        assertTrue(wallOf(again).any { it.productContent?.product?.stylecolor == "5E040-WHT" })
    }

    @Test
    fun theMenFilterLeavesNoneOfHerWomensProducts() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(activity).size >= 5 }
        activity.findViewById<View>(R.id.love_wall_filter).performClick()
        // the sheet's rows are rebound as each filter arrives (colours last); a tap just before that closes the row again
        Jobs.settleUntil { Screens.texts(activity).containsAll(listOf("Genders", "Colors")) }
        Screens.click(activity, "Genders")
        Jobs.settleUntil { Screens.texts(activity).contains("men") }
        Screens.click(activity, "men")
        Jobs.settle(500)
        Screens.views<View>(activity.window.decorView).last { it.id == R.id.save_button && it.isShown }.performClick()
        // the wall is reloaded with the filter: her two loved products are women's
        Jobs.settleUntil { Screens.texts(activity).contains("Filter (1)") }
        // isNotEmpty keeps the check from passing on an empty list while the filtered reload is
        // still under way.
        Jobs.settleUntil {
            val left = wallOf(activity).mapNotNull { it.productContent?.product?.stylecolor }
            left.isNotEmpty() && left.none { it == "1A001-BLK" || it == "4D030-BLK" }
        }
    }

    @Test
    fun aPictureFromTheCameraRollIsUploadedToTheWall() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(activity).size >= 5 }
        // The size before the upload lets the fresh wall's growth be detected without fixing a
        // count.
        val before = wallOf(activity).size
        openUploadOfTheFirstPicture(activity)
        // The upload screen's add button shares its id with the wall's, so the last shown one is
        // tapped.
        Screens.allViews(activity.window.decorView).last { it.id == R.id.add_button && it.isShown }.performClick()
        Jobs.settle(3000)
        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(wall).size > before }
        // Exactly two image items hold only while this is the first upload; the name order runs
        // this before the rotation test.
        assertEquals(2, wallOf(wall).count { it.imageContent != null })
    }

    /** The upload screen, rebuilt (a rotation) before its add button is tapped, still lists the picture and uploads it. */
    @Test
    fun thePictureToUploadOutlivesARotation() {
        Screens.signInWithProfile()
        val controller = Robolectric.buildActivity(LoveWallActivity::class.java).setup()
        Jobs.settleUntil { wallOf(controller.get()).size >= 5 }
        val before = wallOf(controller.get()).size
        openUploadOfTheFirstPicture(controller.get())

        // recreate destroys and rebuilds the activity as a configuration change does;
        // controller.get() then returns the new instance, so the old reference is not reused.
        controller.recreate()
        val activity = controller.get()
        Jobs.settle(500)
        // The rebuilt upload list must still hold exactly the one chosen picture.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
        Screens.allViews(activity.window.decorView).last { it.id == R.id.add_button && it.isShown }.performClick()
        Jobs.settle(3000)
        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(wall).size > before }
    }

    /** From the wall's add menu: the camera roll, its first picture, the preview's add: the upload screen lists it. */
    private fun openUploadOfTheFirstPicture(activity: LoveWallActivity) {
        val app = Jobs.app()
        Device.gallery(app)
        // Both permissions are granted so the camera roll can read pictures whichever one the
        // device's API level asks for.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.add_button).performClick()
        Jobs.settle(500)
        Screens.click(activity, activity.getString(R.string.lovewall_addpicker_cameraroll))
        Jobs.settle(1000)
        val roll = activity.findViewById<RecyclerView>(R.id.camera_roll_recyclerview)
        // Laid out so position 0 has a view holder to click.
        roll.measure(0, 0); roll.layout(0, 0, 1080, 1920)
        roll.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.camera_roll_image).performClick()
        // Confirms the selection; the settle lets the preview show before its add button is
        // tapped.
        activity.findViewById<View>(R.id.cameraRollCompletedButton).performClick()
        Jobs.settle(1500)
        Screens.allViews(activity.window.decorView).last { it.id == R.id.add_button && it.isShown }.performClick()
        Jobs.settle(1500)
    }

    @Test
    fun aCampaignPictureLikedOnItsPageReopensItsCollectionFromTheWall() {
        Screens.signInWithProfile()
        PrefHelper.getInstance().loveWallSeparator = "|"
        // The intent carries the multi-campaign action and campaign id AC01.
        val campaign = Robolectric.buildActivity(CampaignActivity::class.java, Intent(Jobs.app(), CampaignActivity::class.java)
            .setAction("ysl_multi_campaign_action").putExtra("campaign_id", "AC01")).setup().get()
        // the pictures row (its order shuffled), swiped until an empty heart shows: PIC02, not on her wall
        val row = { campaign.findViewById<RecyclerView>(R.id.multi_campaign_recyclerview).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.multi_campaign_recyclerview) }
        // An unliked heart is a shown like view whose background was created from ic_like_white.
        val empty = { row()?.let { Screens.views<CollectionsLikeView>(it) }?.firstOrNull { it.isShown && shadowOf(it.background).createdFromResId == R.drawable.ic_like_white } }
        // The also block scrolls the row 200 pixels and still yields false, so every poll without
        // an empty heart scrolls on and waits again.
        Jobs.settleUntil { empty() != null || false.also { row()?.scrollBy(200, 0) } }
        val heart = empty()!!
        heart.performClick()
        // The background switching to the filled drawable shows the like was accepted.
        Jobs.settleUntil { shadowOf(heart.background).createdFromResId == R.drawable.ic_like_filled_white }

        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(wall).any { it.campaignContent?.pictureId == "PIC02" } }
        val grid = wall.findViewById<RecyclerView>(R.id.love_wall_recyclerview)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        // Tapping the PIC02 tile starts a campaign screen, whose intent builds the collection
        // below.
        grid.findViewHolderForAdapterPosition(wallOf(wall).indexOfFirst { it.campaignContent?.pictureId == "PIC02" })!!.itemView.performClick()
        val collection = Robolectric.buildActivity(CampaignActivity::class.java, Screens.nextStarted(wall)).setup().get()
        Jobs.settleUntil { Screens.texts(collection).contains("Behind the scenes") }
    }

    @Test
    fun takingAPhotoAfterTheCameraRollOpensTheCamera() {
        Screens.signInWithProfile()
        Device.gallery(Jobs.app())
        val activity = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(activity).size >= 5 }
        activity.findViewById<View>(R.id.add_button).performClick()
        Jobs.settle(500)
        // the camera roll asks for the pictures: allowed, it lists the gallery's
        Screens.click(activity, activity.getString(R.string.lovewall_addpicker_cameraroll))
        // With null any request counts as new; the returned request lets the next call wait for a
        // different one.
        val asked = allow(activity, null)
        Jobs.settleUntil { activity.findViewById<RecyclerView>(R.id.camera_roll_recyclerview)?.adapter?.itemCount == 3 }
        activity.onBackPressedDispatcher.onBackPressed()
        Jobs.settle(500)
        // Take a photo asks for the camera, the microphone and the pictures: allowed, the camera opens
        Screens.click(activity, activity.getString(R.string.lovewall_addpicker_takeaphoto))
        // Passing the earlier request makes allow wait for the camera's own request, because
        // lastRequestedPermission still holds the camera roll's until then.
        allow(activity, asked)
        Jobs.settleUntil { activity.findViewById<View>(R.id.snapButton)?.isShown == true }
        // No dialog may be left showing over the camera.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** Waits for the activity's next permission request and allows it, answered as the system answers. */
    private fun allow(activity: LoveWallActivity, before: ShadowActivity.PermissionsRequest?): ShadowActivity.PermissionsRequest {
        var asked: ShadowActivity.PermissionsRequest? = null
        // Each poll stores the latest request in asked and stops once it is a different object
        // from before, compared by identity.
        Jobs.settleUntil { shadowOf(activity).lastRequestedPermission.also { asked = it } !== before }
        // Granted on the application so later permission checks by the code under test pass.
        shadowOf(activity.application).grantPermissions(*asked!!.requestedPermissions)
        // The zero-filled IntArray answers every permission with
        // PackageManager.PERMISSION_GRANTED, which is 0.
        Device.answer(activity, asked!!.requestCode, asked!!.requestedPermissions, IntArray(asked!!.requestedPermissions.size))
        return asked!!
    }
}
