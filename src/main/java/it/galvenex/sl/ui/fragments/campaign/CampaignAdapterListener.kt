/*
 * Handles the taps and colour-mode changes that the campaign list adapter reports for a
 * CampaignFragment, and reads and writes that fragment's internal fields directly. A picture tap
 * stores the item index, row index and picture id on the fragment first. The fragment's
 * like/unlike observers later read these values to update the cache and redraw the right cell.
 * Collection, video and look taps each log a HomeFeed event tagged with a subsection, adding the
 * current user's id when there is one. Each then forwards to the fragment's listener or opens the
 * full-screen video activity.
 */
package it.galvenex.sl.ui.fragments.campaign

import android.content.Intent
import androidx.core.content.ContextCompat
import it.galvenex.R
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.campaign.MultiCampaignItem
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity
import it.galvenex.sl.ui.adapters.campaign.CampaignAdapter

class CampaignAdapterListener(private val fragment: CampaignFragment) : CampaignAdapter.CampaignListener {
    /**
     * Passes the redirect URL unchanged to the host's listener.
     */
    override fun onWebViewRedirectClicked(url: String) {
        fragment.listener.onCampaignSelected(url)
    }

    override fun onColorModeChanged(isDark: Boolean) {

        // A true isDark sets the black back arrow, otherwise ic_back; the drawable is resolved
        // through the application context.
        with(fragment.binding.toolbar) {
            if (isDark) {
                backButton.setImageDrawable(ContextCompat.getDrawable(fragment.binding.root.context.applicationContext, R.drawable.ic_back_black))
            } else {
                backButton.setImageDrawable(ContextCompat.getDrawable(fragment.binding.root.context.applicationContext, R.drawable.ic_back))
            }
        }
    }

    override fun onPictureClicked(id: String, pictureCollectionId: String, isLiked: Boolean, itemIndex: Int, rowIndex: Int) {

        with(fragment) {
            // These are stored before any check, so they change even when the tap is then ignored
            // or the user is not authenticated.
            this.itemIndex = itemIndex
            this.rowIndex = rowIndex
            collectionId = id

            campaignViewModel.let { vm ->
                if (vm.isAuthenticated()) {

                    // Ignores the tap while the view model's isPerformingLikeOrUnlike flag is set.
                    if (vm.isPerformingLikeOrUnlike) {
                        return
                    }

                    // isLiked is the state before the tap: not liked sends a like, liked sends a
                    // dislike. The tapped picture id goes as id and the collection id as
                    // campaignId.
                    if (!isLiked) {
                        vm.likeCollectionImage(
                            id = collectionId!!,
                            campaignId = pictureCollectionId,
                        )
                    } else {
                        vm.dislikeCollectionImage(
                            id = collectionId!!,
                            campaignId = pictureCollectionId,
                        )
                    }
                } else {
                    // Without authentication the tap closes the campaign through the listener
                    // instead of liking.
                    listener.onCampaignClosed()
                }
            }
        }
    }

    override fun onPictureCollectionItemClicked(pictureCollectionId: String, index: Int, title: String) {
        // The match requires both the id and the picture-collection type, so a lookbook or video
        // sharing that id is not picked.
        val collection = fragment.items.firstOrNull {
            it.id == pictureCollectionId && it is MultiCampaignItem.CampaignPicturesCollection
        }

        val collectionContent = (collection as MultiCampaignItem.CampaignPicturesCollection).content
        val analytics = AnalyticsManager.instance
        // TITLE here is the campaign title stored by bindCampaign.
        analytics.trackEvent(Category.HomeFeed, Action.OnCampaignSubsection, HashMap<Parameter, String?>().apply {
            this[Parameter.SUBSECTION] = "pictures"
            this[Parameter.TITLE] = fragment.title
            UserManager.instance.userElement?.id?.let { this[Parameter.KERING_ID] = it }
        })

        // Forwards only when the pictures list exists, and passes an empty string if the fragment
        // has no campaignId.
        collectionContent?.content?.pictures?.let { items ->
            fragment.listener.onCampaignItemsLoaded(items, index, title, fragment.campaignId ?: "", pictureCollectionId)
        }
    }

    override fun onVideoClicked(url: String, fallbackVideoUri: String?, videoTitle: String?) {
        // The fallback URI and title may be null and are put as extras as they are.
        val intent = Intent(fragment.context, FullScreenVideoActivity::class.java).apply {
            putExtra("video_uri", url)
            putExtra("fallback_video_uri", fallbackVideoUri)
            putExtra("video_title", videoTitle)
        }
        // If the fragment has no activity, nothing starts, but the event below is still tracked.
        fragment.activity?.startActivity(intent)

        val analytics = AnalyticsManager.instance

        // Unlike the other two events, TITLE here is the video's own title rather than the
        // campaign title.
        analytics.trackEvent(Category.HomeFeed, Action.OnCampaignSubsection, HashMap<Parameter, String?>().apply {
            this[Parameter.SUBSECTION] = "video"
            this[Parameter.TITLE] = videoTitle
            UserManager.instance.userElement?.id?.let { this[Parameter.KERING_ID] = it }
        })
    }

    override fun onLookClicked(lookbookId: String, index: Int) {
        val analytics = AnalyticsManager.instance
        analytics.trackEvent(Category.HomeFeed, Action.OnCampaignSubsection, HashMap<Parameter, String?>().apply {
            this[Parameter.SUBSECTION] = "looks"
            this[Parameter.TITLE] = fragment.title
            UserManager.instance.userElement?.id?.let { this[Parameter.KERING_ID] = it }
        })

        // The lookbook id and index go to the listener only after the event is tracked.
        fragment.listener.onItemPositioned(lookbookId, index)
    }
}
