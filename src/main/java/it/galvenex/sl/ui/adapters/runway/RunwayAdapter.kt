/*
 * Shows one runway video as a RecyclerView with exactly two rows: position 0 holds the video
 * player and position 1 holds a product panel for the look that is currently playing. Both holders
 * get the same player from PlayerManager, keyed by the video's m3u8 URL. VideoHolder uses it for
 * playback, controls and look-change events. LooksHolder uses it to read the current look index.
 * The expand button's rotation (+45 or back) marks whether the panel is open. Expand and collapse
 * are reported through RunwayListener. The adapter's public flags and product list are only read
 * when rows are created or bound, never changed here.
 */
package it.galvenex.sl.ui.adapters.runway

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import it.galvenex.R
import it.galvenex.databinding.LookProductsBinding
import it.galvenex.databinding.RunwayLooksVideoItemBinding
import it.galvenex.sl.managers.player.VideoPlayer
import it.galvenex.sl.managers.player.VideoPlayer.LookTimeRange
import it.galvenex.sl.managers.player.VideoPlayer.PlayerListener
import it.galvenex.sl.managers.player.VideoPlayer.PlayerOptions
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetRunWayVideoQuery
import it.galvenex.sl.ui.adapters.looks.LooksAdapter
import it.galvenex.sl.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The single video feeds both rows; expandedProducts is passed by reference to every LooksHolder
 * bind, so edits the caller makes to that list appear at the next rebind.
 */
class RunwayAdapter (
    private var video: GetRunWayVideoQuery.Video,
    val expandedProducts: MutableList<Product>,
    private val listener: RunwayListener,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when the video row is created, as its initial expanded state, and on every looks-row
     * bind, where false collapses that row to zero size.
     */
    var videoExpanded: Boolean = false
    /**
     * Passed to LooksHolder.bind as its productsCollapsed argument; when true, the expanded panel
     * keeps its current content and skips the look check and product reload.
     */
    var productsExpanded: Boolean = false

    /**
     * Dispatches on the holder's class rather than on position, which works because each position
     * has its own view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoHolder) {
            holder.bind(video)
        } else if (holder is LooksHolder){
            holder.bind(video, videoExpanded, productsExpanded, expandedProducts)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType equals the adapter position (see getItemViewType), so 0 builds the video row
        // and any other value builds the looks row.
        return if (viewType == 0){
            VideoHolder(RunwayLooksVideoItemBinding.inflate(inflater, parent, false), parent, listener, videoExpanded)
        } else {
            LooksHolder(LookProductsBinding.inflate(inflater, parent, false), parent, listener)
        }
    }

    /**
     * Giving each of the two positions its own view type stops RecyclerView from reusing a video
     * holder in the looks slot or the other way round.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The expanded flag passed in is only a starting value; before each decision it is recomputed
     * from expandButton.rotation, so the button's rotation is what actually holds the state.
     */
    class VideoHolder(
        private val binding: RunwayLooksVideoItemBinding,
        private val parent: ViewGroup,
        private val listener: RunwayListener,
        private var expanded: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var video: GetRunWayVideoQuery.Video
        /**
         * handler and hideRunnable hold the latest auto-hide task so a tap on the video can cancel
         * it; currentLookIndex starts at -1, so the first valid look selection is always reported
         * as changed.
         */
        private var handler: Handler? = null
        private var hideRunnable: Runnable? = null
        private var currentLookIndex = -1
        private var m3u8Url: String? = null

        /**
         * The !! calls make construction throw if the inflated control layouts lack any of these
         * ids.
         */
        private val expandButton: ImageButton = binding.timeAndActionControl.findViewById<ImageButton>(R.id.exo_expand)!!
        private val titleView: TextView = binding.timeAndActionControl.findViewById<TextView>(R.id.exo_title)!!
        private val playButton: ImageButton = binding.playPauseControl.findViewById<ImageButton>(R.id.exo_play)!!
        private val pauseButton: ImageButton = binding.playPauseControl.findViewById<ImageButton>(R.id.exo_pause)!!
        private val muteButton: ImageButton = binding.timeAndActionControl.findViewById<ImageButton>(R.id.exo_runway_mute)!!
        private val unmuteButton: ImageButton = binding.timeAndActionControl.findViewById<ImageButton>(R.id.exo_runway_unmute)!!

        fun bind(item: GetRunWayVideoQuery.Video) {
            video = item
            bindVideo()
        }

        /**
         * Does nothing until bind has run or when the URL is null or empty; setupPlayer must come
         * first, because bindPlayerControls reads getPlayer() from the same PlayerManager entry
         * after initialize.
         */
        fun bindVideo() {
            if (this::video.isInitialized) {
                m3u8Url = video.m3u8
                if (!TextUtils.isEmpty(m3u8Url)) {
                    setupPlayer(m3u8Url!!)
                    bindPlayerControls(m3u8Url!!)
                }
            }
        }

        private fun setupPlayer(videoUrl: String) {
            // Looking the player up by URL here, in bindPlayerControls and in onExpandClick
            // returns the shared instance, so all of them act on one playback.
            val playerManager = PlayerManager.getInstance().getOrCreatePlayer(videoUrl)
            val lookRanges = buildLookTimeRanges()
            var lookFirstFrameLoaded = false
            val playerListener = object : PlayerListener {
                override fun onPlaybackPrepared() {
                }

                override fun onFirstFrame() {
                    lookFirstFrameLoaded = true
                }

                // A new look first closes an open panel, then shows that look's title and the
                // expand button if its index exists in video.looks; with 3 looks, index 3 fails 3
                // > 3 and hides both, and null looks give -1, which is never greater than an
                // index.
                override fun onLookChanged(range: LookTimeRange) {
                    expanded = expandButton.rotation>0

                    if (expanded){
                        animateCollapse()
                    }


                    if ((video.looks?.size ?: -1) > range.index) {

                        expandButton.visibility = View.VISIBLE

                        val currentLook = video.looks!!.get(range.index)

                        titleView.apply {
                            visibility = View.VISIBLE
                            text = currentLook.title
                        }
                        binding.timeAndActionControl.visibility =View.VISIBLE
                        scheduleAutoHide()

                    }else{                binding.timeAndActionControl.findViewById<TextView>(R.id.exo_title)!!.visibility = View.INVISIBLE
                        expandButton.visibility = View.GONE

                    }
                }

                // Pausing rotates an open expand button back and reports onCollapse when the
                // animation ends, then hides the title and the button.
                override fun onPlaybackPaused() {
                    expanded = expandButton.rotation > 0

                    if (expanded){
                        expandButton.animate().rotationBy(-45F)
                            .withEndAction {
                                listener.onCollapse()
                            }
                    }
                    titleView.visibility = View.INVISIBLE
                    expandButton.visibility = View.GONE
                }

                override fun onPlaybackEnded() {
                }

                override fun onError() {
                }
            }
            // Muted by default; the look ranges built from video.looks are what drive
            // onLookChanged.
            val playerOptions = PlayerOptions(
                muteByDefault = true,
                listener = playerListener,
                lookTimeRanges = lookRanges
            )

            playerManager.initialize(parent.context, binding.playerView, playerOptions)
            val player = playerManager.getPlayer()
            binding.playerView.player = player
        }
        private fun bindPlayerControls(videoUrl: String) {

            val playerManager = PlayerManager.getInstance().getOrCreatePlayer(videoUrl)
            val player = playerManager.getPlayer()
            binding.progressBarControl.player = player
            binding.timeAndActionControl.player = player
            binding.playPauseControl.player = player

            playButton.setOnClickListener { onPlayClick(playerManager) }

            pauseButton.setOnClickListener { onPauseClick(playerManager) }

            binding.playerView.videoSurfaceView?.setOnClickListener { onVideoSurfaceClick() }
            expandButton.setOnClickListener { onExpandClick() }

            muteButton.setOnClickListener { onMuteClick(playerManager) }

            unmuteButton.setOnClickListener { onUnmuteClick(playerManager) }

            // These 3000 ms timeouts are the controllers' own auto-hide and are separate from the
            // 4000 ms handler in scheduleAutoHide.
            binding.timeAndActionControl.showTimeoutMs = 3000
            binding.playPauseControl.showTimeoutMs = 3000
        }

        private fun onPlayClick(playerManager: VideoPlayer) {
            playButton.visibility = View.GONE
            pauseButton.visibility = View.VISIBLE
            playerManager.setPlayWhenReady(true)
            // Resuming playback while the panel is open collapses it, so products are never
            // expanded while the video plays.
            expanded = expandButton.rotation > 0
            if (expanded) {
                animateCollapse()
            }
        }

        private fun onPauseClick(playerManager: VideoPlayer) {
            playButton.visibility = View.VISIBLE
            pauseButton.visibility = View.GONE
            playerManager.setPlayWhenReady(false)
        }

        /**
         * From VISIBLE, a tap cancels the pending hide and hides both controls; from INVISIBLE, it
         * shows them and schedules a hide; from GONE (left by hideControls), the else branch only
         * sets INVISIBLE, so a second tap is needed to show them.
         */
        private fun onVideoSurfaceClick() {
            val shouldShow = when (binding.timeAndActionControl.visibility) {
                View.VISIBLE -> {
                    hideRunnable?.let { handler?.removeCallbacks(it) }
                    false
                }
                View.INVISIBLE -> {
                    scheduleAutoHide()
                    true
                }
                else -> false
            }

            val visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
            binding.timeAndActionControl.visibility = visibility
            binding.playPauseControl.visibility = visibility
        }

        /**
         * The button is disabled briefly to block repeated taps during the 45-degree animation.
         * Expanding pauses playback, reads the current look index and rotates the button; once the
         * rotation ends it reports that look. Collapsing resumes playback and rotates the button
         * back. m3u8Url is non-empty here because this click listener is only attached after the
         * URL check in bindVideo.
         */
        private fun onExpandClick() {
            ViewUtils.disableTemporarily(expandButton)

            expanded = expandButton.rotation > 0
            if (!expanded) {
                PlayerManager.getInstance().getOrCreatePlayer(m3u8Url!!).setPlayWhenReady(false)
                val currentLook = PlayerManager.getInstance().getOrCreatePlayer(m3u8Url!!).getPlaybackInfo().getCurrentLookIndex()
                animateExpand(currentLook)
            } else { PlayerManager.getInstance().getOrCreatePlayer(m3u8Url!!).setPlayWhenReady(true)
                animateCollapse()
            }
        }

        private fun onMuteClick(playerManager: VideoPlayer) {
            muteButton.visibility = View.INVISIBLE
            unmuteButton.visibility = View.VISIBLE
            playerManager.mute()
        }

        private fun onUnmuteClick(playerManager: VideoPlayer) {
            muteButton.visibility = View.VISIBLE
            unmuteButton.visibility = View.INVISIBLE
            playerManager.unmute()
        }

        /**
         * Posts hideControls to the main thread after 4000 ms; each call replaces handler and
         * hideRunnable, and onVideoSurfaceClick cancels only what these fields hold.
         */
        private fun scheduleAutoHide() {
            handler = Handler(Looper.getMainLooper())
            hideRunnable = Runnable { hideControls() }.also { runnable ->
                handler?.postDelayed(runnable, 4000)
            }
        }

        /**
         * Uses GONE, which onVideoSurfaceClick treats differently from INVISIBLE.
         */
        private fun hideControls() {
            binding.timeAndActionControl.visibility = View.GONE
            binding.playPauseControl.visibility = View.GONE

        }

        // Converts an HH:mm:ss time into milliseconds
        private fun parseTimeMillis(timeRange: String): Long {
            // The value is the offset from a parsed "00:00:00", so the time zone cancels out; for
            // example "00:01:30" gives 90000. A string that fails to parse throws ParseException,
            // and a null result gives 0.
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val startDate = sdf.parse("00:00:00")  // Start at zero
            val endDate = sdf.parse(timeRange)
            return endDate?.time?.minus(startDate!!.time) ?: 0L
        }

        /**
         * Returns null when there are no looks, otherwise one range per look whose index is its
         * position in video.looks; onLookChanged relies on that index to read video.looks.
         */
        private fun buildLookTimeRanges(): MutableList<LookTimeRange>? {
            val looks = video.looks
            return if (looks.isNullOrEmpty()) {
                null
            } else {
                val ranges = mutableListOf<LookTimeRange>()
                for (i in looks.indices) {
                    val startTime = parseTimeMillis(looks[i].startTime)
                    val endTime = parseTimeMillis(looks[i].endTime)
                    ranges.add(
                        LookTimeRange(
                            index = i,
                            startTimeMillis = startTime,
                            endTimeMillis = endTime
                        )
                    )
                }
                return ranges
            }
        }


        /**
         * Ignores out-of-range indexes. Otherwise it collects the non-null stylecolor values of
         * the look's products and reports whether the index differs from the last one reported;
         * for example, the first selection of look 2 is compared with -1 and sends changed = true.
         */
        private fun onLookSelected(currentLook: Int) {
            val looks = video.looks
            if (!looks.isNullOrEmpty() && currentLook >= 0 && looks.size > currentLook) {
                val selectedLook = looks.get(currentLook)
                val stylecolorList = selectedLook.look.products.map {prod -> prod?.stylecolor  }.filterNotNull()
                listener.onLooksChanged(stylecolorList, currentLookIndex != currentLook)
                currentLookIndex = currentLook
            }
        }

        /**
         * rotationBy adds to the current angle, so 0 becomes 45; a rotation above 0 is what the
         * other handlers read as expanded.
         */
        private fun animateExpand(currentLook: Int) {
            expandButton.animate().rotationBy(45F).withEndAction { onLookSelected(currentLook) }
        }

        /**
         * Rotates the button back by 45 degrees and reports onCollapse only after the animation
         * finishes.
         */
        private fun animateCollapse() {
            expandButton.animate().rotationBy(-45F)
                .withEndAction {
                    listener.onCollapse()
                }
        }

    }

    /**
     * Shows the products of the current look under the video, sized to nothing while the adapter's
     * videoExpanded flag is false.
     */
    class LooksHolder(
        private val binding: LookProductsBinding,
        private val parent: ViewGroup,
        private val listener: RunwayListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private var video: GetRunWayVideoQuery.Video? = null
        private var looksAdapter: LooksAdapter? = null
        /**
         * thumbnail caches the bitmap for the open panel: loadThumbnail skips loading while it is
         * set, and a collapsed bind clears it.
         */
        private var thumbnail: Bitmap? = null
        private var m3u8Url: String? = null
        private var products: List<Product?> = emptyList()
        private var productsCollapsed = false

        /**
         * While collapsed, the row is hidden and given 0x0 layout params so it takes no space.
         * While expanded, it needs a non-null m3u8 URL and reads the current look from the shared
         * player. If the look index is out of range, or there are no looks or products, it calls
         * onCollapse instead of showing the panel; for example, index -1 before any look has been
         * reached collapses the panel.
         */
        fun bind(item: GetRunWayVideoQuery.Video, expanded: Boolean, productsCollapsed: Boolean, products: List<Product?>) {
            video = item
            this.productsCollapsed = productsCollapsed
            this.products = products
            m3u8Url = video?.m3u8
            if (!expanded) {
                thumbnail = null
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                val currentLook = PlayerManager.getInstance().getOrCreatePlayer(m3u8Url!!).getPlaybackInfo().getCurrentLookIndex()
                if (!productsCollapsed) {
                    val looks = video?.looks
                    if (looks.isNullOrEmpty() || currentLook < 0
                        || currentLook > looks.size - 1 || products.isNullOrEmpty()) {
                        listener.onCollapse()

                    } else {
                        // This local `video` is the look entry at currentLook and shadows the
                        // holder's video field.
                        val video = looks?.get(currentLook)
                        loadThumbnail(video?.look?.imageURL?.firstOrNull()?.url)
                        bindLooks(products)
                    }
                }
            }
        }

        private fun showLooks() {
            binding.loadingBar.visibility = View.GONE
            binding.productsLayout.visibility = View.VISIBLE
        }

        /**
         * Loads the look's image as a Bitmap through Glide into a CustomTarget and keeps it in
         * thumbnail; loading is skipped for an empty URL or when a bitmap is already cached.
         */
        private fun loadThumbnail(url: String?) {
            if (!TextUtils.isEmpty(url) && thumbnail == null) {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            thumbnail = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }

        /**
         * An empty list leaves the previous contents in place. The LooksAdapter is created once
         * and reused, and its callbacks read layoutPosition at click time rather than when they
         * are bound.
         */
        private fun bindLooks(products: List<Product?>) {
            if (products.isNotEmpty()) {
                if (looksAdapter == null) {
                    looksAdapter = LooksAdapter(
                        mutableListOf(),
                        object : LooksAdapter.ProductActionListener {
                            override fun onLoginRequired() {
                                listener.onMoreClick()
                            }

                            override fun onStylecolorClick(stylecolor: String?) {
                                stylecolor?.let { listener.onStylecolorClick(it, layoutPosition) }
                            }

                            override fun onItemClick(view: View?, product: Product?, position: Int) {
                                view?.let { ViewUtils.disableTemporarily(it) }
                                // Passes the adapter's own product list, which is the same list
                                // that this method refills below.
                                listener.onLookProductsSelected(looksAdapter!!.getProducts(), position)
                            }

                            override fun onFavoriteClick(product: Product?) {
                                product?.let { listener.onProductSelected(it, layoutPosition) }
                            }
                        }
                    )
                }

                showLooks()

                // Uses a two-column grid; the layout manager and adapter are set again on every
                // bind.
                binding.productsRecycler.layoutManager = GridLayoutManager(parent.context, 2)
                binding.productsRecycler.adapter = looksAdapter
                // The adapter's list is cleared and refilled in place without nulls, then redrawn
                // completely with notifyDataSetChanged.
                looksAdapter!!.getProducts().apply {
                    clear()
                    addAll(products.filterNotNull())
                }
                looksAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * There are always exactly two rows: the video and the looks panel.
     */
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Callbacks to the host; onCollapse is sent both after collapse animations and when an
     * expanded panel has no valid look or products to show.
     */
    interface RunwayListener {

        fun onCollapse()

        fun onLooksChanged(stylecolorList: List<String?>, changed: Boolean)

        fun onLookProductsSelected(products: List<Product?>, position: Int)

        fun onStylecolorClick(stylecolor: String, layoutPosition: Int)

        fun onMoreClick()

        fun onProductSelected(product: Product, layoutPosition: Int)

    }
}
