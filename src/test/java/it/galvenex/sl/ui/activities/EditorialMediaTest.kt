/*
 * openedFromHome builds HomeActivity, calls HomeFragment.onMenuItemSelected with a
 * NavigationMenuItem and returns the intent the activity started. start checks that this intent
 * targets the expected class and only then builds that activity with Robolectric. Screens load
 * their content from the test backend's seed, so most checks wait with Jobs.settleUntil or
 * awaitText instead of asserting at once. Rotation tests keep the ActivityController, call
 * recreate() and look for the content again in the new activity. The wallpaper helpers share one
 * path: open the preview, grant storage, tap save, then count DownloadManager requests.
 */
package it.galvenex.sl.ui.activities

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import it.galvenex.R
import it.galvenex.sl.managers.livestreaming.LiveStreamingManager
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.repositories.remote.LiveStreamingUrlRepository
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity
import it.galvenex.sl.ui.activities.mixtape.MixTapeActivity
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity
import it.galvenex.sl.ui.activities.rivedroite.RiveDroiteActivity
import it.galvenex.sl.ui.activities.runway.RunWayActivity
import it.galvenex.sl.ui.activities.selfartistcollaboration.SelfArtistCollaborationActivity
import it.galvenex.sl.ui.activities.sticker.StickerActivity
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.ui.activities.wallpaper.WallpaperActivity
import it.galvenex.sl.ui.activities.webview.WebViewActivity
import it.galvenex.sl.ui.fragments.home.HomeFragment
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingFragment
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingPlayerFragment
import it.galvenex.sl.ui.fragments.stickers.StickerPackDialogFragment
import it.galvenex.sl.usecases.DurationFormatter
import it.galvenex.sl.usecases.TrackingDurationFormatter
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel
import it.galvenex.sl.viewmodels.wallpaper.WallpaperViewModel
import it.galvenex.sl.views.layout.StickerGridLayout
import it.galvenex.sl.views.livestreaming.LivestreamingPlayerView
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.awaitText
import it.galvenex.testing.Screens.click
import it.galvenex.testing.Screens.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/**
 * The editorial screens, each opened the way a tap on a home feed item opens it: HomeFragment's
 * onMenuItemSelected routes the item's component through BaseActivity's openers, and the screen it
 * starts is run against the backend stand-in's seed.
 */
@RunWith(BackendTestRunner::class)
class EditorialMediaTest {

    /** The intent the home screen starts for a feed item of [component] with [id]. */
    private fun openedFromHome(id: String, component: String): Intent {
        Jobs.app()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The fragment is found by the tag "HomeFragment"; a null or a wrong type fails here with
        // a cast error.
        val fragment = home.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // id fills both the first and the last argument and component the second; the component
        // decides which opener runs.
        fragment.onMenuItemSelected(NavigationMenuItem(id, component, null, true, null, id))
        // nextStarted only returns the intent the home screen started; the target is not running,
        // which is why start builds it.
        return nextStarted(home)
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        // The class check comes first, so a wrong route fails with both class names instead of
        // somewhere inside the wrong activity.
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun runwayVideoWaitsForAChoiceThenShowsItsLooks() {
        val runway = start(RunWayActivity::class.java, openedFromHome("V01", "video"))
        // The overlay fragment arrives asynchronously, so the test waits for its tag.
        Jobs.settleUntil { runway.supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }
        // the overlay waits for the user's choice
        assertTrue(Screens.texts(runway).toString(), Screens.texts(runway).contains(runway.getString(R.string.runwayVideoPicker_discoverTheLooks_label)))
        // Nothing has been started while the overlay waits for the choice.
        assertEquals(null, shadowOf(runway).nextStartedActivity)

        // The looks fragment must be present right after the click, with no wait.
        click(runway, runway.getString(R.string.runwayVideoPicker_discoverTheLooks_label))
        assertNotNull(runway.supportFragmentManager.findFragmentByTag("runway_looks_fragment"))
        // the looks screen lays out the video's row (its looks follow the playback, not served here)
        val looks = runway.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.runway_video_looks_recycler_view)
        // The wait ends once the recycler has laid out at least one row.
        Jobs.settleUntil { looks.childCount > 0 }
    }

    @Test
    fun expandingTheRunwayBeforeItsFirstLookShowsNoLook() {
        val runway = start(RunWayActivity::class.java, openedFromHome("V01", "video"))
        Jobs.settleUntil { runway.supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }
        click(runway, runway.getString(R.string.runwayVideoPicker_discoverTheLooks_label))
        val looks = runway.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.runway_video_looks_recycler_view)
        Jobs.settleUntil { looks.childCount > 0 }
        // at 00:00 no look has started yet: the expand ends its animation with no look to select
        looks.getChildAt(0).findViewById<android.view.View>(R.id.exo_expand).performClick()
        // A second of settling lets the expand animation finish before the check.
        Jobs.settle(1000)
        // Screens.describe supplies the failure message; the check is that an expand with no
        // current look does not finish the screen.
        assertTrue(Screens.describe(runway), !runway.isFinishing)
    }

    /** The runway's looks, open when the screen is rebuilt (a rotation), come back: the screen shows its video again. */
    @Test
    fun theRunwayLooksOutliveARotation() {
        // The controller is kept because recreate() and each later get() need it.
        val controller = Robolectric.buildActivity(RunWayActivity::class.java, openedFromHome("V01", "video")).setup()
        Jobs.settleUntil { controller.get().supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }
        click(controller.get(), controller.get().getString(R.string.runwayVideoPicker_discoverTheLooks_label))
        // A lambda, because after recreate() get() returns a new activity, and a view found
        // earlier would belong to the destroyed one.
        val looks = { controller.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.runway_video_looks_recycler_view) }
        Jobs.settleUntil { looks().childCount > 0 }

        // After the rebuild either outcome passes: looks rows again or the overlay shown again.
        // looks() may be null in the new screen, so its count falls back to 0.
        controller.recreate()
        // the rebuilt screen loads its video again and may show the choice anew over the looks
        Jobs.settleUntil { (looks()?.childCount ?: 0) > 0 || controller.get().supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }
        assertTrue(Screens.describe(controller.get()), !controller.get().isFinishing)
    }

    /** The runway's choice, open when the screen is rebuilt (a rotation), shows again. */
    @Test
    fun theRunwayChoiceOutlivesARotation() {
        val controller = Robolectric.buildActivity(RunWayActivity::class.java, openedFromHome("V01", "video")).setup()
        Jobs.settleUntil { controller.get().supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }

        controller.recreate()
        // awaitText waits until the option's label is on screen in the rebuilt activity.
        awaitText(controller.get(), controller.get().getString(R.string.runwayVideoPicker_discoverTheLooks_label))
    }

    @Test
    fun aRunwayVideoTheBackendDoesNotHaveClosesItsScreen() {
        // The seed has no "V99", so the screen must finish by itself without starting another
        // activity.
        val runway = start(RunWayActivity::class.java, openedFromHome("V99", "runway_video"))
        Jobs.settleUntil { runway.isFinishing }
        assertEquals(null, shadowOf(runway).nextStartedActivity)
    }

    @Test
    fun backLeavesTheRunway() {
        val runway = start(RunWayActivity::class.java, openedFromHome("V01", "video"))
        Jobs.settleUntil { runway.supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }
        // Back is pressed while the overlay is still up.
        runway.onBackPressed()
        assertTrue(Screens.describe(runway), runway.isFinishing)
    }

    @Test
    fun fullScreenPlayerOpensWithTheRunwayVideo() {
        val runway = start(RunWayActivity::class.java, openedFromHome("V01", "video"))
        Jobs.settleUntil { runway.supportFragmentManager.findFragmentByTag("runway_overlay_fragment") != null }
        // The only-video option starts the full-screen player; its video_uri extra points at the
        // V01 .m3u8 playlist under /media/videos.
        click(runway, runway.getString(R.string.runwayVideoPicker_onlyVideoOption_label))
        val intent = nextStarted(runway)
        assertTrue(intent.getStringExtra("video_uri")!!.endsWith("/media/videos/V01.m3u8"))

        val player = start(FullScreenVideoActivity::class.java, intent)
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(player.findViewById<android.view.View>(R.id.sl_player).isShown)
        // back_button finishes the player activity.
        player.findViewById<android.view.View>(R.id.back_button).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun playlistListsItsTracksAndItsStreamingPlatforms() {
        val mixtape = start(MixTapeActivity::class.java, openedFromHome("PL01", "playlist"))
        // The playlist's title and one track's title appear once the seed has loaded.
        awaitText(mixtape, "Runway soundtrack")
        awaitText(mixtape, "Walk")

        // btn_listen_to_mixtape brings up the streaming platform names.
        mixtape.findViewById<android.view.View>(R.id.btn_listen_to_mixtape).performClick()
        awaitText(mixtape, "DEEZER")
        awaitText(mixtape, "SPOTIFY")
    }

    @Test
    fun selfArtistCollaborationShowsTheStoryAndItsDetails() {
        val self = start(SelfArtistCollaborationActivity::class.java, openedFromHome("SE01", "self"))
        awaitText(self, "Self portrait")
        awaitText(self, "A story told in pictures.")
        // down to its video and the suggestions after it
        val story = self.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.self_artist_collab_recycler_view)
        // Scrolling to the last adapter position brings the video and the suggestions after it
        // into the layout.
        story.scrollToPosition(story.adapter!!.itemCount - 1)
        // findViewHolderForAdapterPosition returns non-null only once that last row is bound.
        Jobs.settleUntil { story.findViewHolderForAdapterPosition(story.adapter!!.itemCount - 1) != null }

        // the user asks for the details of the collaboration
        self.findViewById<android.view.View>(R.id.self_artist_collab_more_button).performClick()
        // The more button opens a menu; the details option leads to the collaboration's
        // description.
        click(self, self.getString(R.string.view_details_button_title))
        awaitText(self, "An editorial story.")
    }

    @Test
    fun selfArtistCollaborationsMenuSwitchesTheStoryToAGrid() {
        val self = start(SelfArtistCollaborationActivity::class.java, openedFromHome("SE01", "self"))
        awaitText(self, "Self portrait")
        self.findViewById<android.view.View>(R.id.self_artist_collab_more_button).performClick()
        click(self, self.getString(R.string.view_grid_button_title))
        val story = self.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.self_artist_collab_recycler_view)
        // The grid option swaps the recycler's layout manager for a GridLayoutManager.
        assertTrue(story.layoutManager is androidx.recyclerview.widget.GridLayoutManager)
        // the entry now offers the list back
        self.findViewById<android.view.View>(R.id.self_artist_collab_more_button).performClick()
        // Opening the menu again after the switch shows the list option instead of the grid one.
        awaitText(self, self.getString(R.string.view_list_button_title))
    }

    @Test
    fun riveDroiteShowsItsEntryAndVisitsItsPage() {
        val riveDroite = start(RiveDroiteActivity::class.java, openedFromHome("RD01", "rive_droite"))
        // The background becomes a ColorDrawable parsed from the entry's colour; the wait compares
        // it with the same HEX string parsed here.
        val layout = riveDroite.findViewById<android.view.View>(R.id.rive_droite_layout)
        // the seed's entry has a HEX background
        Jobs.settleUntil { (layout.background as? android.graphics.drawable.ColorDrawable)?.color == android.graphics.Color.parseColor("#F2EDE4") }

        riveDroite.findViewById<android.view.View>(R.id.rive_droite_visit_website_checkbox).performClick()
        val page = nextStarted(riveDroite)
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The visit checkbox opens the entry's page under the backend base URL with ACTION_VIEW,
        // with the utm query parameters appended.
        assertEquals(BackendTestRunner.baseUrl() + "/pages/rive-droite?utm_source=slapp&utm_medium=app&utm_content=branding_organic", page.dataString)
    }

    @Test
    fun sustainabilityMenuLeadsToItsPages() {
        val sustainability = start(SustainabilityActivity::class.java, openedFromHome("SM01", "sustainability_menu"))
        awaitText(sustainability, "Materials")
        // "Repairs" is tapped by its text in the menu, which leads to that page's body text.
        click(sustainability, "Repairs")
        awaitText(sustainability, "Every piece can be repaired in our ateliers.")
        // the page's picture lies behind its texts: drawn before the list that holds them
        val text = Screens.textView(sustainability, "Every piece can be repaired in our ateliers.")!!
        // Walks up the parents from the text view to the first view whose id is content_recycler.
        val list = generateSequence<android.view.View>(text) { it.parent as? android.view.View }.first { it.id == R.id.content_recycler }
        val page = list.parent as android.view.ViewGroup
        // A parent draws its children in index order, so a lower index for the background means it
        // is drawn beneath the list.
        assertTrue(page.indexOfChild(page.findViewById(R.id.sustainability_detail_background)) < page.indexOfChild(list))
    }

    /** The wallpaper collection from the home feed, its first picture opened in the preview. */
    private fun openWallpaperPreview(): ActivityController<WallpaperActivity> {
        val intent = openedFromHome("WP01", "wallpaper")
        assertEquals(WallpaperActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup()
        val wallpapers = controller.get()
        awaitText(wallpapers, "Autumn wallpapers")
        val grid = wallpapers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.wallpaper_recycler_view)
        // Waits until the grid has bound a row with a left picture before tapping it.
        Jobs.settleUntil { grid.findViewById<android.view.View>(R.id.wallpaper_picture_left) != null }
        grid.findViewById<android.view.View>(R.id.wallpaper_picture_left).performClick()
        // The download fragment having a view means the preview is on screen.
        Jobs.settleUntil { wallpapers.supportFragmentManager.findFragmentByTag("wallpaper_download_fragment")?.view != null }
        // External storage is marked mounted, so the save finds storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        return controller
    }

    private fun savedWallpapers(wallpapers: WallpaperActivity): Int {
        Jobs.settleUntil { wallpapers.supportFragmentManager.findFragmentByTag("wallpaper_downloaded_content_fragment") != null }
        // The DownloadManager shadow's requestCount is read only after the downloaded-content
        // fragment appears, so the count includes this save.
        return shadowOf(wallpapers.getSystemService(DownloadManager::class.java)).requestCount
    }

    /** Storage allowed, the preview's save button is tapped: the count of pictures sent to the download manager. */
    private fun saveWithStorageAllowed(wallpapers: WallpaperActivity): Int {
        // Storage is granted before the tap, so saving skips the permission request; settle gives
        // the screen time first.
        shadowOf(wallpapers.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Jobs.settle(500)
        wallpapers.findViewById<android.view.View>(R.id.wallpaper_download_button).performClick()
        return savedWallpapers(wallpapers)
    }

    @Test
    fun wallpaperCollectionOpensAPreviewAndSavesIt() {
        // One preview and one save give exactly one enqueued download.
        val wallpapers = openWallpaperPreview().get()
        // the user saves it: the picture goes to the download manager, and the first save is confirmed
        assertEquals(1, saveWithStorageAllowed(wallpapers))
    }

    @Test
    fun aWallpaperIsSavedOnceTheUserAllowsStorage() {
        val wallpapers = openWallpaperPreview().get()
        Jobs.settle(500)
        // Without a grant the tap asks for permission; lastRequestedPermission holds what was
        // asked and its request code.
        wallpapers.findViewById<android.view.View>(R.id.wallpaper_download_button).performClick()
        // the download asks for storage; a device grants only what the manifest declares
        val asked = shadowOf(wallpapers).lastRequestedPermission
        // orEmpty covers a manifest that requests no permissions; the assertion message lists what
        // was asked.
        val declared = wallpapers.packageManager.getPackageInfo(wallpapers.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        assertTrue(asked.requestedPermissions.toList().toString(), declared.toList().containsAll(asked.requestedPermissions.toList()))
        shadowOf(wallpapers.application).grantPermissions(*asked.requestedPermissions)
        // The grant is made on the shadow and then reported through onRequestPermissionsResult,
        // with one PERMISSION_GRANTED for each asked permission.
        wallpapers.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(1, savedWallpapers(wallpapers))
    }

    /** The preview, still open when the screen is rebuilt (a rotation), saves its picture. */
    @Test
    fun aWallpaperPreviewOutlivesARotation() {
        val controller = openWallpaperPreview()

        controller.recreate()
        val wallpapers = controller.get()
        // The new activity has to show its own download fragment view before saving.
        Jobs.settleUntil { wallpapers.supportFragmentManager.findFragmentByTag("wallpaper_download_fragment")?.view != null }
        assertEquals(1, saveWithStorageAllowed(wallpapers))
    }

    /** The collection's result comes again with a picture less: its row shows the new result, not the old one. */
    @Test
    fun aWallpaperResultThatComesAgainIsShownAnew() {
        val wallpapers = start(WallpaperActivity::class.java, openedFromHome("WP01", "wallpaper"))
        awaitText(wallpapers, "Autumn wallpapers")
        val grid = wallpapers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.wallpaper_recycler_view)
        val right = { grid.findViewById<android.view.View>(R.id.wallpaper_picture_layout_right) }
        Jobs.settleUntil { right()?.isShown == true }
        // The ViewModel is taken from the fragment tagged wallpaper_fragment, so it is the
        // instance the screen observes.
        val collection = ViewModelProvider(wallpapers.supportFragmentManager.findFragmentByTag("wallpaper_fragment")!!)[WallpaperViewModel::class.java]
        val shown = collection.getWallpaperLiveData().value!!
        // The current result is copied with only its first wallpaper and passed through the load
        // callback again; with one picture, the right slot must hide.
        WallpaperViewModel.LoadWallpaperCallback(collection).onWallpaperLoaded(shown.copy(wallpapers = shown.wallpapers.take(1)))
        Jobs.settleUntil { right()?.isShown == false }
    }

    /** The sticker pack, rebuilt (a rotation), shows its title again. */
    @Test
    fun aStickerPackOutlivesARotation() {
        // The controller is kept for recreate(); the title is awaited before and after.
        val controller = Robolectric.buildActivity(StickerActivity::class.java, openedFromHome("STK01", "stickers")).setup()
        awaitText(controller.get(), "Season stickers")
        controller.recreate()
        awaitText(controller.get(), "Season stickers")
    }

    @Test
    fun stickerPackShowsItsStickersAndOffersThem() {
        val stickers = start(StickerActivity::class.java, openedFromHome("STK01", "stickers"))
        awaitText(stickers, "Season stickers")
        stickers.findViewById<android.view.View>(R.id.sticker_more_button).performClick()
        // The dialog is found by type among the fragments once the more button has been tapped.
        Jobs.settleUntil { stickers.supportFragmentManager.fragments.any { it is StickerPackDialogFragment } }
    }

    @Test
    fun stickerGridListsThePacksPictures() {
        val stickers = start(StickerActivity::class.java, openedFromHome("STK01", "stickers"))
        awaitText(stickers, "Season stickers")
        val grid = stickers.findViewById<StickerGridLayout>(R.id.stickers_layout)
        // Only file names are compared, so the base of the element URLs does not matter.
        assertEquals(listOf("STK01-1.gif", "STK01-2.gif"), grid.elements.map { it.substringAfterLast('/') })
    }

    @Test
    fun liveStreamingShowsTheStreamState() {
        // The container holding a LiveStreamingFragment is what the prelive state shows.
        val live = start(LiveStreamingActivity::class.java, openedFromHome("LS01", "livestreaming"))
        // the seed's live is before its start: the prelive screen with its countdown
        Jobs.settleUntil { live.supportFragmentManager.findFragmentById(R.id.container) is LiveStreamingFragment }
    }

    @Test
    fun aLiveOnAirShowsItsPlayer() {
        // Opened directly with componentId "LS02" instead of through the home screen.
        val intent = Intent(Jobs.app(), LiveStreamingActivity::class.java).putExtra("componentId", "LS02")
        val live = Robolectric.buildActivity(LiveStreamingActivity::class.java, intent).setup().get()
        // the seed's second live is on air: the player screen with its controls
        Jobs.settleUntil { live.supportFragmentManager.findFragmentById(R.id.container) is LiveStreamingPlayerFragment }
        // player_container may not exist until the player fragment inflates, hence the ?. and the
        // == true.
        Jobs.settleUntil { live.findViewById<android.view.View>(R.id.player_container)?.isShown == true }
    }

    @Test
    fun aTapOnAReplayShowsItsControls() {
        val intent = Intent(Jobs.app(), LiveStreamingActivity::class.java).putExtra("componentId", "LS02")
        val live = Robolectric.buildActivity(LiveStreamingActivity::class.java, intent).setup().get()
        Jobs.settleUntil { live.supportFragmentManager.findFragmentById(R.id.container) is LiveStreamingPlayerFragment }
        // the player as the activity opens a replay: not in tag mode
        val replay = LiveStreamingPlayerFragment.newInstance(live, live.viewModel.liveState.playerManifest, null, null, false, false)
        // The fragment is made with the view model's playerManifest; commitNow replaces the
        // container at once, so its view exists for the taps.
        live.supportFragmentManager.beginTransaction().replace(R.id.container, replay).commitNow()
        replay.requireView().performClick()
        val timeBar = live.findViewById<android.view.View>(R.id.player_controller_view_time_and_action_button)
        // Alpha is checked too, because a view can be shown yet fully transparent.
        assertTrue(timeBar.isShown && timeBar.alpha > 0f)
        // a second tap hides them
        replay.requireView().performClick()
        // The second tap must leave the time bar not shown.
        assertTrue(!timeBar.isShown)
    }

    /** The prelive screen, rebuilt (a rotation), shows its foreground picture again. */
    @Test
    fun thePreliveScreenOutlivesARotation() {
        val intent = Intent(Jobs.app(), LiveStreamingActivity::class.java).putExtra("componentId", "LS01")
        val controller = Robolectric.buildActivity(LiveStreamingActivity::class.java, intent).setup()
        // A lambda, so the drawable is read from whichever activity is current; non-null means the
        // picture has loaded.
        val foreground = { controller.get().findViewById<ImageView>(R.id.foreground)?.drawable }
        Jobs.settleUntil { foreground() != null }
        controller.recreate()
        Jobs.settleUntil { foreground() != null }
    }

    /** The live on air, rebuilt (a rotation), shows its player again. */
    @Test
    fun aLiveOnAirOutlivesARotation() {
        val intent = Intent(Jobs.app(), LiveStreamingActivity::class.java).putExtra("componentId", "LS02")
        val controller = Robolectric.buildActivity(LiveStreamingActivity::class.java, intent).setup()
        Jobs.settleUntil { controller.get().findViewById<android.view.View>(R.id.player_container)?.isShown == true }
        controller.recreate()
        Jobs.settleUntil { controller.get().findViewById<android.view.View>(R.id.player_container)?.isShown == true }
    }

    /** A prelive video's or a live's player ends with its view; the rebuilt view plays a player of its own. */
    @Test
    fun aPlayerEndsWithItsView() {
        val intent = Intent(Jobs.app(), LiveStreamingActivity::class.java).putExtra("componentId", "LS01")
        val live = Robolectric.buildActivity(LiveStreamingActivity::class.java, intent).setup().get()
        Jobs.settleUntil { live.supportFragmentManager.findFragmentById(R.id.container) is LiveStreamingFragment }
        val video = BackendTestRunner.baseUrl() + "/media/videos/V01.m3u8"
        // Both fragments are built on the V01 video so the same check runs on each. The list pairs
        // each fragment with a getter for its current ExoPlayer.
        val prelive = LiveStreamingFragment.create(true, video, null, null, null, 0, 0, false, false, arrayOf())
        val replay = LiveStreamingPlayerFragment.newInstance(live, video, null, null, false, false)
        val players = listOf<Pair<androidx.fragment.app.Fragment, () -> ExoPlayer>>(
            prelive to { prelive.requireView().findViewById<PlayerView>(R.id.player_view).player as ExoPlayer },
            replay to { replay.requireView().findViewById<LivestreamingPlayerView>(R.id.player_container).exoPlayerStreaming!! })
        for ((fragment, player) in players) {
            live.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
            val first = player()
            // Detaching and then attaching destroys and rebuilds the fragment's view while keeping
            // the fragment.
            live.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            live.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            // The rebuilt view must hold a different player that is set to play.
            assertTrue(player() !== first && player().playWhenReady)
            // The old player's playback thread must end, which shows it was released.
            Jobs.settleUntil { !first.playbackLooper.thread.isAlive }
        }
    }

    /** A prelive video stops while its screen is not seen and plays on when it is seen again. */
    @Test
    fun aPreliveVideoStopsWhileItsScreenIsNotSeen() {
        val intent = Intent(Jobs.app(), LiveStreamingActivity::class.java).putExtra("componentId", "LS01")
        val controller = Robolectric.buildActivity(LiveStreamingActivity::class.java, intent).setup()
        Jobs.settleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is LiveStreamingFragment }
        val prelive = LiveStreamingFragment.create(true, BackendTestRunner.baseUrl() + "/media/videos/V01.m3u8", null, null, null, 0, 0, false, false, arrayOf())
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.container, prelive).commitNow()
        // The player is taken from the view before the lifecycle moves.
        val player = prelive.requireView().findViewById<PlayerView>(R.id.player_view).player!!
        // pause then stop brings the activity to stopped; the player must be idle afterwards.
        controller.pause().stop()
        assertEquals(Player.STATE_IDLE, player.playbackState)
        controller.start().resume()
        // After start and resume it must leave idle and be set to play again.
        assertTrue(player.playbackState != Player.STATE_IDLE && player.playWhenReady)
    }

    @Test
    fun liveStatePollingGoesOnOnceTheStateHostIsReachableAgain() {
        val app = Jobs.app()
        // The view model is built directly with its collaborators, outside any activity.
        val live = LiveStreamingViewModel(app, LiveStreamingManager(LiveStreamingUrlRepository(app)), DurationFormatter(), TrackingDurationFormatter())
        // the state host cannot be reached: nothing listens on its port
        val port = java.net.ServerSocket(0).use { it.localPort }
        // Opening a ServerSocket on port 0 yields a free port; closing it at once leaves nothing
        // listening there, so the first polls fail to connect.
        live.startStatePolling("http://127.0.0.1:$port/live/LS01")
        Jobs.settle(1000)
        // it is back: it serves the seed's first live's state, which the next poll brings
        val host = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", port), 0)
        // The JDK HttpServer bound to that port answers every path by fetching /live/LS01 from the
        // test backend and returning those bytes with status 200.
        host.createContext("/") { ex ->
            val body = java.net.URL(BackendTestRunner.baseUrl() + "/live/LS01").readBytes()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        host.start()
        try {
            // Polling must still be running after the failed attempts; the wait ends once a poll
            // reports playerState "prelive".
            Jobs.settleUntil { live.liveStateData.value?.playerState == "prelive" }
        } finally {
            // stop(0) in finally frees the port even when the wait fails.
            host.stop(0)
        }
    }

    @Test
    fun homeOpensAWebPage() {
        Jobs.app()
        val url = BackendTestRunner.baseUrl() + "/pages/rive-droite"
        // HomeActivity receives the action action_open_web_view with a url extra and must start
        // WebViewActivity.
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent("action_open_web_view").putExtra("url", url)).setup().get()
        val web = start(WebViewActivity::class.java, nextStarted(home))
        val webView = web.findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl stays null until the web view loads something; it must then equal the url
        // passed in.
        Jobs.settleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
