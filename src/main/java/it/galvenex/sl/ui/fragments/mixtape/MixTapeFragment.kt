/*
 * Shows one mixtape, either a playlist or a podcast, whose id and type arrive in the fragment
 * arguments. onCreate reads those arguments and registers the view-model observers. onCreateView
 * inflates the layout and starts the load. Each loaded item is bound into a ConcatAdapter that
 * joins tracks, a share item and suggestions, and then the cover is fetched through Glide, falling
 * back to the app logo. The busy indicator is hidden once the cover finishes or an error arrives,
 * and every user action is forwarded to the host activity through MixtapeListener.
 */
package it.galvenex.sl.ui.fragments.mixtape

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import it.galvenex.R
import it.galvenex.databinding.LayoutMixtapeShareBinding
import it.galvenex.databinding.MixtapeBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.activities.mixtape.MixTapeActivity
import it.galvenex.sl.ui.adapters.generics.GenericAdapter
import it.galvenex.sl.ui.adapters.mixtape.SuggestionAdapter
import it.galvenex.sl.ui.adapters.mixtape.TrackAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.mixtape.listeners.MixtapeListener
import it.galvenex.sl.ui.fragments.mixtape.models.MixTapeItem
import it.galvenex.sl.ui.fragments.mixtape.models.MixTapeSuggestion
import it.galvenex.sl.ui.fragments.mixtape.models.StreamingPlatform
import it.galvenex.sl.ui.fragments.mixtape.models.MixtapeTrack
import it.galvenex.sl.ui.viewholders.mixtape.MixtapeItemListener
import it.galvenex.sl.ui.viewholders.mixtape.UriViewHolder
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.mixtape.MixTapeViewModel

/**
 * Implements the adapter and view-holder callback interfaces, so clicks inside the list come back
 * here and are passed on to listener.
 */
class MixTapeFragment : BaseFragment(), TrackAdapter.TrackClickListener, SuggestionAdapter.SuggestionClickListener, MixtapeItemListener {

    /**
     * Chooses which view-model loader runs, the listen button label and the no-data message; it
     * travels in the arguments as a Serializable.
     */
    enum class MixTapeType {
        Playlist,
        PodCast
    }

    companion object {
        private const val MIXTAPE_ID = "mixtape_id"
        private const val MIXTAPE_CONFIG = "mixtape_config"

        /**
         * Stores id and type in the arguments under the same keys onCreate reads, so they survive
         * fragment recreation.
         */
        fun newInstance(id: String, config: MixTapeType) =
            MixTapeFragment().apply {
                arguments = Bundle().apply {
                    putString(MIXTAPE_ID, id)
                    putSerializable(MIXTAPE_CONFIG, config)
                }
            }
    }

    /**
     * Assigned in onAttach by casting the host context to MixTapeActivity; any other host throws
     * ClassCastException.
     */
    private lateinit var listener: MixtapeListener
    private lateinit var binding: MixtapeBinding

    /**
     * Pixel height of the share row, read in onCreate; stays 0 until then and is only used when
     * the share adapter is attached.
     */
    private var shareItemHeight: Int = 0

    /**
     * Scoped to this fragment and created on first access, which is the observer registration in
     * onCreate.
     */
    private val viewModel : MixTapeViewModel by lazy {
        ViewModelProvider(this).get(MixTapeViewModel::class.java)
    }

    private lateinit var mixTapeId: String
    private lateinit var config: MixTapeType

    // Adapter
    private val mixTapeAdapter by lazy {
        TrackAdapter(
            listener = this
        )
    }
    /**
     * Holds at most the single image set in bindMixTape; its view holders report back to this
     * fragment as MixtapeItemListener.
     */
    private val genericAdapter by lazy {
        GenericAdapter(
            viewHolderFactory = { inflater, parent ->
                val binding = LayoutMixtapeShareBinding.inflate(inflater, parent, false)
                UriViewHolder(binding, this)
            }
        )
    }
    private val moreMusicAdapter by lazy {
        SuggestionAdapter(resources, this)
    }

    /**
     * Starts empty; bindMixTape appends tracks first, then the share item, then suggestions, which
     * fixes their order in the list.
     */
    private val concatAdapter by lazy {
        ConcatAdapter()
    }

    /**
     * Lets the slide listener fade the toolbar only when a track list is shown.
     */
    private fun isMixTapeAttached() = concatAdapter.adapters.contains(mixTapeAdapter)

    /**
     * With tracks attached, the list scrolls inside the panel and only gains extra bottom padding.
     * Without tracks, the drag layout is sized to fit its content: panelHeight 200, share 100,
     * header 50, 3 suggestions of 80 and offset 20 give 200+100+50+240+20 = 610.
     */
    private fun updateLayoutSizes() {
        val isMixTapeAttached = concatAdapter.adapters.contains(mixTapeAdapter)
        val isGenericAdapterAttached = concatAdapter.adapters.contains(genericAdapter)
        val isMoreMusicAttached = concatAdapter.adapters.contains(moreMusicAdapter)
        val lastItemOffset = resources.getDimension(R.dimen.sl_mixtape_recycler_view_last_item_offset).toInt()
        if (isMixTapeAttached) {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                binding.recyclerView.paddingBottom + lastItemOffset
            )
        } else {
            // Starts from the panel height so the collapsed strip is counted, then adds each
            // attached section.
            binding.dragLayout.layoutParams.height = binding.slidingPanel.panelHeight

            if (isGenericAdapterAttached) {
                binding.dragLayout.layoutParams.height = binding.dragLayout.layoutParams.height + shareItemHeight
            }
            if (isMoreMusicAttached) {
                binding.dragLayout.layoutParams.height = binding.dragLayout.layoutParams.height + moreMusicAdapter.headerHeight
                binding.dragLayout.layoutParams.height = binding.dragLayout.layoutParams.height + moreMusicAdapter.suggestionCount * moreMusicAdapter.itemHeight
                binding.dragLayout.layoutParams.height = binding.dragLayout.layoutParams.height + lastItemOffset
            }
        }
    }

    // Runs the block only when the list has at least one element
    private fun <T> hasElements(list: List<T>?, blockWithParam: (List<T>) -> Unit) {
        if (!list.isNullOrEmpty()) {
            blockWithParam(list)
        }
    }

    /**
     * Loads the thumbnail as a bitmap into the splash view; a failure retries once with the logo
     * URL.
     */
    private fun loadCoverImage(url: String?) {
        val requestListener = object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap?, model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                binding.splash.setImageBitmap(resource)
                updateLoadingState()
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                e?.printStackTrace()

                // Load the default image
                val defaultImage = SlUtils.logoUrl
                // Comparing against the logo URL stops the retry chain: if the logo itself fails,
                // the loading state is cleared instead of retrying.
                if (url != defaultImage) {
                    // The retry is posted to the main looper rather than started inside the Glide
                    // callback, and isAdded skips it if the fragment was detached in between.
                    Handler(Looper.getMainLooper()).post {
                        if (isAdded) {
                            loadCoverImage(defaultImage)
                        }
                    }
                } else {
                    updateLoadingState()
                }
                // Returning false leaves failure handling on the target to Glide.
                return false
            }
        }

        // onResourceReady returns true, so the bitmap is set on the view by hand and Glide does
        // not set it on the target again. The loading state is cleared after a successful load or
        // after the logo fallback also fails.
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .dontAnimate()
            .centerCrop()
            .listener(requestListener)
            .into(binding.splash)
    }

    /**
     * Passes the screen width as the size argument to the loader chosen by config.
     */
    private fun loadMixTapeContent() {
        val size = SlUtils.getScreenWidth(requireContext())
        when (config) {
            MixTapeType.Playlist -> viewModel.loadPlaylist(mixTapeId, size)
            MixTapeType.PodCast -> viewModel.loadPodcast(mixTapeId, size)
        }
    }

    /**
     * Runs on every emission; each list is cleared before it is refilled, so repeated emissions
     * replace rather than append the shown data.
     */
    private fun bindMixTape(item: MixTapeItem) {
        binding.title.text = item.title
        binding.listenButton.setOnClickListener { onListenClicked() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = concatAdapter

        when (item) {
            is MixTapeItem.MixTapeFilm -> bindPlaylist(item)
            is MixTapeItem.MixTapeEpisode -> bindPodcast(item)
        }

        item.image?.let {
            genericAdapter.items.clear()
            genericAdapter.items.add(it)
            concatAdapter.addAdapter(genericAdapter)
            genericAdapter.notifyDataSetChanged()
        }

        // Filled from tags, this list is what the listen button hands to showTracks; without tags
        // it stays empty.
        suggestions.clear()
        item.tags?.let {
            suggestions.addAll(it as List<StreamingPlatform>)
        }

        // The suggestion section is attached only when categories is non-null and non-empty.
        item.categories?.let {
            hasElements(it) { areas ->
                moreMusicAdapter.suggestions.clear()
                moreMusicAdapter.suggestions.addAll(areas as List<MixTapeSuggestion>)
                concatAdapter.addAdapter(moreMusicAdapter)
                moreMusicAdapter.notifyDataSetChanged()
            }
        }

        // Must run after every addAdapter call, since the sizes depend on which adapters are
        // attached and on the suggestion count.
        updateLayoutSizes()
    }

    /**
     * Logs the title, plus the user id when a user element with an id exists. Tracks are attached
     * only when items is non-null.
     */
    private fun bindPlaylist(item: MixTapeItem.MixTapeFilm) {
        AnalyticsManager.getLazyInstance().trackEvent(
            category = Category.MixTapes, action = Action.OnPlaylist, map = hashMapOf<Parameter, String?>(
                Parameter.TITLE to item.title,
            ).apply {
                UserManager.getInstance().userElement?.id?.let { put(Parameter.KERING_ID, it) }
            }
        )
        item.items?.let {
            mixTapeAdapter.tracks.clear()
            mixTapeAdapter.tracks.addAll(it as List<MixtapeTrack>)
            concatAdapter.addAdapter(mixTapeAdapter)
            mixTapeAdapter.notifyDataSetChanged()
        }

        // The count is converted to a string and combined with the tracks label in the shared
        // template.
        binding.totalElements.text = getString(R.string.mixtape_total_elements_template, item.number.toString(), getString(R.string.mixtape_tracks_label))

        val moreMusicTitle = getString(R.string.mixtape_moreMusic_title)
        moreMusicAdapter.headerText = moreMusicTitle

    }

    /**
     * Attaches no track list, so a podcast takes the drag-layout sizing branch and its toolbar
     * does not fade.
     */
    private fun bindPodcast(item: MixTapeItem.MixTapeEpisode) {
        AnalyticsManager.getLazyInstance().trackEvent(
            category = Category.MixTapes, action = Action.OnPodcast, map = hashMapOf(
                Parameter.TITLE to item.title
            )
        )

        binding.totalElements.text = getString(R.string.mixtape_total_elements_template, item.episode, getString(R.string.mixtape_episodes_label))

        val moreMusicTitle = getString(R.string.mixtape_morePodcasts_title)
        moreMusicAdapter.headerText = moreMusicTitle
    }

    private fun onListenClicked() {
        listener.showTracks(suggestions)
    }

    /**
     * The drag layout stays hidden when no attached adapter has items, for example after an error
     * before any content arrives.
     */
    private fun updateLoadingState() {
        binding.appBusy.root.visibility = View.GONE
        binding.dragLayout.visibility = if (concatAdapter.itemCount == 0) View.GONE else {
            View.VISIBLE
        }
    }

    /**
     * Written by bindMixTape and read by onListenClicked, which both the listen button and the
     * track-click callback use.
     */
    private val suggestions: ArrayList<StreamingPlatform> = arrayListOf()

    /**
     * Uses the fragment as lifecycle owner. LiveData delivers only once started, which is after
     * onCreateView has set binding and noDataMessage.
     */
    private fun observeViewModel() {
        viewModel.items.observe(this) {
            bindMixTape(it)
            loadCoverImage(it.thumbnail)
        }
        viewModel.onError().observe(this) {
            handleApiError(it, noDataMessage)
            updateLoadingState()
        }
        viewModel.onException().observe(this) {
            handleExceptionMessage(it, noDataMessage)
            updateLoadingState()
        }
    }

    private fun setupToolbar() {
        // Set up the navigation button
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener {
            listener.onBackClicked()
        }

        binding.toolbar.root.setBackgroundColor(requireContext().getColor(R.color.sl_black))
        // The background starts fully transparent. The slide offset, from 0 to 1, maps to alpha,
        // so an offset of 0.5 gives 127.
        binding.toolbar.root.background.alpha = 0
        binding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.SimplePanelSlideListener() {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                if (isMixTapeAttached()) {
                    // 0 - 255
                    binding.toolbar.root.background.alpha = (slideOffset * 255).toInt()
                }
            }

        })
    }

    private lateinit var noDataMessage: String

    /**
     * Sets per-type texts before setupToolbar and the load, so noDataMessage is ready before any
     * error can be shown. The load restarts every time the view is created.
     */
    private fun setupViews() {
        binding.listenButton.text = when (config) {
            MixTapeType.Playlist -> getString(R.string.mixtape_listenPlaylist_button_title)
            MixTapeType.PodCast -> getString(R.string.mixtape_listenPodcast_button_title)
        }
        noDataMessage = when (config) {
            MixTapeType.Playlist -> getString(R.string.filmAndSounds_music_playlist_noData_error_message)
            MixTapeType.PodCast -> getString(R.string.filmAndSounds_music_podCast_noData_error_message)
        }
        setupToolbar()
        loadMixTapeContent()
    }


    /**
     * Forwards the suggestion id together with this fragment's type.
     */
    override fun onSuggestionClick(id: String) {
        listener.onTrackSelected(id, config)
    }

    /**
     * Passes the URI straight to onMixtapeOpened.
     */
    override fun onTrackSelected(uri: String) {
        listener.onMixtapeOpened(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = context as MixTapeActivity
    }

    /**
     * A missing bundle or type calls onBackPressed, but onCreate continues and still registers
     * observers. A missing id leaves mixTapeId unset until loadMixTapeContent reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString(MIXTAPE_ID)?.let {
                mixTapeId = it
            }
            (bundle.getSerializable(MIXTAPE_CONFIG) as? MixTapeType)?.let {
                config = it
            } ?: run {
                requireActivity().onBackPressed()
            }
        } ?: run {
            requireActivity().onBackPressed()
        }

        // Converts the dimension to pixels, with the fraction dropped by toInt.
        shareItemHeight = resources.getDimension(R.dimen.sl_mixtape_share_item_height).toInt()

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupViews touches binding, so it must follow the inflate.
        binding = MixtapeBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /**
     * Ignores the clicked track and acts like the listen button, passing all suggestions.
     */
    override fun onTrackSelected(track: MixtapeTrack) {
        onListenClicked()
    }
}
