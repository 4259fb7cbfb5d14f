/*
 * Shows the looks of one trunkshow event and lets the user mark favourites, switch layouts, share
 * pictures and open a product recap. onViewCreated wires the bottom sheet, tabs and toggles, then
 * asks the view model for the event; the result comes back through observeViewModel into setLooks
 * and showLooks, which fill both adapters and attach one scroll listener to both lists. The fields
 * tab, displayMode and looks are shared state: every rebuild goes through refreshList and
 * updateAdapterItems, which read all three. A favourite toggle changes the look in place, asks the
 * view model to save it, and a later true on the loading LiveData sends the analytics events for
 * lookId.
 */
package it.galvenex.sl.ui.fragments.trunkshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.galvenex.R
import it.galvenex.databinding.TrunkshowEventsBinding
import it.galvenex.sl.constants.TrunkshowTemplates
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.model.trunkshow.TrunkshowLooksGrid
import it.galvenex.sl.model.trunkshow.TrunkshowLooksTemplate
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.trunkshow.LooksAdapter
import it.galvenex.sl.ui.adapters.trunkshow.LooksGridAdapter
import it.galvenex.sl.ui.adapters.trunkshow.RecapProductAdapter
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel
import it.galvenex.sl.views.recycler.itemdecorations.GridSpacingItemDecoration
import unnamed.SpeedyLinearLayoutManager

/**
 * The host activity must be a StoreActivity, because onAttach casts the context to it and stores
 * it as the TrunkshowLooksListener.
 */
class TrunkshowCFragmentTarget : Hilt_TrunkshowCFragmentTarget() {

    companion object {
        /**
         * eventCode and eventName are lateinit, so both must be set before onViewCreated reads
         * them. They are also kept in the arguments, from which onCreate restores them when the
         * system recreates the fragment.
         */
        fun newInstance(eventCode: String, eventName: String) =
            TrunkshowCFragmentTarget().apply {
                this.eventCode = eventCode
                this.eventName = eventName
                arguments = bundleOf("eventCode" to eventCode, "eventName" to eventName)
            }
    }

    /**
     * LESS fills lessLooksRecycler with looks paired with templates; MORE fills moreLooksRecycler
     * in three columns.
     */
    enum class DisplayMode(var config: Int) {
        LESS(0),
        MORE(1)
    }

    /**
     * LOOKS shows every loaded look; FAVORITES shows only looks with isMyFavourite set and also
     * shows the recap button.
     */
    enum class LooksTab(var config: Int) {
        LOOKS(0),
        FAVORITES(1);
    }

    private lateinit var listener: TrunkshowLooksListener
    private lateinit var eventCode: String
    private lateinit var eventName: String
    private lateinit var binding: TrunkshowEventsBinding
    /**
     * Set in showLooks, so it stays null until the first load and updateLayoutHeights then skips
     * resetScroll.
     */
    private var scrollCallback: TrunkshowScrollListener? = null

    /**
     * Measured from eventsDescription in showLooks; updateLayoutHeights restores the description
     * to this height, which is 0 before the first load.
     */
    private var headerHeight: Float = 0f
    private var displayMode: DisplayMode = DisplayMode.LESS
    private var tab: LooksTab = LooksTab.LOOKS
    /**
     * Null until the first successful load; setLooks never stores an empty list.
     */
    private var looks: List<TrunkshowLooks>? = null
    private var lookId: String = ""

    private val viewModel: TrunkshowViewModel by viewModels()

    /**
     * The state before the flip goes to saveLookEvent, then the flag flips and the message matches
     * the new state. Example: a look that is not a favourite sends false, becomes true and shows
     * the added message. The network check gives false when the fragment has no context.
     */
    internal val onFavouriteClick = { looks: TrunkshowLooks ->
        lookId = looks.id
        viewModel.saveLookEvent(looks.eventCode,
            looks.id,
            context?.let { SlUtils.isNetworkAvailable(it) } ?: false,
            looks.isMyFavourite
        )
        looks.isMyFavourite = !looks.isMyFavourite
        val message = if (looks.isMyFavourite) getString(R.string.trunkshow_item_added_to_favorites)
                      else getString(R.string.trunkshow_item_removed_from_favorites)
        (requireActivity() as BaseActivity).showPushNotification(message, "none", null, null)
        updateLookFavourite(looks)
    }

    /**
     * Any look change reported by looksAdapter returns the header and lists to LESS mode and
     * rebuilds the current tab. The String argument is ignored.
     */
    private val onLookChanged = { _: String ->
        binding.header.setActiveIcon(binding.header.binding.defaultConfigIcon)
        displayMode = DisplayMode.LESS
        refreshList()
        binding.lessLooksRecycler.visibility = View.VISIBLE
        binding.moreLooksRecycler.visibility = View.GONE
    }

    /**
     * Looks without canOpenDetails are ignored. onFavouriteClick is passed on, so a toggle on the
     * detail screen runs through the same path.
     */
    private val onLookOpen = { looks: TrunkshowLooks ->
        if (looks.canOpenDetails)
            listener.selectLook(looks, onFavouriteClick)
    }

    /**
     * The adapters start empty and are filled by showLooks and updateAdapterItems.
     */
    private val looksGridAdapter by lazy {
        LooksGridAdapter(
            ArrayList(),
            onFavouriteClick,
            onLookOpen
        )
    }

    private val looksAdapter by lazy {
        LooksAdapter(
            ArrayList(),
            onFavouriteClick,
            onLookChanged,
            onLookOpen
        )
    }

    private val recapAdapter by lazy { RecapProductAdapter(ArrayList()) }

    /**
     * On LOOKS with nothing loaded this does nothing, while FAVORITES rebuilds with an empty list.
     */
    private fun refreshList(resetLayout: Boolean = true) {
        when (tab) {
            LooksTab.LOOKS -> looks?.let { updateAdapterItems(it, resetLayout) }
            LooksTab.FAVORITES -> updateAdapterItems(filterFavourites(), resetLayout)
        }
    }

    private fun updateAdapterItems(listItems: List<TrunkshowLooks>, resetLayout: Boolean = true) {
        when (displayMode) {
            DisplayMode.LESS -> {
                val templates = TrunkshowTemplates.TEMPLATES
                val cells = buildGridItems(templates, listItems)
                // The adapter is emptied and its recycled view pool cleared before the new cells
                // go in, so views held in the pool are not reused for the new cells. cells has one
                // entry per look, so listItems.size is also the cell count.
                looksGridAdapter.items.clear()
                looksGridAdapter.notifyDataSetChanged()
                binding.lessLooksRecycler.recycledViewPool.clear()
                looksGridAdapter.items.addAll(cells)
                looksGridAdapter.notifyItemRangeChanged(0, listItems.size)
                if (resetLayout) updateLayoutHeights()
            }
            DisplayMode.MORE -> {
                // Same clear, empty-pool and refill steps as the LESS branch, using the plain
                // looks.
                looksAdapter.looks.clear()
                looksAdapter.notifyDataSetChanged()
                binding.moreLooksRecycler.recycledViewPool.clear()
                looksAdapter.looks.addAll(listItems)
                looksAdapter.notifyItemRangeChanged(0, listItems.size)
                if (resetLayout) updateLayoutHeights()
            }
        }
    }

    private fun setupTabs() {
        // A tab switch always resets the layout. LOOKS does nothing to the list while looks is
        // null, and both tabs set the recap button visibility.
        binding.header.looksClickListener = {
            tab = LooksTab.LOOKS
            looks?.let {
                updateAdapterItems(it)
            }
            binding.recapButtonLayout.visibility = View.GONE
        }
        binding.header.favoritesClickListener = {
            tab = LooksTab.FAVORITES
            updateAdapterItems(filterFavourites())
            binding.recapButtonLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns an empty list while nothing is loaded.
     */
    private fun filterFavourites() = looks?.filter { it.isMyFavourite } ?: emptyList()

    // Templates are reused cyclically when there are more looks than templates
    private fun buildGridItems(templates: List<TrunkshowLooksTemplate>,
                               looks: List<TrunkshowLooks>): List<TrunkshowLooksGrid> {
        val result: MutableList<TrunkshowLooksGrid> = ArrayList()
        var i = 0
        for (item in looks) {
            // Example: with 3 templates and 7 looks, the looks get templates 0, 1, 2, 0, 1, 2, 0.
            // templates must not be empty when looks has items, since i % 0 throws
            // ArithmeticException.
            val template = if (i < templates.size) { templates[i] } else { templates[i % templates.size] }
            result.add(TrunkshowLooksGrid(item, template))
            i++
        }
        return result
    }

    private fun shareLooks() {
        // urls is null only on LOOKS before a load, and then nothing is shown. Null picture URLs
        // are passed on as they are.
        val urls: List<String?>? = when (tab) {
            LooksTab.LOOKS -> looks?.map { it.pictureUrl }
            LooksTab.FAVORITES -> filterFavourites().map { it.pictureUrl }
        }
        urls?.let {
            listener.showLookList(it, getString(R.string.trunkshow_looks_share_cta))
        }
    }

    private fun setupCloseButton() {
        binding.toolbar.setOnClickListener {
            dismiss()
        }
    }

    /**
     * An empty result calls dismiss and leaves the current looks as they were.
     */
    private fun setLooks(looks: List<TrunkshowLooks>) {
        if (looks.isEmpty()) {
            dismiss()
            return
        }
        this.looks = looks
        showLooks()
    }

    private fun setupProductList() {
        binding.recapRecycler.layoutManager = LinearLayoutManager(binding.root.context)
    }

    private fun setupRecyclerViews() {
        val linearLayoutManager = SpeedyLinearLayoutManager(binding.root.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lessLooksRecycler.layoutManager = linearLayoutManager
        // The spacing decoration gets the same span count, 3, as the GridLayoutManager, with 3dp
        // between cells.
        binding.moreLooksRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
        val spacing = 3.dpToPx(binding.root.context)
        val decor = GridSpacingItemDecoration(3, spacing, false)
        binding.moreLooksRecycler.addItemDecoration(decor)
    }

    // Restores title, description and scroll position to their initial state
    private fun updateLayoutHeights() {
        // Title margin 20dp and size 20sp, full alpha and headerHeight for the description, and
        // scroll position 0 for both lists: these are the values set for the top of the list.
        val titleParams = (binding.trunkshowTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = 20.dpToPx(binding.root.context)
            topMargin = 0
        }
        binding.trunkshowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        binding.trunkshowTitle.layoutParams = titleParams
        binding.eventsDescription.alpha = 1f
        val descLayoutParams = binding.eventsDescription.layoutParams as ConstraintLayout.LayoutParams
        descLayoutParams.height = headerHeight.toInt()
        binding.eventsDescription.layoutParams = descLayoutParams
        binding.lessLooksRecycler.scrollToPosition(0)
        binding.moreLooksRecycler.scrollToPosition(0)
        scrollCallback?.resetScroll()
    }

    private fun setupConfigToggles() {
        // Each toggle sets displayMode before refreshList, so the rebuild fills the list that is
        // made visible next.
        binding.header.configSeeLess = {
            displayMode = DisplayMode.LESS
            refreshList()
            binding.lessLooksRecycler.visibility = View.VISIBLE
            binding.moreLooksRecycler.visibility = View.GONE
        }
        binding.header.configSeeMore = {
            displayMode = DisplayMode.MORE
            refreshList()
            binding.lessLooksRecycler.visibility = View.GONE
            binding.moreLooksRecycler.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        // Registered in onCreate with the fragment as owner. LiveData delivers values only once
        // the owner is started, which comes after onViewCreated, so binding exists when these run.
        viewModel.getEventList().observe(this) {
            when (it) {
                is TrunkshowViewModel.EventListResult.EventListError -> handleGenericError(
                    it.error
                )
                is TrunkshowViewModel.EventListResult.EventListException -> handleException(
                    it.exception
                )
                is TrunkshowViewModel.EventListResult.EventListSuccess -> {
                    // Only TrunkshowLooks entries are kept; other entry types in the event list
                    // are dropped.
                    setLooks(it.events.filterIsInstance<TrunkshowLooks>())
                }
            }
        }
        viewModel.getLoading().observe(this) {
            // lookId holds the id of the last look toggled in onFavouriteClick. It is an empty
            // string before any toggle. Only a saved like (true) is reported; a failed one posts
            // false, and a value kept from before this screen was rebuilt comes with no look id.
            if (!it || lookId.isEmpty()) return@observe
            // Two events go out for the same look: the first carries the look id, the second also
            // carries the event name and code. The user id is added only when a user element with
            // an id exists.
            AnalyticsManager.getInstance().trackEvent(Category.Trunkshow, Action.OnTrunkshowLookLiked, hashMapOf<Parameter, String?>().apply {
                UserManager.getInstance().userElement?.id?.let { kerId ->
                    put(Parameter.KERING_ID, kerId)
                }
                put(Parameter.LOOK_ID, lookId)
            })
            var attributes = hashMapOf<Parameter, String?>().apply {
                UserManager.getInstance().userElement?.id?.let { put(Parameter.KERING_ID, it) }
                put(Parameter.LOOK_ID, lookId)
                put(Parameter.TRUNKSHOW_NAME, eventName)
                put(Parameter.TRUNKSHOW_CODE, eventCode)
            }
            AnalyticsManager.getInstance()
                .sendSfmcEvent(Action.OnTrunkshowLookLiked, attributes)

        }
        // Only a successful recap is handled; every other result is ignored. The adapter is set on
        // each success, then filled, and the total is formatted with the currency first or as a
        // dash.
        viewModel.getRecap().observe(this) {
            when (it) {
                is TrunkshowViewModel.RecapResult.RecapSuccess -> {
                    binding.recapRecycler.adapter = recapAdapter
                    recapAdapter.items.clear()
                    recapAdapter.items.addAll(it.recap.products)
                    binding.recapEstimatedTotal.text =
                        PriceFormatter.formatByType(
                            it.recap.total,
                            it.recap.currency,
                            PriceFormatter.FormatType.CURRENCY_FIRST_OR_DASH
                        )
                    recapAdapter.notifyItemRangeChanged(0, it.recap.products.size)
                }
                else -> {}
            }
        }
    }

    /**
     * Both adapters are filled from looks whatever the display mode, so switching modes later only
     * shows the other list.
     */
    private fun showLooks() {
        val gridItems = looks?.let { buildGridItems(TrunkshowTemplates.TEMPLATES, it) }
        binding.lessLooksRecycler.adapter = looksGridAdapter
        looksGridAdapter.items.clear()
        gridItems?.let { looksGridAdapter.items.addAll(it) }
        looksGridAdapter.notifyItemRangeChanged(0, looksGridAdapter.itemCount)
        binding.moreLooksRecycler.adapter = looksAdapter
        looksAdapter.looks.clear()
        looks?.let { looksAdapter.looks.addAll(it) }
        looksAdapter.notifyItemRangeChanged(0, looksAdapter.itemCount)
        // The description height at the moment the looks arrive becomes the full header height,
        // which the scroll listener and updateLayoutHeights use.
        headerHeight = binding.eventsDescription.height.toFloat()
        val scrollListener = TrunkshowScrollListener(binding, headerHeight)
        scrollCallback = scrollListener
        binding.lessLooksRecycler.addOnScrollListener(scrollListener)
        binding.moreLooksRecycler.addOnScrollListener(scrollListener)
        binding.busyLayer.visibility = View.GONE
    }

    private fun setupBottomSheet() {
        // Layout managers are set here, before showLooks attaches the adapters.
        setupRecyclerViews()
        setupProductList()
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        bottomSheetBehavior.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var hasAnimatedOverlayIn = false
            // v is the slide offset. The flag makes the overlay fade only when the offset crosses
            // 0.5. Example: going from 0.4 to 0.6 fades it in once; going on to 0.9 starts
            // nothing; dropping to 0.3 fades it out.
            override fun onSlide(bottomSheet: View, v: Float) {
                if (v >= 0.5f && !hasAnimatedOverlayIn) {
                    hasAnimatedOverlayIn = true
                    binding.overlay.animate().alpha(1f).setDuration(200)
                } else if (v < 0.5f && hasAnimatedOverlayIn) {
                    hasAnimatedOverlayIn = false
                    binding.overlay.animate().alpha(0f).setDuration(200)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The toolbar is hidden only while the sheet is fully expanded.
                binding.toolbar.visibility = if (newState != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
            }
        })

        binding.recapButton.setOnClickListener {
            binding.bottomSheetContainer.visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.overlay.animate().alpha(1f).setDuration(200)

            // Requests the recap for this event. The result arrives through viewModel.getRecap().
            viewModel.loadRecap(SlUtils.isNetworkAvailable(binding.root.context),
                eventCode
            )
        }

        binding.shareImage.setOnClickListener {
            shareLooks()
        }

        setupTabs()
        setupConfigToggles()
        setupCloseButton()
        binding.trunkshowTitle.text = eventName
    }

    private fun updateLookFavourite(looks: TrunkshowLooks) {
        this.looks?.let {
            // The look must be present in looks by id; otherwise find gives null, indexOf returns
            // -1 and the list access throws.
            val index = it.indexOf(it.find { item -> looks.id == item.id })
            it[index].isMyFavourite = looks.isMyFavourite
        }
        // refreshList rebuilds the current tab, so on FAVORITES a look that was just unfavourited
        // leaves the list. The lists keep their scroll position and the header its state.
        refreshList(resetLayout = false)
    }

    /**
     * A back press first collapses an expanded sheet. Otherwise, if this activity is the root of
     * its task, HomeActivity is started before finishing so the app is not closed. If it is not
     * the root, the back stack is popped.
     */
    fun onBackPressed() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            if (requireActivity().isTaskRoot) {
                val intent = Intent(context, HomeActivity::class.java)
                startActivity(intent)
                activity?.finish()
            } else {
                (activity as? AppCompatActivity)?.popBackStackOrFinish()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a StoreActivity.
        listener = context as StoreActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always puts both keys in the arguments; if either key is missing, !! throws.
        requireArguments().let {
            eventCode = it.getString("eventCode")!!
            eventName = it.getString("eventName")!!
        }
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrunkshowEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers and listeners are set up before the looks load, so they are in place
        // when results arrive.
        setupBottomSheet()
        // Requests the event's looks; the result arrives through viewModel.getEventList().
        viewModel.toggleEvent(SlUtils.isNetworkAvailable(binding.root.context), eventCode)
        val observer: ViewTreeObserver = view.viewTreeObserver
        // Only detaches itself after the first layout pass
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
