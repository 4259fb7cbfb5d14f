/*
 * Shows the home feed as a vertical list, choosing a row layout for each entry from what that
 * entry holds: a cover image, a video, a deep link, or a trailing loading footer. getItemViewType
 * picks a code (0 cover, 1 video, 2 footer, 3 deep link), onCreateViewHolder builds the matching
 * holder, and onBindViewHolder hands it the feed entry. Every clickable holder keeps the bound
 * entry and, on tap, turns it into a NavigationMenuItem for the shared NavigationListener. Video
 * rows first load a still frame with Glide; only the row whose position equals selectedIndex then
 * starts playback through PlayerManager once that load succeeds or fails.
 */
package it.galvenex.sl.ui.adapters.home

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.LookbookProgressItemBinding
import it.galvenex.databinding.HomeFeedDeepLinkItemBinding
import it.galvenex.databinding.HomeFeedImageItemBinding
import it.galvenex.databinding.HomeFeedVideoItemBinding
import it.galvenex.sl.helpers.extensions.homeFeedToNavigationMenuItem
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.player.VideoPlayer
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.HomeFeedQuery
import it.galvenex.sl.type.CoverType
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.HomeFeedTemplate
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils

/**
 * homeFeed is read directly by position, so its order and size must match what the RecyclerView
 * was last told about.
 */
class HomeFeedAdapter(val homeFeed: MutableList<HomeFeedQuery.HomeFeed>, private val listener: NavigationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the menu item built from a tapped row; cover, video and deep link holders all report
     * through this one callback.
     */
    interface NavigationListener {
        fun onMenuItemSelected(item: NavigationMenuItem)
    }

    /**
     * Adds one extra row after the feed entries when true; the adapter sends no change
     * notification itself when this flips.
     */
    var showFooter: Boolean = false

    /**
     * Read only when a holder is created and copied into it, so changing it later does not reach
     * holders that already exist.
     */
    var autoPlay: Boolean = false

    /**
     * Position of the video row allowed to start playback; -1 means none, and it is compared with
     * the position on every bind.
     */
    var selectedIndex: Int = -1

    override fun getItemCount(): Int {
        // With three feed entries and the footer on, this gives 4, and position 3 becomes the
        // footer row.
        return if (showFooter) homeFeed.size + 1 else homeFeed.size
    }

    /**
     * The footer test comes first because its position has no homeFeed entry; the video test comes
     * before the deep link test, so an entry with a video cover never gets the deep link layout.
     */
    override fun getItemViewType(position: Int): Int {
        return  when {
            showFooter && position == itemCount - 1 -> 2
            isVideoItem(position) -> 1
            homeFeed[position].onDeepLink != null -> 3
            else -> 0
        }
    }

    /**
     * Returns on the first content fragment present, so the order of these checks decides the
     * result when an entry has more than one.
     */
    private fun isVideoItem(index: Int): Boolean {
        val feed = homeFeed[index]

        // check cover type
        feed.onLookbookItem?.let { return (it.coverLookbookType == CoverType.VIDEO) }
        feed.onWallpaperItem?.let { return (it.coverWallpaperType == CoverType.VIDEO) }
        feed.onAdCampaignItem?.let { return (it.coverCampaignType == CoverType.VIDEO) }
        feed.onSingleAdCampaignItem?.let { return (it.coverSingleCampaignType == CoverType.VIDEO) }
        feed.onSelfItem?.let { return (it.selfContentType == CoverType.VIDEO) }
        feed.onWebLink?.let { return (it.preferredContentType == CoverType.VIDEO) }
        feed.onSustainabilityFeedItem?.let { return (it.preferredContentType == CoverType.VIDEO) }
        feed.onLivestreamingFeedItem?.let { return (it.preferredContentType == CoverType.VIDEO) }

        feed.onVideoItem?.let { return true }

        return false


    }


    /**
     * The first pass always tests index 0; later passes run only while selectedIndex is still -1
     * and i is below size minus one. For [image, video, image]: index 0 fails, index 1 sets
     * selectedIndex to 1, i becomes 2 and the loop stops.
     */
    fun selectFirstVideo() {
        if (homeFeed.isEmpty()) return
        var i = 0
        do {
            if (isVideoItem(i)) selectedIndex = i
            i++
        } while (selectedIndex == -1 && i < homeFeed.size - 1)
    }


    /**
     * The footer position equals homeFeed.size, so it returns here before any lookup, and the
     * placeholder holder is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= homeFeed.size) return
        val feed = homeFeed[position]

        when (holder.itemViewType) {
            0 -> (holder as CoverViewHolder).bind(feed)
            // Only the selected position passes true, which later lets that holder start the
            // player after its thumbnail load ends.
            1 -> (holder as VideoViewHolder).bind(feed, position == selectedIndex)
            2 -> (holder as PlaceholderViewHolder).bind()
            3 -> (holder as DeepLinkViewHolder).bind(feed)
            else -> (holder as SpacerViewHolder).collapse()
        }
    }

    /**
     * The type codes here must stay in step with getItemViewType; autoPlay is captured at this
     * moment for cover and video holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = HomeFeedImageItemBinding.inflate(inflater, parent, false)
                viewHolder = HomeFeedAdapter.CoverViewHolder(binding, parent, listener, autoPlay)
                viewHolder
            }
            1 -> {
                val binding = HomeFeedVideoItemBinding.inflate(inflater, parent, false)
                viewHolder = HomeFeedAdapter.VideoViewHolder(binding, parent, listener, autoPlay)
                viewHolder
            }
            2 -> {
                val binding = LookbookProgressItemBinding.inflate(inflater, parent, false)
                viewHolder = HomeFeedAdapter.PlaceholderViewHolder(binding)
                viewHolder
            }
            3 -> {
                val binding = HomeFeedDeepLinkItemBinding.inflate(inflater, parent, false)
                viewHolder = HomeFeedAdapter.DeepLinkViewHolder(binding, parent, listener)
                viewHolder
            }
            else -> {
                val binding = HomeFeedImageItemBinding.inflate(inflater, parent, false)
                viewHolder = HomeFeedAdapter.SpacerViewHolder(binding)
                viewHolder
            }
        }
    }

    /**
     * Shows a still cover sized to a fraction of the screen height, with title labels and an
     * optional unlock hint.
     */
    class CoverViewHolder(
        private val binding: HomeFeedImageItemBinding,
        private val parent: ViewGroup,
        private val listener: NavigationListener,
        private val autoPlay: Boolean
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }


        /**
         * Set on every bind and read on click, so a click can only be handled once bind has run.
         */
        private lateinit var item: HomeFeedQuery.HomeFeed

        /**
         * With a null or empty URL no request is made, so nothing here hides the progress bar or
         * replaces what the image view shows.
         */
        private fun loadCoverImage(feed: HomeFeedQuery.HomeFeed) {

            val coverImageUrl = getCoverImageUrl(feed)
            // Load it only if it's valid
            if (!TextUtils.isEmpty(coverImageUrl)) {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(coverImageUrl)
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false in both callbacks leaves Glide to handle the result as
                        // usual; the listener only hides the progress bar.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBarBinding.root.visibility = View.GONE
                            e?.printStackTrace()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBarBinding.root.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.imageView)
            }
        }

        /**
         * Checks fragments in a fixed order and returns from the first present one, preferring its
         * image URL and falling back to its video URL; deep link and pictures collection entries
         * give only an image URL, and an entry with none of these gets null.
         */
        private fun getCoverImageUrl(feed: HomeFeedQuery.HomeFeed): String? {
            feed.onLookbookItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onWallpaperItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onAdCampaignItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onSingleAdCampaignItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onSelfItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onDeepLink?.let {
                return it.coverImageURL
            }

            feed.onWebLink?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onSustainabilityFeedItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onLivestreamingFeedItem?.let {
                return it.coverImageURL
                    ?: it.coverVideoURL
            }

            feed.onPicturesCollectionFeedItem?.let {
                return it.coverImageURL
            }
            return null
        }


        /**
         * Height is screen height times the entry's ratio, or 0.5 when there is none, rounded up:
         * 1920 × 0.55 = 1056.0 gives 1056, while 1921 × 0.55 = 1056.55 gives 1057.
         */
        private fun resizeCover(feed: HomeFeedQuery.HomeFeed) {
            val ratio = HomeFeedUtils.getScreenRatio2(feed)
            val height =  SlUtils.getScreenHeight(binding.root.context) * (ratio ?: 0.5)
            binding.imageView.layoutParams.height =  Math.ceil(height).toInt()
        }

        fun bind(item: HomeFeedQuery.HomeFeed) {

            // Puts this holder on the parent's tag, replacing whichever cover or deep link holder
            // was bound before it.
            parent.tag = this
            this.item = item


            // The height is set before the load starts, so the image is cropped to the final row
            // size.
            resizeCover(item)
            loadCoverImage(item)

            binding.labels.apply {

                setHomeFeedTemplate(item.template ?: HomeFeedTemplate.TEMPLATE1)
                setLabelTexts(item.title, item.subtitle)
                // The cast requires the row's context to be a HomeActivity; any other host throws
                // ClassCastException here.
                setBottomBar((binding.root.context as HomeActivity).getBottomNavigation())
            }


            // Show unlock text.
            binding.unlockText.visibility = if (item.public == false && !autoPlay) View.VISIBLE else View.GONE
        }

        /**
         * Disabling the view first limits repeated taps while the navigation request is handled.
         */
        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            val menuItem = item.homeFeedToNavigationMenuItem()
            listener.onMenuItemSelected(menuItem)
        }
    }


    /**
     * Shows a video row as a poster frame first and swaps to live playback only for the selected
     * row once the player reports it has started.
     */
    class VideoViewHolder(private val binding: HomeFeedVideoItemBinding, private val parent: View, private val listener: NavigationListener, private val autoPlay: Boolean) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        private lateinit var item: HomeFeedQuery.HomeFeed

        /**
         * Resets to the poster state before each load, because a reused holder may still be
         * showing the player.
         */
        private fun loadThumbnail(url: String?, selected: Boolean) {
            // Use the video frame at 200000 µs as thumbnail
            val options = RequestOptions().frame(200000L)
            showPoster()
            Glide.with(parent.context)
                .asBitmap()
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(VideoLoadListener(selected, this))
                .into(binding.coverImage)
        }

        /**
         * Playback starts after the thumbnail request ends either way, so a selected video still
         * plays when its still frame cannot be loaded.
         */
        private class VideoLoadListener(private val selected: Boolean, private val holder: VideoViewHolder) :
            RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                e?.printStackTrace()
                if (selected) holder.startPlayer()
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (selected) holder.startPlayer()
                return false
            }
        }

        private fun showPoster() {
            binding.coverImage.visibility = View.VISIBLE
            binding.playerView.visibility = View.INVISIBLE
        }

        /**
         * The video area reuses the cover sizing rule: screen height times the entry's ratio,
         * defaulting to 0.5, rounded up.
         */
        fun bind(item: HomeFeedQuery.HomeFeed, selected: Boolean) {
            this.item = item

            // Resize video frame
            val height = SlUtils.getScreenHeight(binding.root.context) * (HomeFeedUtils.getScreenRatio2(item) ?: 0.5)
            binding.playerView.layoutParams.height =  Math.ceil(height).toInt()

            // Show unlock text.
            binding.unlockText.visibility = if (item.public == false && !autoPlay) View.VISIBLE else View.GONE

            // bind images here
            val coverUrl = HomeFeedUtils.getCoverUrl(item)
            // The player view is hidden but keeps its space, so the row height does not jump when
            // playback begins.
            binding.playerView.visibility = View.INVISIBLE
            binding.coverImage.visibility = View.VISIBLE

            loadThumbnail(coverUrl, selected)

            binding.labels.apply {
                setHomeFeedTemplate(item.template ?: HomeFeedTemplate.TEMPLATE1)
                setLabelTexts(item.title, item.subtitle)
                setBottomBar((binding.root.context as HomeActivity).getBottomNavigation())
            }


        }

        /**
         * Does nothing when the entry has no cover URL; the same URL is used for both the
         * thumbnail and playback.
         */
        fun startPlayer() {
            val coverUrl = HomeFeedUtils.getCoverUrl(item)
            coverUrl?.let {
                val player = PlayerManager.getInstance().getOrCreateTaggedPlayer("home_feed", it)

                val config = VideoPlayer.PlayerConfigurationBuilder(
                    autoplay = true,
                    loop = false,
                    listener = object: VideoPlayer.PlayerListener {
                        // On error the cover image set visible during bind stays as the visible
                        // content.
                        override fun onError() {
                            binding.apply {
                                progressBar.visibility = View.GONE

                                playerView.visibility = View.INVISIBLE
                            }
                        }
                        override fun onLookTimeRange(block: VideoPlayer.LookTimeRange) {}
                        override fun onBuffering() {}
                        // The player view is shown at once, but the cover is removed only 200 ms
                        // later on the main thread.
                        override fun onPlaybackStarted() {
                            binding.apply {
                                playerView.visibility = View.VISIBLE
                                progressBar.visibility = View.GONE
                                Handler(Looper.getMainLooper()).postDelayed({ coverImage.visibility = View.GONE }, 200)
                            }
                        }
                        override fun onPaused() {}
                        override fun onCompleted() {}
                    })


                // The player is configured before its ExoPlayer instance is attached to the view.
                player.setupPlayer(parent.context, binding.playerView, config)
                val exo = player.getExoPlayer()
                binding.playerView.player = exo
            }


        }



        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            val menuItem = item.homeFeedToNavigationMenuItem()
            listener.onMenuItemSelected(menuItem)
        }
    }


    /**
     * Shows a deep link tile whose height comes straight from the link's own screen ratio, and may
     * hide itself for new-in-store links.
     */
    class DeepLinkViewHolder(
        private val binding: HomeFeedDeepLinkItemBinding,
        private val parent: ViewGroup,
        private val listener: NavigationListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        private lateinit var item: HomeFeedQuery.HomeFeed

        /**
         * Uses only the deep link's image URL; with a null or empty URL no request runs and the
         * progress bar is not hidden here.
         */
        private fun loadCoverImage(deepLink: HomeFeedQuery.OnDeepLink) {

            val coverImageUrl = deepLink.coverImageURL

            if (!TextUtils.isEmpty(coverImageUrl)) {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(coverImageUrl)
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.root.visibility = View.GONE
                            e?.printStackTrace()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.root.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.deepLinkImageView)
            }
        }

        /**
         * Defaults to half the screen height when the link has no ratio: 1920 × 0.5 gives 960.
         */
        private fun resizeCover(deepLink: HomeFeedQuery.OnDeepLink) {
            val ratio = deepLink.screenRatio ?: 0.5
            val height =  SlUtils.getScreenHeight(binding.root.context) * ratio
            binding.deepLinkImageView.layoutParams.height =  Math.ceil(height).toInt()
        }

        /**
         * When the entry has no deep link fragment only the tag and item are updated, and the
         * container keeps whatever visibility it had.
         */
        fun bind(item: HomeFeedQuery.HomeFeed) {

            parent.tag = this
            this.item = item

            // The container is reset to visible on each bind because a reused holder may have been
            // hidden for an earlier entry.
            item.onDeepLink?.let { deepLink ->


                binding.container.visibility = View.VISIBLE

                // Hide "new in store" when the user's new arrivals section is disabled
                if (deepLink.link == DeepLinkType.NEW_IN_STORE) {
                    // Hides only when newArrivals is exactly false; a missing user or missing
                    // sections leaves the tile shown. The return skips sizing, image loading and
                    // labels.
                    UserManager.getInstance().userElement?.let { userElement ->
                        if (userElement.availableSections?.newArrivals == false) {
                            binding.container.visibility = View.GONE
                            return
                        }
                    }
                }

                resizeCover(deepLink)
                loadCoverImage(deepLink)

                binding.labels.apply {

                    setHomeFeedTemplate(item.template ?: HomeFeedTemplate.TEMPLATE1)
                    setLabelTexts(item.title, item.subtitle)
                    setBottomBar((binding.root.context as HomeActivity).getBottomNavigation())
                }
            }

        }

        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            val menuItem = item.homeFeedToNavigationMenuItem()
            listener.onMenuItemSelected(menuItem)
        }
    }


    /**
     * Used for any view type code outside 0 to 3, reusing the cover layout.
     */
    class SpacerViewHolder(binding: HomeFeedImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var binding: HomeFeedImageItemBinding

        init { this.binding = binding }

        /**
         * Shrinks the row to 1 pixel and marks it GONE, so it takes almost no space in the list.
         */
        fun collapse() {
            binding.apply {
                itemLayout.layoutParams.height = 1
                root.visibility = View.GONE
            }
        }
    }


    /**
     * Footer row; the inflated progress layout is shown as is, with nothing to bind.
     */
    class PlaceholderViewHolder(binding: LookbookProgressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }
    }
}
