/*
 * Shows a three-column grid of products from one shop section, either the store feed (NEW_IN) or
 * the love wall (LOVES), and lets the user pick up to five of them to share in chat. The selection
 * lives in the ChatProductListener; this fragment only mirrors it as check marks and rebuilds them
 * from the listener's items after each load and on resume. onResume requests the first page while
 * cursor is 0, and later pages are requested by the scroll listener. Results arrive through the
 * view model's LiveData, which is observed once in onCreate, so shareType has to be set before
 * onCreate runs. Confirming hands the listener's items to the ChatHistoryListener.
 */
package it.galvenex.sl.ui.fragments.chat.shareproduct

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import it.galvenex.databinding.FragmentChatShareProductTabBinding
import it.galvenex.sl.helpers.extensions.toChatContent
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetChatLoveWallQuery
import it.galvenex.sl.ui.adapters.chat.share.ProductShareAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.chat.listener.ChatHistoryListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatProductListener
import it.galvenex.sl.viewmodels.chat.ChatViewModel
import it.galvenex.sl.managers.chat.ChatManager

class ShareProductFragment : BaseFragment() {

    companion object {
        /**
         * The listeners are stored only as fields and are not put in the Bundle. Only the section
         * goes into the arguments, so an instance the system recreates has to find its listeners
         * again in onAttach.
         */
        fun newInstance(
            selectionListener: ChatProductListener,
            shareListener: ChatHistoryListener,
            sectionName: ProductShareFragment.ShopSection
        ) = ShareProductFragment().apply {
            this.productSelectionListener = selectionListener
            this.productShareListener = shareListener
            shareType = sectionName
            // The "shareType" key has to match the one read back in onAttach.
            arguments = Bundle().apply { putSerializable("shareType", sectionName) }
        }
    }

    private lateinit var shareType: ProductShareFragment.ShopSection

    /**
     * The adapter is created on first use. Its callbacks read canSelectMore at call time, so the
     * grid follows the latest value computed by refreshSelection or onProductSelected.
     */
    private val adapter: ProductShareAdapter by lazy {
        ProductShareAdapter(
            ArrayList(),
            object : ProductShareAdapter.ProductActionListener {
                override fun onProductClick(product: Product) {
                    onProductSelected(product)
                }

                // This is false once the listener holds five items. For example, with 5 selected,
                // 5 < 5 is false, so further picks are refused.
                override fun isSelectionEnabled(): Boolean {
                    return canSelectMore
                }

                override fun onSelectionRequested() {
                    productSelectionListener.onItemRemoved(
                        productSelectionListener.getItems().size
                    )
                }
            }
        )
    }

    private lateinit var binding: FragmentChatShareProductTabBinding
    private lateinit var chatShareViewModel: ChatViewModel
    private lateinit var productSelectionListener: ChatProductListener
    private lateinit var productShareListener: ChatHistoryListener
    /**
     * A cursor of 0 means no page has arrived yet. onResume loads only in that state, and the
     * scroll listener requires cursor > 0, so the first page and later pages never trigger each
     * other.
     */
    private var cursor = 0
    private var pageSize = 20
    /**
     * This is set to true before every request, then replaced by whether the response held any
     * items.
     */
    private var hasMore = true
    private var canSelectMore = true

    /**
     * Clearing the adapter's loading flag lets the scroll listener ask again. updateEmptyState
     * shows the empty views if nothing has been loaded.
     */
    override fun handleGenericError(error: Error?) {
        hideLoading()
        updateEmptyState()
        adapter.loading = false
        adapter.notifyDataSetChanged()
    }

    override fun handleException(exception: Exception?) {
        hideLoading()
        exception?.printStackTrace()
        updateEmptyState()
        adapter.loading = false
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restored by the system without newInstance: the listeners are the share sheet and the
        // chat screen, in the same host.
        if (!::shareType.isInitialized) {
            shareType = requireArguments().getSerializable("shareType") as ProductShareFragment.ShopSection
            // first throws if no fragment in the parent manager implements the interface.
            productSelectionListener = parentFragmentManager.fragments.first { it is ChatProductListener } as ChatProductListener
            productShareListener = parentFragmentManager.fragments.first { it is ChatHistoryListener } as ChatHistoryListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to this fragment gives each section tab its own ChatViewModel and
        // its own LiveData.
        chatShareViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatShareProductTabBinding.inflate(layoutInflater).apply {
            productsRecyclerView.apply {
                layoutManager = GridLayoutManager(this@ShareProductFragment.context, 3)
                adapter = this@ShareProductFragment.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val productAdapter = this@ShareProductFragment.adapter
                        // A new page is requested only when all of these hold: the list cannot
                        // scroll further down, the last response was not empty, no request is in
                        // flight, and the first page has already arrived.
                        if (!recyclerView.canScrollVertically(1) && hasMore && !productAdapter.loading && cursor > 0) {
                            productAdapter.loading = true
                            productAdapter.notifyItemChanged(productAdapter.itemCount + 1)
                            loadProducts()
                        }
                    }
                })
            }

            // The store button stays hidden until updateEmptyState finds an empty NEW_IN list.
            selectStoreButton.apply {
                setOnClickListener { onStoreButtonClick(it) }
                visibility = View.GONE
            }

            confirmShareButton.apply {
                // The button stays disabled until the listener holds at least one item (see
                // updateConfirmButtonEnabled).
                isEnabled = false
                setOnClickListener { onConfirmShareClick(it) }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (cursor == 0) {
            loadProducts()
        }
        // The selection may have changed while this tab was hidden, so the check marks and the
        // button state are rebuilt from the listener.
        refreshSelection()
        updateConfirmButtonEnabled()
    }

    private fun onProductSelected(product: Product) {
        toggleProductSelection(product)
        productSelectionListener.onProductLiked(product)
        updateConfirmButtonEnabled()
        // This is recomputed after onProductLiked has updated the listener. For example, 4 items
        // plus this pick gives a size of 5, so canSelectMore becomes false.
        canSelectMore = productSelectionListener.getItems().size < 5
    }

    private fun loadProducts() {
        hasMore = true
        when (shareType) {
            ProductShareFragment.ShopSection.NEW_IN ->
                chatShareViewModel.loadStoreInfo(cursor, pageSize)
            ProductShareFragment.ShopSection.LOVES ->
                chatShareViewModel.loadLoveWall(cursor, pageSize, hasInternetConnection())
        }
    }

    private fun onStoreButtonClick(view: View) {
        productSelectionListener.onItemsCleared()
    }

    /**
     * backupChannels runs before the selected items are handed to the chat screen.
     */
    private fun onConfirmShareClick(view: View) {
        ChatManager.getInstance().backupChannels()
        productShareListener.onItemsLoaded(productSelectionListener.getItems())
    }

    /**
     * Handle product data payload.
     * It append item in adapter (list) and handle the check mark
     * on product card basing on selected items.
     */
    private fun onLoveWallLoaded(data: GetChatLoveWallQuery.Data?) {
        // hasMore is false when the love wall or its contents are null or empty.
        hasMore = !data?.getLoveWall?.contents.isNullOrEmpty()

        // A later page only ends the footer loading state. The first page replaces whatever list
        // was shown.
        if (cursor > 0) {
            adapter.loading = false
            adapter.notifyItemRemoved(adapter.itemCount + 1)
        } else {
            adapter.products.clear()
            adapter.notifyDataSetChanged()
        }

        if (!data?.getLoveWall?.contents.isNullOrEmpty()) {
            // Each entry is converted with toChatContent, and only entries that carry a product
            // are kept. For example, 20 contents holding 3 products give a list of 3.
            val products = data?.getLoveWall?.contents?.map { it.toChatContent() }
                ?.filter { it.productContent != null }
                ?.mapNotNull { it.productContent?.product }
                .orEmpty()
            addProducts(products)

            // keep loading while full pages arrive and the adapter holds fewer than 20 items or this page gave fewer than 5 products
            if (data?.getLoveWall?.contents?.size ?: 0 >= pageSize && (adapter.products.size < 20 || products.size < 5)) {
                // The cursor must advance before loadProducts, because the request sends the
                // current cursor.
                cursor = data?.getLoveWall?.cursor ?: 0
                adapter.loading = true
                adapter.notifyItemChanged(adapter.itemCount + 1)
                loadProducts()
            }
        }

        // This runs after any chained request has been sent and stores the same cursor from this
        // response.
        cursor = data?.getLoveWall?.cursor ?: 0
        updateEmptyState()

        hideLoading()
    }

    /**
     * first holds the products and second the next cursor. A null payload clears the list on the
     * first page and resets the cursor to 0.
     */
    private fun onProductsLoaded(products: Pair<List<Product>?, Int>?) {
        hasMore = !products?.first.isNullOrEmpty()
        if (cursor > 0) {
            adapter.loading = false
        } else {
            // No notify call here: addProducts ends in refreshSelection, which redraws when items
            // exist.
            adapter.products.clear()
        }
        products?.first?.let { addProducts(it) }
        // -1 means the cursor is left unchanged
        if (products?.second != -1) {
            cursor = products?.second ?: 0
        }
        updateEmptyState()
        hideLoading()
    }

    /**
     * New entries start unselected, and refreshSelection then marks those whose stylecolor matches
     * a selected item.
     */
    private fun addProducts(products: List<Product>) {
        products.forEach {
            adapter.products.add(
                ProductShareFragment.SelectedProduct(
                    it,
                    false
                )
            )
        }
        refreshSelection()
    }

    private fun hideLoading() {
        binding.shareProgressBar.visibility = View.GONE
    }

    /**
     * The observers are bound to the fragment's lifecycle rather than the view's. Only one of the
     * two data streams is observed per instance.
     */
    private fun observeViewModel() {
        // Reads shareType during onCreate; newInstance sets it, and a restored instance takes it
        // from the arguments in onAttach.
        if (shareType == ProductShareFragment.ShopSection.LOVES) {
            chatShareViewModel.loveWallData
                .observe(this, Observer { onLoveWallLoaded(it) })
        } else {
            chatShareViewModel.storeData
                .observe(this, Observer { onProductsLoaded(it) })
        }
        chatShareViewModel.onException()
            .observe(this, Observer { handleException(it) })
        chatShareViewModel.onError()
            .observe(this, Observer { handleGenericError(it) })
    }

    private fun setConfirmButtonVisible(visible: Boolean) {
        binding.confirmShareButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Products are matched to selected items by stylecolor alone, and every entry is rebuilt. The
     * list is redrawn only when the adapter has items.
     */
    private fun refreshSelection() {
        val items = productSelectionListener.getItems()
        canSelectMore = items.size < 5
        for (index in 0 until adapter.products.size) {
            val oldItem = adapter.products[index]
            val selected = items.firstOrNull { it.stylecolor == oldItem.product.stylecolor }
            adapter.products[index] =
                ProductShareFragment.SelectedProduct(
                    oldItem.product,
                    selected != null
                )
        }
        if (adapter.itemCount > 0) {
            adapter.notifyDataSetChanged()
            updateEmptyState()
        }
    }

    private fun updateConfirmButtonEnabled() {
        binding.confirmShareButton.isEnabled =
            productSelectionListener.getItems().isNotEmpty()
    }

    private fun updateEmptyState() {
        // The confirm button shows only when products exist. A non-empty list leaves the empty
        // views as they were.
        setConfirmButtonVisible(adapter.products.isNotEmpty())
        if (adapter.products.isEmpty()) {
            hideLoading()
            when (shareType) {
                ProductShareFragment.ShopSection.NEW_IN -> {
                    binding.emptyLoves.visibility = View.GONE
                    binding.emptyStore.visibility = View.VISIBLE
                    binding.selectStoreButton.visibility = View.VISIBLE
                }
                ProductShareFragment.ShopSection.LOVES -> {
                    binding.emptyLoves.visibility = View.VISIBLE
                    binding.emptyStore.visibility = View.GONE
                    binding.selectStoreButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * This finds the first product with the same stylecolor and replaces that entry with the given
     * product, with its isSelected flag flipped.
     */
    private fun toggleProductSelection(product: Product) {
        val itemIndex = adapter.products.indexOfFirst {
            it.product.stylecolor == product.stylecolor
        }

        val finalIndex = if (itemIndex > -1) itemIndex else -1
        adapter.products[finalIndex] = ProductShareFragment.SelectedProduct(
            product,
            !adapter.products[finalIndex].isSelected
        )
        adapter.notifyItemChanged(finalIndex)
    }
}
