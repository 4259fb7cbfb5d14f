/*
 * Shows a runway video and its looks in one RecyclerView whose row 1 expands to list the products
 * of the looks on screen. The callback object built in create() turns adapter events into fragment
 * actions: removing loves, opening the size selector, starting ProductActivity, and expanding or
 * collapsing row 1. onLooksChanged asks RunwayViewModel to load style colors, and the observer set
 * up in observeViewModel puts the result into the adapter's expandedProducts. selectedPosition
 * carries the clicked row from a callback to updateLoveState. The video player is played, paused
 * and released alongside onResume, onPause and onDestroy, looked up by the video's m3u8 URL.
 */
package it.galvenex.sl.ui.fragments.runway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.RunwayVideoLooksBinding
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetRunWayVideoQuery
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.runway.RunwayAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.ui.fragments.common.size.SizeSelectorFragment
import it.galvenex.sl.ui.fragments.runway.listeners.RunwayListener
import it.galvenex.sl.viewmodels.runway.RunwayViewModel

/**
 * Only create() sets runwayVideoItem, adapter and listener; the lifecycle callbacks below read the
 * first two. The video is also kept in the arguments, from which onCreate runs create() again on
 * the fragment the system recreates, with the host activity as the listener.
 */
class RunWayLooksFragment : ProductLikeFragment() {
    
    private lateinit var binding: RunwayVideoLooksBinding
    private lateinit var runwayVideoItem: GetRunWayVideoQuery.Video
    private lateinit var adapter: RunwayAdapter
    private var listener: RunwayListener? = null
    /**
     * Set to -1 when no row is waiting for a love-state refresh; the click callbacks store the
     * clicked row here, and updateLoveState uses it once and resets it.
     */
    private var selectedPosition = -1
    
    companion object {
        /**
         * The optional fragment argument lets onCreate run create() again on an already built
         * instance instead of making a new one.
         */
        fun create(runwayVideoItem: GetRunWayVideoQuery.Video, listener: RunwayListener, fragment: RunWayLooksFragment = RunWayLooksFragment()): RunWayLooksFragment {
            fragment.runwayVideoItem = runwayVideoItem
            fragment.listener = listener
            // The JSON key here must match the one onCreate reads back, or a recreated fragment
            // gets a null string to parse.
            fragment.arguments = bundleOf("runwayVideoItem" to Gson().toJson(runwayVideoItem))
            
            val adapterListener = object : RunwayAdapter.RunwayListener {
                override fun onStylecolorClick(styleColor: String, position: Int) {
                    fragment.selectedPosition = position
                    fragment.removeFromLoves(styleColor)
                }
                
                override fun onProductSelected(product: Product, position: Int) {
                    fragment.selectedPosition = position
                    fragment.openSizeSelector(product)
                }
                
                override fun onLookProductsSelected(products: List<Product?>, selectedIndex: Int) {
                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        fragment.requireContext(), 
                        android.R.anim.fade_in, 
                        android.R.anim.fade_out
                    ).toBundle()
                    (fragment.viewModel as RunwayViewModel).storeProducts(products)
                    
                    // activity!! throws if the fragment is no longer attached when the callback
                    // fires.
                    val intent = Intent(fragment.activity!!, ProductActivity::class.java)
                    // Only the selected index goes in the intent; the product list itself is
                    // handed over through storeProducts on the view model just above.
                    intent.putExtra("item", selectedIndex)
                    fragment.startActivity(intent, options)
                }
                
                override fun onMoreClick() {
                    // This calls the listener passed to create(), which after recreation is the
                    // host activity.
                    listener.onVideoStop()
                }
                
                override fun onLooksChanged(styleColors: List<String?>, visible: Boolean) {
                    // Posting defers the adapter changes to a later main-thread message, so they
                    // run after the current callback has returned rather than inside it.
                    Handler(Looper.getMainLooper()).post {
                        fragment.adapter.videoExpanded = true
                        fragment.adapter.notifyItemChanged(1)
                        // An empty list collapses row 1 through onCollapse, which clears both the
                        // video and product flags.
                        if (styleColors.isNotEmpty()) {
                            if (visible) {
                                // Loaded products arrive later through the getStyleColors
                                // observer, whose updateProducts sets productsExpanded back to
                                // false.
                                fragment.adapter.productsExpanded = true
                                (fragment.viewModel as RunwayViewModel).loadStyleColors(styleColors.filterNotNull(), fragment.hasInternetConnection())
                            } else {
                                fragment.adapter.productsExpanded = false
                            }
                            
                            fragment.adapter.notifyItemChanged(1)
                            // Uses TopSmoothScroller, so row 1 ends up aligned with the top of the
                            // list instead of just scrolled into view.
                            fragment.smoothScrollTo(fragment.binding.runwayVideoLooksRecyclerView, 1)
                        } else {
                            onCollapse()
                        }
                    }
                }
                
                override fun onCollapse() {
                    Handler(Looper.getMainLooper()).post {
                        fragment.adapter.videoExpanded = false
                        fragment.adapter.notifyItemChanged(1)
                        fragment.adapter.productsExpanded = false
                        if (fragment.adapter.videoExpanded) {
                            fragment.binding.runwayVideoLooksRecyclerView.smoothScrollToPosition(1)
                        }
                    }
                }
            }
            
            // The adapter starts with an empty product list; row 1 is the expandable row that
            // every notifyItemChanged(1) in this class refreshes.
            fragment.adapter = RunwayAdapter(runwayVideoItem, ArrayList(), adapterListener)
            return fragment
        }
    }
    
    private fun getVideoUrl(item: GetRunWayVideoQuery.Video): String {
        return item.m3u8 ?: ""
    }
    
    /**
     * The adapter's own list is cleared and refilled in place rather than replaced, then only row
     * 1 is redrawn.
     */
    private fun updateProducts(products: List<Product>) {
        adapter.expandedProducts.clear()
        adapter.expandedProducts.addAll(products)
        adapter.productsExpanded = false
        adapter.notifyItemChanged(1)
    }
    
    /**
     * Registered from onCreate with the fragment as lifecycle owner, so the observers outlive each
     * view that onCreateView creates.
     */
    private fun observeViewModel() {
        (viewModel as RunwayViewModel).getStyleColors().observe(this) { products ->
            updateProducts(products?.filterIsInstance<Product>() ?: emptyList())
        }
        
        (viewModel as RunwayViewModel).onError().observe(this) { apolloError ->
            onApolloError(apolloError)
        }
        
        (viewModel as RunwayViewModel).onException().observe(this) { exception ->
            onUnexpectedError(exception)
        }
        
        // Love and unlove events come from the base view model type, so no cast to RunwayViewModel
        // is needed here.
        viewModel.onLikedProduct().observe(this) { likedProduct ->
            onProductLiked(likedProduct)
        }
        
        viewModel.onUnlikedProduct().observe(this) { removed ->
            onProductRemovedFromLoves(removed)
        }
    }
    
    private fun setupViews() {
        binding.runwayVideoLooksRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.runwayVideoLooksRecyclerView.adapter = adapter
        
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }
    }
    
    private fun updateLoveState(liked: Boolean, stylecolor: String) {
        // Matching is by stylecolor; if no expanded product matches, only the row refresh and the
        // reset take place.
        val product = adapter.expandedProducts.find { it.stylecolor == stylecolor }
        product?.isInLoveWall = liked
        adapter.notifyItemChanged(selectedPosition)
        selectedPosition = -1
    }
    
    fun smoothScrollTo(recyclerView: RecyclerView, position: Int) {
        val smoothScroller = TopSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
    
    /**
     * Both error paths reset the same way: video and products collapsed, product list emptied, row
     * 1 redrawn.
     */
    private fun onApolloError(apolloException: Error?) {
        adapter.videoExpanded = false
        adapter.productsExpanded = false
        adapter.expandedProducts.clear()
        adapter.notifyItemChanged(1)
    }
    
    private fun onUnexpectedError(e: Exception?) {
        adapter.videoExpanded = false
        adapter.productsExpanded = false
        adapter.expandedProducts.clear()
        adapter.notifyItemChanged(1)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // On a fragment the system recreates, the lateinit field is unset, so the video is rebuilt
        // from the arguments; the cast throws if the host activity does not implement
        // RunwayListener.
        if (!::runwayVideoItem.isInitialized) create(Gson().fromJson(requireArguments().getString("runwayVideoItem"), GetRunWayVideoQuery.Video::class.java), requireActivity() as RunwayListener, this)
        // The view model is scoped to this fragment, so observeViewModel must come after this
        // assignment.
        viewModel = ViewModelProvider(this).get(RunwayViewModel::class.java)
        observeViewModel()
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is made again for each new view; setupViews reattaches the adapter kept from
        // create().
        binding = RunwayVideoLooksBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // A missing m3u8 gives an empty URL, and in that case no player is touched.
        val videoUrl = getVideoUrl(runwayVideoItem)
        if (!TextUtils.isEmpty(videoUrl)) {
            PlayerManager.getInstance().getOrCreatePlayer(videoUrl).release()
        }
    }
    
    override fun onPause() {
        // The player is paused before super.onPause, mirroring onResume, which starts playback
        // only after super.onResume.
        val videoUrl = getVideoUrl(runwayVideoItem)
        if (!TextUtils.isEmpty(videoUrl)) {
            PlayerManager.getInstance().getOrCreatePlayer(videoUrl).pause()
        }
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        val videoUrl = getVideoUrl(runwayVideoItem)
        if (!TextUtils.isEmpty(videoUrl)) {
            PlayerManager.getInstance().getOrCreatePlayer(videoUrl).play()
        }
    }
    
    /**
     * selectedPosition was set by onStylecolorClick just before this call, so updateLoveState
     * refreshes the row that was clicked.
     */
    override fun removeFromLoves(stylecolor: String) {
        super.removeFromLoves(stylecolor)
        updateLoveState(false, stylecolor)
    }
    
    /**
     * The listener parameter is not used; the selector is added over R.id.container in the host
     * activity and put on the back stack, so Back removes it.
     */
    override fun openSizeSelector(product: Product, listener: BottomNavigationListener?) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.container, SizeSelectorFragment.create(product))
            ?.addToBackStack(null)
            ?.commit()
    }
    
    /**
     * A null product, productV2 or stylecolor leaves the list and selectedPosition unchanged.
     */
    override fun onProductLiked(likedProduct: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        likedProduct?.let { product ->
            product.productV2?.stylecolor?.let { styleColor ->
                updateLoveState(true, styleColor)
            }
        }
    }
    
    // Scrolls so that the target item lines up with the top of the list
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}
