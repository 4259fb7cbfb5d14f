/*
 * Displays a campaign as a vertical list of mixed blocks: a cover header, horizontal lookbook and
 * picture carousels, a web redirection button and inline videos. The adapter maps each
 * MultiCampaignItem subtype to a view type number, inflates the matching binding in
 * onCreateViewHolder and casts the item back in onBindViewHolder, so the numbers and the casts
 * must stay in step. User actions are forwarded to the single CampaignListener rather than handled
 * here. Video holders share the adapter's players map and fill it as they build players. The
 * owning screen drives playback for all of them through stopPlayers, pausePlayers and
 * releasePlayers.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.MultiCampaignVideoItemBinding
import it.galvenex.databinding.MultiCampaignWebviewRedirectionBinding
import it.galvenex.databinding.MultiCampaignHeaderBinding
import it.galvenex.databinding.MultiCampaignImageCollectionBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.toAdCampaignPictures
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.player.VideoPlayer
import it.galvenex.sl.model.campaign.AdCampaignContent
import it.galvenex.sl.model.campaign.MultiCampaignItem
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.utils.SlUtils

/**
 * campaignComponents is read by position on every bind and is returned as the same list instance
 * by getItems; nothing inside this class adds to or removes from it.
 */
class CampaignAdapter(
    private var campaignComponents: MutableList<MultiCampaignItem>,
    private val listener: CampaignListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Players created by the video holders, keyed by their layout position
    private val players: MutableMap<Int, VideoPlayer> = mutableMapOf()

    /**
     * Acts on every player ever stored, including ones whose holders were later rebound to other
     * positions, because nothing in this class removes entries from the map.
     */
    fun stopPlayers() {
        players.forEach {
            it.value.stop()
        }
    }

    fun pausePlayers() {
        players.forEach {
            it.value.pause()
        }
    }

    /**
     * Only each player's release is called; the map keeps the same entries afterwards.
     */
    fun releasePlayers() {
        players.forEach {
            it.value.release()
        }
    }

    /**
     * Callbacks through which holders report clicks and the header's light or dark result; for
     * lookbook and picture blocks, componentId is the id of the MultiCampaignItem the holder was
     * last bound to.
     */
    interface CampaignListener {
        fun onWebViewRedirectClicked(url: String)
        fun onVideoClicked(videoUrl: String, thumbnailUrl: String?, description: String?)
        fun onPictureClicked(
            pictureId: String,
            componentId: String,
            alreadyLiked: Boolean,
            pictureIndex: Int,
            componentIndex: Int,
        )

        fun onLookClicked(
            componentId: String,
            lookIndex: Int,
        )

        fun onPictureCollectionItemClicked(
            componentId: String,
            pictureIndex: Int,
            pictureCaption: String,
        )

        /**
         * darkModeActive is true when the detector reports a dark color in the header cover, and
         * false for a light one.
         */
        fun onColorModeChanged(darkModeActive: Boolean)
    }

    override fun getItemCount() = campaignComponents.size

    /**
     * The numbers are private to this adapter and must match the branches of onCreateViewHolder.
     * Any subtype not listed, such as CampaignVideo, falls to 4, which becomes a VideoViewHolder
     * and is bound as CampaignVideo.
     */
    override fun getItemViewType(position: Int): Int {
        return when (campaignComponents[position]) {
            is MultiCampaignItem.CampaignComponent -> 0
            is MultiCampaignItem.CampaignLookbook -> 1
            is MultiCampaignItem.CampaignPicturesCollection -> 2
            is MultiCampaignItem.CampaignWebViewRedirection -> 3
            else -> 4
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToRoot false lets the layout's own layout params
        // apply while leaving attachment to RecyclerView.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val itemBinding = MultiCampaignHeaderBinding.inflate(inflater, parent, false)
                ContentViewHolder(itemBinding, listener)
            }

            // Types 1 and 2 share the image collection layout; the lookbook holder uses its
            // view-all button, while the pictures holder hides it and sets a title.
            1 -> {
                val itemBinding = MultiCampaignImageCollectionBinding.inflate(inflater, parent, false)
                LookbookViewHolder(itemBinding, listener)
            }

            2 -> {
                val itemBinding = MultiCampaignImageCollectionBinding.inflate(inflater, parent, false)
                PicturesCollectionViewHolder(itemBinding, listener)
            }

            3 -> {
                val itemBinding = MultiCampaignWebviewRedirectionBinding.inflate(inflater, parent, false)
                WebViewRedirectionHolder(itemBinding, listener)
            }

            else -> {
                val itemBinding = MultiCampaignVideoItemBinding.inflate(inflater, parent, false)
                // Only the video holder receives the parent and the shared map: the parent's
                // context is used to set up the player, and the map collects players for the
                // adapter-wide controls.
                VideoViewHolder(itemBinding, listener, players, parent)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each cast holds only while the item at position is still the subtype it was when the
        // holder's view type was chosen.
        when (holder) {
            is ContentViewHolder -> {
                val item = campaignComponents[position] as MultiCampaignItem.CampaignComponent
                // Header items must carry an AdCampaignContent as their content for this cast to
                // succeed.
                val content = item.content as AdCampaignContent
                holder.bind(
                    content.title,
                    content.coverImageURL,
                    content.titleColor,
                )
            }

            is WebViewRedirectionHolder -> {
                val item = campaignComponents[position] as MultiCampaignItem.CampaignWebViewRedirection
                holder.bind(item.content)
            }

            is PicturesCollectionViewHolder -> {
                val item = campaignComponents[position] as MultiCampaignItem.CampaignPicturesCollection
                holder.bind(
                    campaignComponents[position].id,
                    item.content.content.title,
                    item.content.content.orientation,
                    item.content.content.pictures,
                )
            }

            is VideoViewHolder -> {
                val item = campaignComponents[position] as MultiCampaignItem.CampaignVideo
                holder.bind(item.content, campaignComponents[position].id)
            }

            is LookbookViewHolder -> {
                val item = campaignComponents[position] as MultiCampaignItem.CampaignLookbook
                holder.bind(campaignComponents[position].id, item.content.content.looks)
            }
        }
    }

    fun getItems(): MutableList<MultiCampaignItem> {
        return campaignComponents
    }

    class ContentViewHolder(
        val binding: MultiCampaignHeaderBinding,
        private val listener: CampaignListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Accepts any string Color.parseColor understands, such as "#FF8800" or "#80FF8800"; null,
         * empty or unparseable input such as "orange-ish" leaves the title white.
         */
        private fun setTitleColor(color: String?) {
            if (!color.isNullOrEmpty()) {
                try {
                    val parsedColor = Color.parseColor(color)
                    binding.title.setTextColor(parsedColor)
                } catch (e: IllegalArgumentException) {
                    binding.title.setTextColor(Color.WHITE)
                }
            } else {
                binding.title.setTextColor(Color.WHITE)
            }
        }

        fun bind(
            title: String,
            coverImageUrl: String?,
            titleColor: String?,
        ) {
            // A null or empty cover URL falls back to the logo URL from SlUtils.
            val imageUrl = if (coverImageUrl.isNullOrEmpty()) SlUtils.instance.getLogoUrl() else coverImageUrl

            Glide
                .with(itemView.context)
                .load(imageUrl)
                .placeholder(R.color.fallback_image_background)
                .listener(
                    object: RequestListener<Drawable> {
                        // Returning true tells Glide the resource was handled, so the drawable is
                        // set on headerPicture here instead of by Glide's target; that is also why
                        // the spinner is hidden and the header shown in this callback.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ) : Boolean {
                            binding.headerPicture.setImageDrawable(resource)
                            binding.progressBar.visibility = View.GONE
                            binding.headerLayout.visibility = View.VISIBLE
                            // Detects whether the bottom-left corner of the cover is light or dark
                            ColorDetector(
                                object : ColorDetector.ColorDetectorCallback {
                                    override fun onLightColor()  {
                                        listener.onColorModeChanged(false)
                                    }
                                    override fun onDarkColor()   {
                                        listener.onColorModeChanged(true)
                                    }
                                },
                                binding.headerPicture.drawable?.toBitmap(),
                                ColorDetector.Corner.BOTTOM_LEFT
                            )
                            return true
                        }
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ) : Boolean {
                            // Returning true keeps Glide from passing the failure to the target,
                            // so the placeholder color stays and the progress bar and header
                            // layout keep their current visibility.
                            e?.printStackTrace()
                            return true
                        }
                    }
                )
                .dontAnimate()
                .centerCrop()
                .into(binding.headerPicture)

            // The header height is 75% of the display height, e.g. 1800 px on a 2400 px tall
            // screen; the cast requires the holder's context to be a BaseActivity.
            val metrics = DisplayMetrics()
            (itemView.context as BaseActivity).windowManager.defaultDisplay.getMetrics(metrics)
            val layoutParams = binding.itemLayout.layoutParams
            layoutParams.height = (metrics.heightPixels * 0.75).toInt()
            binding.itemLayout.layoutParams = layoutParams

            binding.title.text = title
            setTitleColor(titleColor)
        }
    }

    class LookbookViewHolder(
        private val binding: MultiCampaignImageCollectionBinding,
        private val listener: CampaignListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind and read by the view-all click, so the button must not be clicked before the
         * first bind.
         */
        private lateinit var componentId: String

        init {
            // The view-all button opens the lookbook at its first look, index 0.
            binding.viewAllButton.setOnClickListener {
                listener.onLookClicked(componentId, 0)
            }
        }

        fun bind(
            componentId: String,
            looks: List<AdCampaignQuery.Look>,
        ) {
            binding.root.visibility = View.VISIBLE

            this.componentId = componentId
            // A new layout manager and looks adapter are created on every bind, replacing whatever
            // the recycled holder showed before.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )

            binding.recyclerView.adapter = CampaignLooksAdapter(
                looks,
                object : CampaignLooksAdapter.OnLookClickListener {
                    override fun onLookClick(lookIndex: Int) {
                        // componentId here is bind's parameter, captured by the anonymous
                        // listener.
                        listener.onLookClicked(componentId, lookIndex)
                    }
                },
            )
        }
    }

    class PicturesCollectionViewHolder(
        val binding: MultiCampaignImageCollectionBinding,
        private val listener: CampaignListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var componentId: String

        fun bind(
            componentId: String,
            title: String,
            orientation: PicturesCollectionOrientation,
            pictures: List<AdCampaignQuery.Picture>,
        ) {
            this.componentId = componentId

            binding.root.visibility = View.VISIBLE
            binding.collectionTitle.text = title
            // Pictures collections hide the view-all button that the shared layout offers for
            // lookbooks.
            binding.viewAllButton.visibility = View.GONE

            // The layout manager is replaced on each bind, and change animations are turned off so
            // a changed picture item is redrawn without RecyclerView's cross-fade. The cast
            // assumes the item animator is a SimpleItemAnimator, as RecyclerView's default one is.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )

            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The list is shuffled on every bind, so picture order and the pictureIndex values
            // reported back change each time the block is rebound; e.g. pictures A, B, C with B
            // lacking a URL become [A, C] or [C, A].
            binding.recyclerView.adapter =
                CampaignPictureAdapter(
                    // Only pictures with a usable first image URL are shown
                    pictures.filter { picture ->
                        !picture.imageURL?.firstOrNull()?.url.isNullOrBlank()
                    }.shuffled().toAdCampaignPictures(),
                    object : CampaignPictureAdapter.OnPictureActionListener {
                        override fun onLikeToggled(
                            id: String,
                            alreadyLiked: Boolean,
                            pictureIndex: Int,
                        ) {
                            // layoutPosition is read at click time, giving the block's current
                            // adapter position as componentIndex rather than the one it had at
                            // bind.
                            listener.onPictureClicked(
                                id,
                                componentId,
                                alreadyLiked,
                                pictureIndex,
                                layoutPosition,
                            )
                        }

                        override fun onItemClicked(
                            pictureIndex: Int,
                            title: String,
                        ) {
                            // The caption sent is the collection title currently shown in this
                            // holder.
                            listener.onPictureCollectionItemClicked(
                                componentId,
                                pictureIndex,
                                binding.collectionTitle.text.toString(),
                            )
                        }
                    },
                )
        }
    }

    class VideoViewHolder(
        private val binding: MultiCampaignVideoItemBinding,
        private val listener: CampaignListener,
        private val players: MutableMap<Int, VideoPlayer>,
        private val parent: ViewGroup,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Player built by initPlayer for the current video; it is also stored in the shared map
         * under this holder's layout position.
         */
        private var player: VideoPlayer? = null
        private lateinit var item: AdCampaignQuery.OnAdCampaignVideo
        private var videoUrl: String? = null
        private var description: String? = null
        private lateinit var videoId: String

        init {
            binding.playerView.setOnClickListener {
                onVideoClick(it)
            }
        }

        private fun onVideoClick(view: View) {
            if (!TextUtils.isEmpty(videoUrl)) {
                // TextUtils.isEmpty is true for both null and "", so the non-null assertion holds
                // whenever this line runs; no thumbnail URL is passed.
                listener.onVideoClicked(videoUrl!!, null, description)
            }
        }

        private fun initPlayer(contentUrl: String) {
            // The player is requested under a tag built from the video id, e.g. "campaign_42" for
            // id 42.
            player = PlayerManager.getInstance().getOrCreateTaggedPlayer("campaign_$videoId", contentUrl)

            val playerListener = object : VideoPlayer.PlayerListener {
                override fun onWaiting() {
                }

                // An error hides the spinner, the player and the title, leaving the rest of the
                // item as it is.
                override fun onError() {
                    binding.indeterminateBar.visibility = View.GONE
                    binding.playerView.visibility = View.GONE
                    binding.videoTitle.visibility = View.GONE
                }

                // Playback is started only once the player reports ready, at which point the
                // spinner gives way to the player view.
                override fun onReady() {
                    binding.indeterminateBar.visibility = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    player?.setPlayWhenReady(true)
                }

                // At the end the player view is hidden; loop is false, so the video does not
                // restart by itself.
                override fun onEnded() {
                    binding.playerView.visibility = View.GONE
                }

                override fun onLookTime(lookTimeRange: VideoPlayer.LookTimeRange) {
                }

                override fun onIdle() {
                }
            }

            player?.setup(
                parent.context,
                binding.playerView,
                VideoPlayer.PlayerOptions(
                    shouldPlayWhenReady = true,
                    loop = false,
                    canChangeResolution = false,
                    playerListener = playerListener,
                ),
            )

            // Connects the view to the underlying ExoPlayer; the map entry overwrites any earlier
            // player stored for the same layout position.
            binding.playerView.player = player?.getExoPlayer()
            players[layoutPosition] = player!!

            // The fullscreen button sits inside the player view's layout, and the non-null
            // assertion requires that layout to contain exo_fullscreen_icon.
            binding.playerView.findViewById<ImageButton>(R.id.exo_fullscreen_icon)!!.setOnClickListener {
                onFullscreenClick(contentUrl, it)
            }
        }

        private fun onFullscreenClick(
            contentUrl: String,
            view: View,
        ) {
            // The position is saved before release so it is read while the player is still alive;
            // the listener is called last with the same URL for fullscreen playback.
            player?.savePosition()
            player?.release()
            listener.onVideoClicked(contentUrl, null, description)
        }

        private fun loadPreview() {
            // Glide's frame option takes microseconds, so 1000000 asks for the frame one second
            // into item.content.preview.
            val requestOptions = RequestOptions().frame(1000000)
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.content.preview)
                .apply(requestOptions)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.thumbnailImage.setImageBitmap(resource)
                        // Returning true means Glide does not set the bitmap itself, so it is set
                        // on thumbnailImage here.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        e?.printStackTrace()
                        // Returning false lets the target handle the failure in Glide's usual way.
                        return false
                    }
                })
                .into(binding.thumbnailImage)
        }

        fun bind(
            item: AdCampaignQuery.OnAdCampaignVideo,
            videoId: String,
        ) {
            // Computed before videoId is overwritten, because it compares the previous binding's
            // id with the new one; on a holder's first bind the property is uninitialized and the
            // result is false.
            val sameVideo = this::videoId.isInitialized && this.videoId == videoId
            this.item = item
            this.videoId = videoId

            // The click listeners send description, which falls back to the title when the content
            // has none.
            this.description = item.content.description ?: item.content.title

            binding.videoTitle.text = item.content.title
            binding.videoTitle.visibility = View.VISIBLE

            this.videoUrl = item.content.m3u8

            // A holder rebound to the same video whose player already has an ExoPlayer only
            // resumes playback. Otherwise it shows the spinner, loads the preview and builds a
            // player; a null m3u8 is passed on as an empty string.
            if (!sameVideo || player?.getExoPlayer() == null) {
                // When the holder is reused for a different video, the old player is paused before
                // initPlayer replaces the reference; when the same video only lacks an ExoPlayer,
                // nothing is paused.
                if (!sameVideo) player?.pause()
                binding.indeterminateBar.visibility = View.VISIBLE
                loadPreview()
                initPlayer(videoUrl ?: "")
            } else {
                binding.indeterminateBar.visibility = View.GONE
                player?.setPlayWhenReady(true)
            }
        }
    }

    class WebViewRedirectionHolder(
        private val binding: MultiCampaignWebviewRedirectionBinding,
        private val listener: CampaignListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind and read on click, so a click must come after at least one bind.
         */
        private lateinit var item: AdCampaignQuery.OnAdCampaignWebviewRedirection

        init {
            binding.webViewRedirection.setOnClickListener {
                onRedirectClick(it)
            }
        }

        /**
         * Only the label is bound here; the URL is read from the stored item at click time.
         */
        fun bind(item: AdCampaignQuery.OnAdCampaignWebviewRedirection) {
            this.item = item
            binding.webViewRedirection.text = item.content.ctaLabel
        }

        private fun onRedirectClick(view: View) {
            listener.onWebViewRedirectClicked(item.content.url)
        }
    }
}
