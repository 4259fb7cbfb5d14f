/*
 * Shows a sales associate's profile card in a list. When that associate's saCode matches the
 * logged-in associate held by the shared StoreViewModel, a paged list of their loved products is
 * appended below it through a ConcatAdapter. The host must be a StoreActivity, which receives
 * every call, chat, email and selection event as ServicesListener. Each onResume rebuilds the
 * list: it clears the love wall, resets the cursors and requests the first page from
 * LoveWallViewModel, whose observers append pages and clear the loading footer. Likes and dislikes
 * go through the inherited viewModel and callbacks, then update matching items in place.
 */
package it.galvenex.sl.ui.fragments.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.StoreMyStylistProfileBinding
import it.galvenex.sl.helpers.extensions.LoveWallMappers
import it.galvenex.sl.helpers.extensions.isOneSize
import it.galvenex.sl.model.Content
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetSALoveWallQuery
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.store.ProductAdapter
import it.galvenex.sl.ui.adapters.store.StylistAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent
import it.galvenex.sl.ui.fragments.services.listeners.ServicesListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel
import it.galvenex.sl.viewmodels.store.StoreViewModel

class StylistProfileFragment : ProductLikeFragment() {
    private lateinit var binding: StoreMyStylistProfileBinding
    private lateinit var storeViewModel: StoreViewModel
    private lateinit var loveWallViewModel: LoveWallViewModel
    /**
     * The attached StoreActivity, set in onAttach; adapter callbacks that reach it before then
     * would fail on the uninitialized lateinit.
     */
    private lateinit var listener: ServicesListener
    private lateinit var salesAgent: SalesAssociateByStoreQuery.SalesAssociatesByStore
    private var store: StoreElement? = null
    /**
     * cursor is the offset sent with the next request and is taken from the last response;
     * lastCursor holds the same value for the end-of-list check in the scroll listener.
     */
    private var cursor: Int = 0
    /**
     * Grows by one whenever an empty page arrives while items are already shown. Example: with
     * cursor 40 and pageSize 20, scrolling asks for more; if an empty page leaves the cursor at
     * 40, pageSize becomes 21, 40 % 21 is 19, and scrolling requests nothing more.
     */
    private var pageSize: Int = 20
    private var lastCursor: Int = 0
    /**
     * Adapter position of the last like or dislike, set by the adapter callbacks and reset to -1
     * by setLovedState.
     */
    private var pendingPosition: Int = -1

    //region Adapters
    private val stylistAdapter by lazy {
        // Store and associate start null and are filled in by setupViews before it calls
        // notifyDataSetChanged.
        StylistAdapter(null, null, object : StylistAdapter.StylistActionListener {
            override fun onCallClick(phoneNumber: String) {
                dialPhone(phoneNumber)
            }

            override fun onPictureClick(url: String?) {
                listener.onServiceSelected(url)
            }

            override fun onChatClick(stylist: SalesAssociateByStoreQuery.SalesAssociatesByStore) {
                listener.showSalesAssociate(SalesAgentContent.Interlocutor(
                    name = stylist.firstname,
                    surname = stylist.lastname,
                    phone = stylist.phoneNumber,
                    picture = stylist.picture
                )
                )
            }

            override fun onEmailClick(email: String) {
                sendEmail(email, "")
            }
        },
        )
    }

    /**
     * Starts empty; bindSalesAgentView and applyLoveWallPage cast its items to
     * MutableList<Content> to clear and append pages.
     */
    private val loveWallAdapter by lazy {
        ProductAdapter(mutableListOf(),
            listener = object : ProductAdapter.ProductListener {
                override fun onProductClick(selectedProduct: Product) {
                    listener.onServiceOpened(selectedProduct.stylecolor)
                }

                override fun onDislikeClick(stylecolor: String?, position: Int) {
                    pendingPosition = position
                    unlikeProduct(stylecolor.orEmpty())
                }

                override fun onLikeClick(
                    product: Product,
                    position: Int
                ) {
                    pendingPosition = position
                    likeProduct(product)
                }
        })
    }

    // endregion

    // region Companion
    companion object {
        /**
         * The arguments are kept in plain fields rather than in a Bundle, so an instance recreated
         * by the system has no salesAgent and setupViews dismisses it.
         */
        fun newInstance(
            store: StoreElement,
            salesAgent: SalesAssociateByStoreQuery.SalesAssociatesByStore
        ): StylistProfileFragment {
            val fragment = StylistProfileFragment()
            fragment.salesAgent = salesAgent
            fragment.store = store
            return fragment
        }
    }

    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a StoreActivity.
        listener = context as StoreActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // storeViewModel is shared with the activity and holds the logged-in associate and the
        // love wall count; loveWallViewModel belongs to this fragment alone.
        storeViewModel = ViewModelProvider(requireActivity()).get(StoreViewModel::class.java)
        loveWallViewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
        // Assigned before super.onCreate; likeProduct sends likes through this inherited
        // viewModel.
        viewModel = loveWallViewModel
        super.onCreate(savedInstanceState)
       // Observers use the fragment as lifecycle owner, so they stay registered across view
       // recreation.
       observeViewModels()

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = StoreMyStylistProfileBinding.inflate(inflater, container, false)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.accountButton.visibility = View.GONE
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Refreshes the count so the activity reflects likes and dislikes made here.
        storeViewModel.loadLoveWallCount()
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
        // Runs on every resume, so coming back to this screen reloads the love wall from the first
        // page.
        setupViews()
    }

    // region Setup
    private fun bindSalesAgentView() {
        if (::salesAgent.isInitialized) {
            // The love wall is only shown when the profile belongs to the logged-in sales associate
            if (salesAgent.saCode == storeViewModel.saleAssociate?.saCode) {
                (loveWallAdapter.items as MutableList<Content>).clear()
                // Resetting both cursors restarts paging from offset 0; hasFooter shows the
                // loading row until the first response arrives.
                cursor = 0
                lastCursor = 0
                loveWallAdapter.hasFooter = true
                loveWallAdapter.notifyDataSetChanged()
                loadLoveWall()
                with(binding) {
                    appointmentButton.visibility = View.VISIBLE
                    appointmentButton.setOnClickListener {
                        listener.onStoreDirections(null)
                    }
                    // Falls back to "SA" when the logged-in associate or its first name is null.
                    val fname = storeViewModel.saleAssociate?.firstname ?: "SA"
                    loveWallAdapter.style = fname
                    recyclerView.adapter = ConcatAdapter(stylistAdapter, loveWallAdapter)
                    // Loads the next page once the list can no longer scroll down
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            // Loading needs the list at its bottom, a last cursor that is a whole
                            // multiple of pageSize, no request in flight (hasFooter false) and a
                            // positive cursor. With pageSize 20, a cursor of 40 passes and 35 does
                            // not.
                            if(!recyclerView.canScrollVertically(1)) {
                                if (lastCursor % pageSize == 0) {
                                    if(!loveWallAdapter.hasFooter && cursor > 0) {
                                        loveWallAdapter.hasFooter = true
                                        loveWallAdapter.notifyDataSetChanged()
                                        loadLoveWall()
                                    }
                                }
                            }
                        }
                    })
                }
            } else {
                // Any other associate gets only the profile card, with no love wall and no paging.
                binding.recyclerView.adapter = stylistAdapter
            }
        }
    }

    private fun setupViews() {
        if (!::salesAgent.isInitialized) {
            // Without salesAgent there is nothing to show, so the screen closes.
            dismiss()
            return
        }
        binding.toolbar.backButton.setOnClickListener { dismiss() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@StylistProfileFragment.context)
        }
        // Runs before the stylist adapter gets its data; the notifyDataSetChanged below redraws it
        // inside whichever adapter was set.
        bindSalesAgentView()
        stylistAdapter.store = store
        stylistAdapter.associate = salesAgent
        stylistAdapter.notifyDataSetChanged()
    }

    private fun observeViewModels() {
        storeViewModel.onException().observe(this) {
            handleException(it)
        }
        // Every love wall outcome, failures included, hides the loading footer, which also lets
        // the scroll listener request again.
        loveWallViewModel.onException().observe(this) {
            hideLoadingState()
            handleException(it)
        }

        loveWallViewModel.onError().observe(this) {
            hideLoadingState()
            handleGenericError(it)
        }
        loveWallViewModel.saleAssociateWall.observe(this) { saleWall ->
            hideLoadingState()
           applyLoveWallPage(saleWall)
        }
    }

    private fun loadLoveWall() {
        // Requests pageSize items starting at cursor; the result arrives through
        // saleAssociateWall.
        loveWallViewModel.loadSaleWall(cursor, pageSize, hasInternetConnection())
    }

    private fun unlikeProduct(stylecolor: String) {
        // The local loved flag is cleared at once, without waiting for onProductRemovedFromLoves.
        removeFromLoves(stylecolor)
        setLovedState(false, stylecolor)
        storeViewModel.loadLoveWallCount()
    }

    private fun likeProduct(product: Product) {
        // Only single-size products are liked straight away, using the first size's sku or an
        // empty string; others need a size picked first.
        if(product.skuSizes?.isOneSize() == true) {
            viewModel.likeProduct(product.stylecolor, product.skuSizes?.firstOrNull()?.skuInfo?.sku.orEmpty())
        } else {
            openSizeSelector(product)
        }
    }

    private fun applyLoveWallPage(saleWall: GetSALoveWallQuery.GetSaleAssociateLoveWall?) {
        // The observer has already called hideLoadingState for every response.
        if(saleWall?.contents.isNullOrEmpty()) {
            // An empty first page leaves pageSize unchanged; an empty later page increases it.
            if(loveWallAdapter.items.isNotEmpty()) {
                pageSize++
            }
        } else {
            saleWall?.let {
                val loveWall = LoveWallMappers.toLoveWall(it)
                // Contents without productContent are dropped before they reach the adapter.
                loveWall?.contents?.filter { it.productContent != null }?.let { it1 ->
                    (loveWallAdapter.items as MutableList<Content>).addAll(it1)
                    loveWallAdapter.notifyDataSetChanged()
                }
            }
        }
        // A null response sets cursor to 0, which stops scroll loading because the listener needs
        // cursor > 0.
        cursor = saleWall?.cursor ?: 0
        lastCursor = cursor
    }

    private fun hideLoadingState() {
        // Returns early when no footer is shown, so later responses send no extra removal notice.
        if (!loveWallAdapter.hasFooter) return
        loveWallAdapter.hasFooter = false
        loveWallAdapter.notifyItemRemoved(loveWallAdapter.itemCount)
    }

    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        // Nothing is updated or shown when the response has no stylecolor.
        product?.productV2?.stylecolor?.let {
            setLovedState(true, it)
            val dialogMessage =
                getString(R.string.productDetail_alert_productAdded_loveWall_label)
            (requireActivity() as BaseActivity).showPushNotification(dialogMessage, "love", null, null)
        }
    }

    /**
     * The notice is shown whatever the response value, including null or false.
     */
    override fun onProductRemovedFromLoves(response: Boolean?) {
        val dialogMessage =
            getString(R.string.pdp_product_removed_from_loves)
        (requireActivity() as BaseActivity).showPushNotification(dialogMessage, "none", null, null)
    }

    private fun setLovedState(isLoved: Boolean, styleColor: String) {
        // Every item with the given stylecolor is updated, so duplicate entries of one product
        // change together.
        loveWallAdapter.items.forEachIndexed { index, content ->
            if(content.productContent?.product?.stylecolor == styleColor) {
                loveWallAdapter.items[index].productContent?.product?.isInLoveWall = isLoved
            }
        }
        loveWallAdapter.notifyDataSetChanged()
        pendingPosition = -1

    }
    // endregion
}
