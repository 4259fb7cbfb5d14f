/*
 * Renders a self-artist collaboration page from a list of (ItemViewType, payload) pairs.
 * getItemViewType turns each pair's enum into its integer, onCreateViewHolder picks a binding and
 * holder for that integer, and onBindViewHolder casts the payload to what that holder reads.
 * Header and footer rows carry a SelfQuery.Self, and video rows also read the Self held at
 * position 0. Video holders take their player from PlayerManager and are resumed or paused as rows
 * attach to and detach from the window, while clicks from the footer and from video rows go out
 * through CollaborationListener.
 */
package it.galvenex.sl.ui.adapters.selfartistcollaboration

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.ExploreMoreBinding
import it.galvenex.databinding.SelfArtistCollabCenteredImageBinding
import it.galvenex.databinding.CenteredTextBinding
import it.galvenex.databinding.SelfArtistCollabHeaderBinding
import it.galvenex.databinding.SelfArtistCollabImageCollectionBinding
import it.galvenex.databinding.SelfArtistCollabVideoItemBinding
import it.galvenex.databinding.SelfArtistCollabWideImageBinding
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.player.VideoPlayer
import it.galvenex.sl.query.SelfQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.viewholders.FooterViewHolder

/**
 * The list order is the display order, and position 0 must hold a Self payload whenever a video
 * row is bound.
 */
class SelfArtistCollaborationAdapter(
    val items: MutableList<Pair<ItemViewType, Any>>,
    private val listener: CollaborationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FooterViewHolder.OnSuggestionClickListener {

    interface CollaborationListener {
        fun onItemClick(id: String?, component: String?)
        fun onVideoClick(m3u8url: String, id: String?, videoDescription: String?)
    }

    /**
     * typeValue is the integer RecyclerView uses as the view type, so the values must stay
     * distinct; onCreateViewHolder matches EXPLORE_MORE only through its else branch.
     */
    enum class ItemViewType(val typeValue: Int) {
        HEADER(0),
        CENTERED_PICTURE(1),
        CENTERED_TEXT(2),
        LARGE_PICTURE(3),
        IMAGE_COLLECTION(4),
        VIDEO(5),
        EXPLORE_MORE(6)
    }

    class HeaderViewHolder(private val binding: SelfArtistCollabHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(item: SelfQuery.Self) {
            val displayMetrics = DisplayMetrics()
            (itemView.context as BaseActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Imposta l'altezza dell'header al 80% dell'altezza dello schermo
            val params = binding.headerContainer.layoutParams
            // For example, a 2340 px tall screen gives 1872.0, and toInt truncates any fraction.
            params.height = (displayMetrics.heightPixels * 0.8).toInt()
            // Reassigning the params is what makes the container pick up the new height.
            binding.headerContainer.layoutParams = params
            Glide.with(binding.root.context)
                .load(item.coverImageURL)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.headerPicture)
            binding.title.text = item.title
        }
    }

    /**
     * Shares its loading code with LargePictureViewHolder; the two differ only in the layout
     * binding and target view.
     */
    class PictureViewHolder(private val binding: SelfArtistCollabCenteredImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindPicture(item: SelfQuery.OnSelfPicture) {
            Glide.with(binding.root.context)
                .load(item.content.imageURL?.firstOrNull()?.url)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.centeredImage)
        }
    }

    class TextViewHolder(private val binding: CenteredTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindText(item: SelfQuery.OnSelfText){
            binding.centeredText.text = item.content.text

        }
    }

    class LargePictureViewHolder(private val binding: SelfArtistCollabWideImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindLargePicture(item: SelfQuery.OnSelfPicture) {
            Glide.with(binding.root.context)
                .load(item.content.imageURL?.firstOrNull()?.url)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.wideImage)
        }
    }

    class PictureCollectionViewHolder(private val binding: SelfArtistCollabImageCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPictureCollection(item: SelfQuery.OnSelfPicturesCollection) {
            // Reset on every bind so a recycled row is shown even if its view had been hidden.
            binding.root.visibility = View.VISIBLE
            // A new layout manager and inner adapter are built on each bind, so the strip's scroll
            // position is not kept when the row is rebound.
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.collection.layoutManager = layoutManager

            // Taps on pictures inside the collection go to this do-nothing listener, so they never
            // reach CollaborationListener.
            class EmptyPictureClickListener : PicturesAdapter.PictureClickListener {
                override fun onPictureClick(id: String, component: String) {
                    // Intentionally empty implementation
                }
            }


            val picturesAdapter = PicturesAdapter(
                item.content.pictures.toMutableList(),
                EmptyPictureClickListener()
            )
            binding.collection.adapter = picturesAdapter
        }
    }

    /**
     * parent is kept only to supply the context when the player is attached.
     */
    class VideoViewHolder(
        private val binding: SelfArtistCollabVideoItemBinding,
        private val listener: CollaborationListener,
        private val parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var video: SelfQuery.OnSelfVideo? = null
        private var m3u8Url: String? = null
        private var id: String? = null
        private var description: String? = null
        /**
         * Stays null until a bind with a non-empty URL runs playVideo, so resume and pause are
         * no-ops before then.
         */
        private var player: VideoPlayer? = null
        init {
            binding.root.setOnClickListener(this)
        }

        fun resumePlayback() {
            player?.setPlayWhenReady(true) // Riprendi la riproduzione quando il player è visibile
        }

        fun pausePlayback() {
            player?.setPlayWhenReady(false) // Pausa la riproduzione quando il player non è visibile
        }

        /**
         * A tap anywhere on the row forwards the stream URL only when it is non-empty; the !!
         * holds because isEmpty already returned false for null.
         */
        override fun onClick(v: View) {
            if (!TextUtils.isEmpty(m3u8Url))
                listener.onVideoClick(m3u8Url!!, id, description)
        }
        /**
         * When the URL is empty, playVideo is skipped and player keeps whatever an earlier bind
         * set, so attach and detach still act on that player.
         */
        fun bindVideo(item: SelfQuery.OnSelfVideo, videoDescription: String?) {
            video = item
            m3u8Url = video!!.selfVideo.m3u8
            description = videoDescription
            if (!TextUtils.isEmpty(m3u8Url)) {
                playVideo(m3u8Url!!)
            }
        }

        private fun playVideo(m3u8url: String) {
            var isReady = false
            // The player view is shown and the spinner hidden before any callback arrives; after
            // that, buffering swaps them, ready swaps them back, and an error hides both.
            binding.selfArtistCollabVideoPlayerView.visibility = View.VISIBLE
            binding.selfArtistCollabVideoProgressBar.visibility = View.GONE
            val playerListener: VideoPlayer.PlayerListener = object : VideoPlayer.PlayerListener {
                override fun onReady() {
                    binding.selfArtistCollabVideoProgressBar.visibility = View.GONE
                    binding.selfArtistCollabVideoPlayerView.visibility = View.VISIBLE
                    isReady = true
                }

                override fun onBlockChanged(range: VideoPlayer.LookTimeRange) {
                }
                override fun onPlaybackEnded() {
                }
                override fun onError() {
                    binding.selfArtistCollabVideoProgressBar.visibility = View.GONE
                    binding.selfArtistCollabVideoPlayerView.visibility = View.GONE
                }

                override fun onBuffering() {
                    binding.selfArtistCollabVideoPlayerView.visibility = View.GONE
                    binding.selfArtistCollabVideoProgressBar.visibility = View.VISIBLE
                }

                override fun onRelease() {

                }
            }
            // The player is obtained from the PlayerManager singleton for this URL rather than
            // built here.
            player = PlayerManager.getInstance().getOrCreatePlayer(m3u8url)
            val playerOptions = VideoPlayer.PlayerOptions(true, false, false, listener = playerListener)
            player?.attachTo(parent.context, binding.selfArtistCollabVideoPlayerView, playerOptions)
            // Gives the PlayerView the wrapper's underlying ExoPlayer so the view's own controls
            // drive it.
            binding.selfArtistCollabVideoPlayerView.player = player?.getExoPlayer()
             // The fullscreen button is looked up inside the player view's controller layout, and
             // the safe call skips it if the layout has none. Tapping it pauses and releases the
             // player before the URL is handed to the listener.
             binding.selfArtistCollabVideoPlayerView.findViewById<ImageButton>(R.id.exo_fullscreen_icon)?.setOnClickListener {
                player?.pause()
                player?.release()
                if (!TextUtils.isEmpty(m3u8Url))
                    listener.onVideoClick(m3u8Url!!, id, description)

             }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first.typeValue
    }

    /**
     * Each branch casts the payload to the type its holder expects, so a mismatched pair throws
     * ClassCastException. The footer title is read through the Sydalio plugin with no default
     * value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer branch also throws a NullPointerException when the Self payload has no
        // footer.
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(items[position].second as SelfQuery.Self)
            is PictureViewHolder -> holder.bindPicture(items[position].second as SelfQuery.OnSelfPicture)
            is TextViewHolder -> holder.bindText(items[position].second as SelfQuery.OnSelfText)
            is LargePictureViewHolder -> holder.bindLargePicture(items[position].second as SelfQuery.OnSelfPicture)
            is PictureCollectionViewHolder -> holder.bindPictureCollection(items[position].second as SelfQuery.OnSelfPicturesCollection)
            // The video's description is the self's, held by the header row at 0.
            is VideoViewHolder -> holder.bindVideo(
                items[position].second as SelfQuery.OnSelfVideo,
                (items[0].second as SelfQuery.Self).description
            )
            is FooterViewHolder ->holder.bindFooter((items[position].second as SelfQuery.Self).footer!!.footerElement,
                `$InternalALPlugin`.getStringNoDefaultValue(holder.itemView.context, R.string.homeSection_menu_selfSection_title))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any integer not listed, EXPLORE_MORE included, falls into else and becomes a footer row.
        return when (viewType) {
            ItemViewType.HEADER.typeValue -> {
                val binding = SelfArtistCollabHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            ItemViewType.CENTERED_PICTURE.typeValue -> {
                val binding = SelfArtistCollabCenteredImageBinding.inflate(inflater, parent, false)
                PictureViewHolder(binding)
            }

            ItemViewType.CENTERED_TEXT.typeValue -> {
                val binding = CenteredTextBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }

            ItemViewType.LARGE_PICTURE.typeValue -> {
                val binding = SelfArtistCollabWideImageBinding.inflate(inflater, parent, false)
                LargePictureViewHolder(binding)
            }

            ItemViewType.IMAGE_COLLECTION.typeValue -> {
                val binding = SelfArtistCollabImageCollectionBinding.inflate(inflater, parent, false)
                PictureCollectionViewHolder(binding)
            }

            ItemViewType.VIDEO.typeValue -> {
                val binding = SelfArtistCollabVideoItemBinding.inflate(inflater, parent, false)
                VideoViewHolder(binding, listener = listener, parent = parent)
            }

            else -> {
                val binding = ExploreMoreBinding.inflate(inflater, parent, false)
                // The adapter passes itself as the footer's suggestion listener, which routes
                // those taps through onSuggestionClick.
                FooterViewHolder(binding, this)
            }
        }
    }

    override fun onSuggestionClick(id: String, component: String) {
        // Passes footer suggestion taps on unchanged as item clicks, so navigation is decided by
        // the owner of the listener.
        listener.onItemClick(id, component)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // RecyclerView calls this as a row scrolls into view. The holder is not rebound at that
        // point, so it resumes the same player it held before.
        if (holder is VideoViewHolder) {
            holder.resumePlayback() // Riprendi la riproduzione quando l'item diventa visibile
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A detached holder keeps its player reference and is only paused, so playback can resume
        // if the same holder is attached again.
        if (holder is VideoViewHolder) {
            holder.pausePlayback() // Pausa la riproduzione quando l'item non è più visibile
        }
    }
}
