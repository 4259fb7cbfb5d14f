/*
 * Shows one lookbook as a vertical list of looks that can be swapped for a three-column image
 * grid, and lets the user add looks and products to a love wall. Requests go to LookViewModel: a
 * page by key prefix, grid summaries, suggestions and the products for a look's style colors. The
 * LiveData observers registered in onCreate route each result into lookAdapter or gridAdapter and
 * switch between the loading, content and empty states. Adapter callbacks come back into this
 * class, change adapter state in place and start the next request. listener and navigationListener
 * are lateinit, so the fragment has to be built through newInstance before any callback fires.
 */
package it.galvenex.sl.ui.fragments.looks

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import com.google.android.material.shape.MaterialShapeDrawable
import it.galvenex.R
import it.galvenex.databinding.FragmentHomeLooksBinding
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.helpers.extensions.fadeOut
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Look
import it.galvenex.sl.model.LookBook
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.LayoutType
import it.galvenex.sl.query.GridLookBookQuery
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.LookBookSuggestedQuery
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.looks.LookAdapter
import it.galvenex.sl.ui.adapters.looks.LookBookAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener
import it.galvenex.sl.ui.fragments.common.size.SizeSelectorFragment
import it.galvenex.sl.ui.fragments.looks.listener.LooksListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.home.look.LookViewModel
import it.galvenex.sl.views.zoomable.ImageZoomHelper

class LookBookFragment : ProductLikeFragment(), LookBookAdapter.LooksAdapterListener, LookAdapter.LookListener, CampaignLayoutListener {

    private lateinit var binding: FragmentHomeLooksBinding
    private lateinit var listener: LooksListener
    private lateinit var navigationListener: WebViewListener
    private var zoomHelper: ImageZoomHelper? = null
    /**
     * The first lookbook of the latest accepted page. It stays null until showLookBookDetails
     * receives a lookbook that has looks, and setupViews uses it to choose between re-rendering
     * and loading.
     */
    private var lookBook: LookBook? = null
    /**
     * Row to jump to after a page renders. It is only acted on when it is above 0 and no larger
     * than the number of looks.
     */
    private var scrollIndex = 0
    /**
     * Row whose love state is being changed, saved by onLookLiked and onLookUnliked.
     * updateLoveWallLook redraws it and then resets it to NO_POSITION. It is separate from
     * lookAdapter.selectedPosition, which marks the expanded style-color row.
     */
    private var selectedPosition = 0
    /**
     * Lazy, so one adapter lives as long as the fragment. Its looks list is cleared and refilled
     * in place rather than replaced.
     */
    private val lookAdapter: LookBookAdapter by lazy { LookBookAdapter(looks = ArrayList(), listener = this) }
    private val gridAdapter: LookAdapter by lazy { LookAdapter(looks = mutableListOf(), listener = this) }
    /**
     * Kept as fields so applyLayoutType can switch back and forth without building new managers.
     * The grid uses 3 spans.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(context, 3) }

    /**
     * Page key passed to loadLookbookPage, also used as the start of every love-wall key; a null
     * argument becomes "".
     */
    private var keyPrefix = ""
    /**
     * Id of the look to scroll to once the page loads; "" means no target.
     */
    private var targetLookId = ""

    companion object Factory {
        /**
         * Builds the fragment with a slide-in from the end edge and sets the callbacks and scroll
         * targets directly on the instance.
         */
        fun newInstance(listener: LooksListener, navigationListener: WebViewListener, keyPrefix: String?, scrollIndex: Int, targetLookId: String?) = LookBookFragment().apply {
            enterTransition = Slide(Gravity.END)
            this.listener = listener
            this.navigationListener = navigationListener
            this.keyPrefix = keyPrefix ?: ""
            this.scrollIndex = scrollIndex
            this.targetLookId = targetLookId ?: ""
        }
    }

    /**
     * The ViewModel is created and observed before super.onCreate. onCreate runs once per
     * instance, so each observer is registered once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LookViewModel::class.java)
        observeViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeLooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every return to the screen: it stops all playback, logs the visit, shows or hides
     * the chat button, then reloads the page and rebuilds the views.
     */
    override fun onResume() {
        super.onResume()

        PlayerManager.instance.stopAll()

        AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnLookbookVisualized)
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE

        // reloadLooks empties the adapters first. When lookBook is already cached, setupViews then
        // refills them from it straight away; when it is null, both calls request the page.
        reloadLooks()
        setupViews()
    }

    private fun showLoading() {
        binding.looksLayout.visibility = View.GONE
        binding.looksProgressBar.visibility = View.VISIBLE
    }

    /**
     * A tap in the grid switches to the list layout and jumps to the same index.
     */
    override fun onLookClick(position: Int) {
        AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnGridItemSelected, hashMapOf(Parameter.ID to lookBook?.id, Parameter.ITEM_POSITION to position.toString()))

        applyLayoutType(LayoutType.Linear)
        binding.looksRecyclerView.scrollToPosition(position)
    }

    private fun clearLoadingFlag() {
        // Acts only when a row is selected and still marked loading. Both error callbacks use it
        // to stop the spinner.
        if (lookAdapter.selectedPosition >= 0 && lookAdapter.loading) {
            lookAdapter.loading = false
            lookAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the spinner and drops like states and looks before asking for the page again. The
     * final false is the flag that onSuggestedClicked passes as true.
     */
    private fun reloadLooks() {
        showLoading()
        lookAdapter.likeStates = mutableMapOf()
        lookAdapter.looks.clear()

        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        val screenWidth = SlUtils.instance.getScreenWidth(context as BaseActivity)
        (viewModel as LookViewModel).loadLookbookPage(keyPrefix, screenWidth, hasInternetConnection(), SlUtils.instance.getDensityScale(requireContext()), false)
    }

    /**
     * Linear scan that returns the index of the first matching id, or 0 when there is no match or
     * the list is empty. For ids [a, b, c], "c" gives 2 and "z" gives 0.
     */
    private fun findLookPosition(lookbooks: List<Look>, lookId: String): Int {
        for ((index, look) in lookbooks.withIndex()) {
            if (look.id == lookId) {
                return index
            }
        }

        return 0
    }

    /**
     * Asks for the look only when a lookbook is loaded and no suggestions are stored yet. Once
     * updateSuggested fills lookAdapter.suggestions, later calls do nothing.
     */
    private fun requestLooks() {
        lookBook?.let { lookBook ->
            if (lookAdapter.suggestions.isNullOrEmpty()) {
                SlUtils.instance.getScreenWidth(context as BaseActivity).also { screenWidth ->
                    (viewModel as LookViewModel).loadLook(lookBook.id, screenWidth)
                }
            }
        }
    }

    /**
     * Posting defers the text change until the view's pending work has run.
     */
    private fun setTitle(title: String) {
        binding.lookTitleTextView.post {
            binding.lookTitleTextView.text = title
        }
    }

    /**
     * Runs for every addLookResult emission and shows the localized "added to love wall"
     * notification.
     */
    private fun showLookAddedAlert() {
        var message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.look_alert_imageAdded_loveWall_label)

        (requireActivity() as BaseActivity).showPushNotification(message, "love", null, null)
    }

    /**
     * Each LiveData feeds exactly one handler. Both error streams end in clearLoadingFlag and
     * showContent.
     */
    private fun observeViewModel() {
        with(viewModel as LookViewModel) {
            lookbookItems.observe(this@LookBookFragment) { lookbooks ->
                showLookBookDetails(lookbooks)
            }
            lookbookSummaries.observe(this@LookBookFragment) { summaries ->
                updateGridImages(summaries)
            }
            loveWallLooks.observe(this@LookBookFragment) { summaries ->
                updateSuggested(summaries)
            }
            lookbookDetail.observe(this@LookBookFragment) { lookbook ->
                showLookbook(lookbook)
            }
            filteredLooks.observe(this@LookBookFragment) { styleColors ->
                updateLookItems(styleColors)
            }
            addLookResult.observe(this@LookBookFragment) {
                showLookAddedAlert()
            }
            removeLookResult.observe(this@LookBookFragment) {
                onRemoveAcknowledged()
            }
            onException().observe(this@LookBookFragment) { onExceptionReceived(it) }
            onError().observe(this@LookBookFragment) { onErrorReceived(it) }
        }
    }

    private fun onRemoveAcknowledged() {
    }

    /**
     * Replaces the grid contents with the first image URL of each look in the first summary,
     * dropping looks that have no URL. For example, 3 looks where the second has no image give 2
     * grid cells. Null or empty input leaves the grid untouched.
     */
    private fun updateGridImages(lookBooks: List<GridLookBookQuery.Lookbook>?) {
        lookBooks?.let {
            if (it.isNotEmpty() && it.first().looks.isNotEmpty()) {
                it.first().looks.filter { it.imageURL?.firstOrNull()?.url.isNullOrEmpty().not() }.map { look ->
                    look.imageURL?.firstOrNull()?.url!!
                }.also { furtherLooks ->
                    gridAdapter.looks.clear()
                    gridAdapter.looks.addAll(furtherLooks)
                    gridAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Handles the products returned by filterLookbookByStyleColors. Null becomes an empty list.
     * Only the expanded row's holder is updated directly; if that row is not attached, the holder
     * is null and only styleColors changes.
     */
    private fun updateLookItems(items: List<Product>?) {
        lookAdapter.loading = false

        val holder = binding.looksRecyclerView.findViewHolderForAdapterPosition(lookAdapter.selectedPosition)
        lookAdapter.styleColors = items ?: listOf()

        if (holder is LookBookAdapter.LookViewHolder) {
            holder.updateStyleColorsVisibility(lookAdapter.selectedPosition == holder.layoutPosition, items?.toMutableList(), loading = false)
        }
    }

    /**
     * Stores the suggestions of the first result. Null or empty input leaves suggestions empty, so
     * a later requestLooks asks again.
     */
    private fun updateSuggested(suggestedLookBooks: List<LookBookSuggestedQuery.Lookbook>?) {
        suggestedLookBooks?.let {
            if (suggestedLookBooks.isNotEmpty() && suggestedLookBooks[0].suggested.isNotEmpty()) {
                lookAdapter.suggestions = suggestedLookBooks[0].suggested
                lookAdapter.notifyItemChanged(lookAdapter.itemCount)
            }
        }
    }

    /**
     * Accepts the page only when its first lookbook has at least one look. Otherwise it hides the
     * toolbar and list and shows the no-content view, while lookBook keeps its earlier value.
     */
    private fun showLookBookDetails(lookbooks: List<LookBook>?) {
        if (lookbooks?.isNotEmpty() == true && lookbooks.firstOrNull()?.looks?.isEmpty() == false) {
            lookBook = lookbooks.firstOrNull()
            setTitle(lookBook?.title ?: "")

            lookAdapter.looks.clear()
            lookAdapter.looks.addAll(lookBook!!.looks)
            lookAdapter.lookbookTitle = lookBook!!.title
            lookAdapter.lookbookDescription = lookBook!!.description ?: ""
            lookAdapter.notifyDataSetChanged()

            gridAdapter.looks.clear()
            // Same URL filter as updateGridImages, so the grid shows only looks that have a first
            // image URL.
            gridAdapter.looks.addAll(lookBook?.looks?.filter { it.imageURL?.firstOrNull()?.url.isNullOrEmpty().not() }?.map {
                it.imageURL?.firstOrNull()?.url!!
            } ?: listOf())
            gridAdapter.notifyDataSetChanged()

            // targetLookId is never cleared, so every accepted page scrolls to it again. If
            // scrollIndex is also set, the scroll posted below runs later and wins.
            if (targetLookId.isNotEmpty()) {
                lookbooks.getOrNull(0)?.looks?.also {
                    findLookPosition(it.toMutableList(), targetLookId).also { targetPosition ->
                        binding.looksRecyclerView.scrollToPosition(targetPosition)
                    }
                }
            }

            // Called after lookAdapter is filled, so the suggestions request only happens for a
            // page that has looks.
            requestLooks()
        } else {
            binding.looksBottomToolbar.visibility = View.GONE
            binding.looksRecyclerView.visibility = View.GONE
            binding.lookNoContent.visibility = View.VISIBLE
        }

        // filter looks by current style colors
        if (lookAdapter.selectedPosition in lookAdapter.looks.indices) {
            (viewModel as LookViewModel).filterLookbookByStyleColors(lookAdapter.looks[lookAdapter.selectedPosition].styleColors, hasInternetConnection())
        }

        showContent()
        scheduleScrollToIndex()
    }

    /**
     * Fires the navigation callback when the detail result has looks. The id comes from the
     * lookBook field, not from the detail result.
     */
    private fun showLookbook(lookbook: LookBookQuery.Lookbook?) {
        if (lookbook != null && lookbook.looks.any()) {

            navigationListener.onUrlOpened(lookBook!!.id)
        }

        showContent()
    }

    private fun showContent() {
        binding.looksLayout.visibility = View.VISIBLE
        binding.looksProgressBar.visibility = View.GONE
    }

    /**
     * Example: scrollIndex 2 with 5 looks posts a scroll to row 2, while scrollIndex 0 does
     * nothing. The post lets the adapter update lay out before the scroll.
     */
    private fun scheduleScrollToIndex() {
        if (scrollIndex > 0 && lookAdapter.looks.size >= scrollIndex) {
            binding.looksRecyclerView.post {
                binding.looksRecyclerView.scrollToPosition(scrollIndex)
            }
        }
    }

    private fun setupViews() {
        zoomHelper = ImageZoomHelper(requireActivity())
        // With no item animator, notifyItemChanged redraws rows without change animations.
        binding.looksRecyclerView.itemAnimator = null
        binding.looksAppBarLayout.bringToFront()
        // Sets a fresh LinearLayoutManager and lookAdapter, so each resume starts in the list
        // layout whatever layout was chosen before.
        binding.looksRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.looksRecyclerView.adapter = lookAdapter

        binding.looksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical movement fades the chat button out, and an idle scroll state fades
                // it back in over 300 ms.
                if (isChatAvailable() && dy != 0) {
                    binding.chatFloatingButton.fadeOut()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE && isChatAvailable()) {
                    binding.chatFloatingButton.fadeIn(duration = 300L)
                }
            }
        })

        binding.looksBackButton.setOnClickListener {
            AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnBackSelected)

            dismiss()
        }

        // Transparent tint, no compat shadow, zero elevation and no tint-colored shadow leave the
        // bottom bar with no visible fill or shadow.
        val backgroundColor = Color.TRANSPARENT

        val drawable = MaterialShapeDrawable()
        drawable.setTint(backgroundColor)
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_NEVER)
        drawable.setElevation(0f)
        drawable.setUseTintColorForShadow(false)
        binding.looksBottomBar.background = drawable

        binding.lookMoreButton.setOnClickListener {
            AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnOptionsSelected)

            // Reports whether the list layout is currently shown, together with the grid's image
            // URLs.
            val looks = gridAdapter.looks.filterNotNull()
            when (binding.looksRecyclerView.adapter) {
                is LookBookAdapter -> listener.onLooksUpdated(this@LookBookFragment, true, looks)
                else -> listener.onLooksUpdated(this@LookBookFragment, false, looks)
            }
        }

        val screenWidth = SlUtils.instance.getScreenWidth(context as BaseActivity)

        // With a cached lookbook, re-renders it and requests summaries at one third of the screen
        // width, one grid column; a 1080 px screen asks for 360. Without one, it shows the spinner
        // and loads the page.
        lookBook?.also {
            showLookBookDetails(listOf(it))
            (viewModel as LookViewModel).loadLookbookSummaries(lookBook!!.id, screenWidth / 3, hasInternetConnection())
        } ?: run {
            showLoading()
            (viewModel as LookViewModel).loadLookbookPage(keyPrefix, screenWidth, hasInternetConnection(), SlUtils.instance.getDensityScale(requireContext()), false)
        }
    }

    /**
     * Called back from SizeSelectorFragment with the chosen SKU; the like is sent with the ECOM
     * source.
     */
    override fun onSkuConfirmed(stylecolor: String, sku: String) {
        viewModel.likeProduct(stylecolor, sku, LoveWallProductSource.ECOM)
    }

    /**
     * Signed-in users get the size selector added over the container with a back-stack entry;
     * others trigger onLooksEmpty. The event is tracked either way, and the user id is added only
     * when present.
     */
    override fun onProductClicked(product: Product, position: Int) {
        if (viewModel.isAuthenticated()) {
            requireActivity().supportFragmentManager.beginTransaction().add(it.galvenex.R.id.container, SizeSelectorFragment.createWithListener(product, this)).addToBackStack(null).commit()
        } else {
            listener.onLooksEmpty()
        }

        AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.AddedToLoveFromLooks, hashMapOf<Parameter, String?>().apply {
            put(Parameter.STYLE_COLOR, product.stylecolor)
            UserManager.UserManagerInstance.lazyInstance.userElement?.id?.let { put(Parameter.KERING_ID, it) }
        })
    }

    /**
     * Nothing happens unless the response carries a stylecolor. The local flag is set before the
     * notification is shown.
     */
    override fun onProductLiked(response: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        response?.productV2?.stylecolor?.also {
            updateLoveWallProduct(true, it)

            var message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.productDetail_alert_productAdded_loveWall_label)

            (requireActivity() as BaseActivity).showPushNotification(message, "love", null, null)
        }
    }

    /**
     * Both error paths clear the row's loading flag and hide the spinner, so the screen does not
     * stay in a loading state.
     */
    private fun onExceptionReceived(e: Exception?) {
        clearLoadingFlag()
        showContent()
    }

    private fun onErrorReceived(apolloException: Error?) {
        clearLoadingFlag()
        showContent()
    }

    /**
     * Marks the look as in the love wall locally and calls addLook with a key built as keyPrefix,
     * then the separator from PrefHelper, then lookId.
     */
    override fun onLookUnliked(lookId: String, position: Int) {
        if (viewModel.isAuthenticated()) {
            this.selectedPosition = position

            updateLoveWallLook(true, lookId)

            val keyText = keyPrefix + PrefHelper.lazyInstance.loveWallSeparator + lookId
            (viewModel as LookViewModel).addLook(keyText)
        } else {
            listener.onLooksEmpty()
        }
    }

    /**
     * Marks the look as out of the love wall locally and removes it using the same key format as
     * onLookUnliked.
     */
    override fun onLookLiked(lookId: String, position: Int) {
        if (viewModel.isAuthenticated()) {
            this.selectedPosition = position

            updateLoveWallLook(false, lookId)

            val keyText = keyPrefix + PrefHelper.lazyInstance.loveWallSeparator + lookId
            (viewModel as LookViewModel).removeLookFromLoveWall(keyText)
        } else {
            listener.onLooksEmpty()
        }
    }

    /**
     * Removes the product from loves and clears its flag locally at once, without waiting for
     * onProductRemovedFromLoves.
     */
    override fun onStyleColorSelected(stylecolor: String, position: Int) {
        if (viewModel.isAuthenticated()) {
            removeFromLoves(stylecolor)
            updateLoveWallProduct(false, stylecolor)
        } else {
            listener.onLooksEmpty()
        }
    }

    /**
     * Empty styleColors is ignored. Otherwise the open row collapses; when isLoading is true, that
     * is all that happens. Example: row 2 is open and row 5 is tapped with isLoading false, so row
     * 2 is redrawn closed, row 5 becomes selected and loading, and its products are requested.
     */
    override fun onStyleColorsToggled(position: Int, isLoading: Boolean, styleColors: List<String>) {
        if (styleColors.isNotEmpty()) {
            // collapse previous selection
            val previousSelectedPosition = lookAdapter.selectedPosition
            lookAdapter.selectedPosition = RecyclerView.NO_POSITION
            lookAdapter.notifyItemChanged(previousSelectedPosition)

            // reset style colors
            lookAdapter.styleColors = listOf()

            if (isLoading.not()) {
                AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnItemPlusSelected, hashMapOf<Parameter, String?>().apply {
                    put(Parameter.ITEM_POSITION, position.toString())
                    UserManager.UserManagerInstance.lazyInstance.userElement?.id?.let { put(Parameter.KERING_ID, it) }
                })

                lookAdapter.selectedPosition = position
                lookAdapter.loading = true
                lookAdapter.notifyItemChanged(position)

                (viewModel as LookViewModel).filterLookbookByStyleColors(styleColors, hasInternetConnection())
            }
        }
    }

    /**
     * Opens ProductActivity for the stylecolor as an ECOM_ONLY product, using fade-in and fade-out
     * animations.
     */
    override fun onStyleColorOpened(stylecolor: String) {
        AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnProductSelected, hashMapOf<Parameter, String?>().apply {
            put(Parameter.STYLE_COLOR, stylecolor)
            UserManager.UserManagerInstance.lazyInstance.userElement?.id?.let { put(Parameter.KERING_ID, it) }
        })

        val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        val intent = Intent(requireActivity(), ProductActivity::class.java).apply {
            putExtra("product", stylecolor)
            putExtra("product_type", ProductType.ECOM_ONLY.rawValue)
        }

        startActivity(intent, options)
    }

    override fun onMoreClicked() {
        listener.onLooksRefresh()
    }

    /**
     * Loads the page keyed by the current lookBook id with the final flag set to true; lookBook
     * must not be null here.
     */
    override fun onSuggestedClicked(lookbook: LookBookSuggestedQuery.Suggested) {
        AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook, Action.OnExploreMoreItemSelected, hashMapOf(Parameter.NAME to lookbook.title,
                Parameter.CONTENT_TYPE to lookbook.component))

        showLoading()
        val screenWidth = SlUtils.instance.getScreenWidth(context as BaseActivity)
        (viewModel as LookViewModel).loadLookbookPage(lookBook!!.id, screenWidth, hasInternetConnection(), SlUtils.instance.getDensityScale(requireContext()), true)
    }

    override fun onLayoutTypeSelected(layoutType: LayoutType?) {
        applyLayoutType(layoutType)
    }

    /**
     * Swaps both the layout manager and the adapter together. Null or any other value changes
     * nothing.
     */
    fun applyLayoutType(layoutType: LayoutType?) {
        when (layoutType) {
            LayoutType.Linear -> {
                AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook_Options, Action.OnHideGridSelected)

                binding.looksRecyclerView.layoutManager = linearLayoutManager
                binding.looksRecyclerView.adapter = lookAdapter
            }
            LayoutType.Grid -> {
                AnalyticsManager.lazyInstance.trackEvent(Category.Lookbook_Options, Action.OnViewGridSelected)

                binding.looksRecyclerView.layoutManager = gridLayoutManager
                binding.looksRecyclerView.adapter = gridAdapter
            }
            else -> {}
        }
    }

    /**
     * The expanding row reports its image height, which is scrolled to the middle of the screen.
     */
    override fun onItemHeightChanged(height: Int) {
        onScrollToCenter(height)
    }

    /**
     * The argument is a pixel height. The scroll distance is position minus half the screen: with
     * a 2000 px screen and 1400, centerY is 1000, offsetY is 600, and the list scrolls down 400.
     */
    private fun onScrollToCenter(position: Int) {
        val centerY = resources.displayMetrics.heightPixels / 2
        val offsetY = resources.displayMetrics.heightPixels - position
        binding.looksRecyclerView.smoothScrollBy(0, centerY - offsetY, LinearInterpolator())
    }

    /**
     * Any non-null response, false included, shows the removal notification, using the "none"
     * type.
     */
    override fun onProductRemovedFromLoves(response: Boolean?) {
        response?.also {
            var message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.pdp_product_removed_from_loves)

            (requireActivity() as BaseActivity).showPushNotification(message, "none", null, null)
        }
    }

    /**
     * Sets the flag on the first look with that id, then redraws the row saved in selectedPosition
     * even if no look matched.
     */
    private fun updateLoveWallLook(inLoveWall: Boolean, lookId: String) {
        lookAdapter.looks.firstOrNull {
            it.id == lookId
        }?.apply {
            isInLoveWall = inLoveWall
        }

        lookAdapter.notifyItemChanged(selectedPosition)
        selectedPosition = RecyclerView.NO_POSITION
    }

    /**
     * Flags only the first product with that stylecolor, then refreshes the whole list, even when
     * nothing matched. A null styleColors list skips everything.
     */
    private fun updateLoveWallProduct(inLoveWall: Boolean, stylecolor: String) {
        lookAdapter.styleColors?.withIndex()?.let { indexedProducts ->
            for ((index, product) in indexedProducts) {
                if (product.stylecolor == stylecolor) {
                    lookAdapter.styleColors?.getOrNull(index)?.isInLoveWall = inLoveWall

                    break
                }
            }

            lookAdapter.notifyDataSetChanged()
        }
    }
}
