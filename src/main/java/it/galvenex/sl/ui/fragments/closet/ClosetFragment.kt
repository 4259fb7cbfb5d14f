/*
 * Shows the user's purchase history as a paged list of receipts, where purchased products can be
 * liked or unliked and a preferred sales associate can be contacted. On each resume, loadFirstPage
 * resets paging and asks ClosetViewModel for page 1; the tickets LiveData feeds showPurchases,
 * which sorts and filters each page, appends it to the adapter and moves pageNumber on. Scrolling
 * to the bottom requests the next page the same way, and API errors or exceptions end in
 * showErrorState. pageNumber and the adapter's receipts list are shared by all these paths.
 * selectedIndex is set by the adapter callbacks before a like or unlike and is read and reset by
 * updateLoveState.
 */
package it.galvenex.sl.ui.fragments.closet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.ClosetFragmentBinding
import it.galvenex.sl.helpers.extensions.isOneSize
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.closet.ClosetActivity
import it.galvenex.sl.ui.adapters.closet.ClosetReceiptAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.closet.listener.ClosetListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.closet.ClosetViewModel

class ClosetFragment : ProductLikeFragment() {
    private lateinit var binding: ClosetFragmentBinding
    private lateinit var closetViewModel: ClosetViewModel
    private lateinit var listener : ClosetListener

    /**
     * Set by setupContactStylist on every resume and read when the contact button is clicked.
     */
    private var saleAssociate: UserElement.SaleAssociate? = null
    /**
     * Next page to request: 1 after a reset, and raised by one each time a non-empty page arrives,
     * so a page-1 response replaces the list instead of appending to it.
     */
    private var pageNumber: Int = 1
    private var pageSize: Int = 10
    /**
     * Adapter row touched by the pending like or unlike; -1 means none.
     */
    private var selectedIndex: Int = -1

    /**
     * Built once per fragment instance, so the same adapter and receipts list are kept across view
     * recreation and are reattached by setupRecyclerView.
     */
    private val adapterHolder by lazy {
        ClosetReceiptAdapter(ArrayList<Ticket>(), ClosetAdapterListener())
    }

    companion object Factory {
        fun newInstance(): ClosetFragment {
            return ClosetFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ClosetActivity, which is used as the ClosetListener; any other host
        // makes this cast throw.
        listener = context as ClosetActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ClosetViewModel::class.java)
        // Both fields refer to the same ViewModel instance; closetViewModel is the typed view of
        // the base class's viewModel.
        closetViewModel = viewModel as ClosetViewModel

        // Observers are bound to the fragment's own lifecycle, not the view's, and are registered
        // once per fragment.
        observeViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ClosetFragmentBinding.inflate(inflater, container, false)

        binding.chatFloatingButton.visibility = if(!isChatAvailable()) View.GONE else View.VISIBLE
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Loading runs on every resume, so coming back from a ticket or another screen always
        // reloads from page 1.
        loadFirstPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackEvent(getString(R.string.tracking_closet_screen_name))
        super.onViewCreated(view, savedInstanceState)

        val userId = UserManager.lazyInstance.userElement?.id
        // No parameters are sent when no user is signed in.
        val params: HashMap<Parameter, String?>? = userId?.let { hashMapOf<Parameter, String?>(Parameter.KERING_ID to it) }
        AnalyticsManager.lazyInstance.trackEvent(Category.Closet, Action.OnClosetPurchaseHistoryVisualized, params)

        setupListeners()
        registerRefreshListener()
    }

    private fun setupContactStylist() {
        saleAssociate = closetViewModel.findPreferredSaleAssociate()
        if (saleAssociate != null) {
            binding.contactStylistButton.visibility = View.VISIBLE
            // The click listener is attached only when an associate was found, and the button is
            // hidden on a later resume that finds none, which is what the !! in
            // onContactStylistClicked relies on.
            binding.contactStylistButton.setOnClickListener { onContactStylistClicked(it) }
        } else {
            binding.contactStylistButton.visibility = View.GONE
        }
    }

    private fun onContactStylistClicked(view: View) {
        AnalyticsManager.lazyInstance.trackEvent(Category.Closet, Action.OnContactStylist)
        listener.onAssociateSelected(saleAssociate!!, saleAssociate?.phoneNumber)
    }

    private fun showLoader() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun likeProduct(product: Product) {
        // A one-size product is liked at once with its first SKU, or an empty SKU if it has none;
        // other products first open the size selector.
        if (product.skuSizes?.isOneSize() == true) {
            val stylecolor = product.stylecolor
            val sku = product.skuSizes!!.firstOrNull()?.skuInfo?.sku ?: ""
            viewModel.likeProduct(stylecolor, sku)
        } else {
            openSizeSelector(product)
        }
    }

    private fun showPurchases(tickets: List<Ticket>?) {
        hideLoader()

        if (!tickets.isNullOrEmpty()) {
            // The list comes back in place of the no-content view an earlier error left showing.
            binding.recyclerView.visibility = View.VISIBLE
            binding.noContentAvailable.visibility = View.GONE

            // With pageNumber at 1 the receipts list is cleared again here as well as in
            // loadFirstPage, so a late first page does not stack on an older one.
            if (pageNumber == 1) {
                adapterHolder.receipts.clear()
            }

            val allTickets = tickets.toMutableList()

            // Sorting is ascending by ticketDate, and asReversed below turns that into newest
            // first; tickets without a ticketDate sort first, so they end up last.
            allTickets.sortWith { ticket1, ticket2 ->
                compareValues(ticket1.ticketDate, ticket2.ticketDate)
            }

            // asReversed is a view backed by allTickets, so filterTickets edits that same list.
            // For ticket dates 1, 3, 2 the sort gives 1, 2, 3 and the view passes 3, 2, 1.
            adapterHolder.receipts.addAll(filterTickets(allTickets.asReversed()))
            adapterHolder.notifyDataSetChanged()

            // Only a non-empty page advances paging, so an empty response leaves the next request
            // at the same page.
            pageNumber++
        } else {
            // An empty page hides the no-content view whenever receipts from earlier pages are
            // still shown.
            binding.noContentAvailable.visibility = if(adapterHolder.receipts.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun hideLoader() {
        hideLoadingMore()
        binding.appBusy.root.visibility = View.GONE
    }

    /**
     * Changes the given list in place and returns it.
     */
    private fun filterTickets(allTickets: MutableList<Ticket>): List<Ticket> {
        // Remove tickets with total < 0
        val ticketsInNegatives = ArrayList<Ticket>()
        allTickets.forEach { item ->
            item.totalAmount?.also {
                if (it < 0) ticketsInNegatives.add(item)
            }
        }
        if (ticketsInNegatives.isNotEmpty()) {
            allTickets.removeAll(ticketsInNegatives)
        }

        // Tickets with a purchaseAmount < 0 are moved to the end of the list
        val ticketsWithNegativePurchases = ArrayList<Ticket>()
        allTickets.forEach { ticket ->
            if (ticket.purchases.any { purchase -> purchase.purchaseAmount?.let { it < 0 } == true }) {
                ticketsWithNegativePurchases.add(ticket)
            }
        }
        if (ticketsWithNegativePurchases.isNotEmpty()) {
            allTickets.removeAll(ticketsWithNegativePurchases)

            ticketsWithNegativePurchases.forEach { ticket ->
                ticket.purchases.forEach { purchase ->
                    val amount = purchase.purchaseAmount
                    // forEach runs over the list read before the loop, so replacing
                    // ticket.purchases inside it is fine. Amounts 10, -5 and null leave only 10.
                    if (amount == null || amount < 0) {
                        ticket.purchases = ticket.purchases - purchase
                    }
                }
                // Marked tickets are appended in the order they held, after all unmarked ones.
                allTickets.add(ticket)
            }
        }

        return allTickets
    }

    private fun hideLoadingMore() {
        if (pageNumber > 0) {
            adapterHolder.loading = false
            adapterHolder.notifyItemChanged(adapterHolder.itemCount)
        }
    }

    private fun loadFirstPage() {
        setupContactStylist()

        // Posted so the layout manager and adapter are set once the RecyclerView has been
        // attached.
        binding.recyclerView.post {
            setupRecyclerView()
        }

        if (viewModel.mustShowExplainerSection(SectionExplainerType.PurchaseHistory)) {
            listener.showExplainer(viewModel)
        }

        showLoader()

        adapterHolder.receipts.clear()
        // Reset before the request so the reply is treated as page 1.
        pageNumber = 1
        closetViewModel.loadTickets(pageNumber, pageSize, hasInternetConnection())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapterHolder
    }

    private fun registerRefreshListener() {
        // A result on key "130" resets paging and clears the list but starts no request; in this
        // class loadTickets is called only by loadFirstPage and the scroll listener.
        setFragmentResultListener("130") { _, _ ->
            pageNumber = 1
            adapterHolder.receipts.clear()
            adapterHolder.notifyDataSetChanged()

            showLoader()
        }
    }

    private fun setupListeners() {
        binding.closetBackButton.setOnClickListener { onBackClicked(it) }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more only at the bottom and when the list holds a whole number of pages.
                // With pageSize 10, 20 receipts load page 3 and 17 load nothing; an empty list
                // also passes, since 0 % 10 is 0.
                if (!recyclerView.canScrollVertically(1) && adapterHolder.receipts.size % pageSize == 0) {
                    // Bottom reached
                    if (pageNumber > 1) {
                        val lastPosition = adapterHolder.itemCount + 1
                        adapterHolder.loading = true
                        adapterHolder.notifyItemChanged(lastPosition)
                    }
                    // pageNumber was already advanced by showPurchases, so this requests the page
                    // after the last one received.
                    closetViewModel.loadTickets(pageNumber, pageSize, hasInternetConnection())
                }
            }
        })
    }

    private fun onBackClicked(view: View) {
        AnalyticsManager.lazyInstance.trackEvent(Category.Closet, Action.OnBackSelected)

        dismiss()
    }

    private fun observeViewModel() {
        closetViewModel.tickets.observe(this, {
            showPurchases(it)
        })

        closetViewModel.onError().observe(this, {
            onApolloError(it)
        })

        closetViewModel.onException().observe(this, {
            onException(it)
        })
    }

    private fun showErrorState() {
        hideLoader()

        // Receipts already shown stay visible after an error; the no-content view replaces the
        // list only when nothing was loaded.
        if (adapterHolder.receipts.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.noContentAvailable.visibility = View.VISIBLE
        }
    }

    inner class ClosetAdapterListener : ClosetReceiptAdapter.ClosetReceiptListener {
        override fun onLikeClick(product: Product, index: Int) {
            selectedIndex = index
            likeProduct(product)
        }

        override fun onDislikeClick(stylecolor: String, index: Int) {
            selectedIndex = index
            unlikeProduct(stylecolor)
        }

        override fun onTicketClick(purchase: Ticket) {
            val params = HashMap<Parameter, String?>()
            // The ticket id is sent under the STYLE_COLOR parameter.
            params[Parameter.STYLE_COLOR] = purchase.ticketId

            val userId = UserManager.lazyInstance.userElement?.id
            if (userId != null) {
                params[Parameter.KERING_ID] = userId
            }

            AnalyticsManager.lazyInstance.trackEvent(Category.Closet, Action.OnItemSelected, params)

            listener.onTicketOpened(purchase)
        }
    }

    private fun updateLoveState(isLoved: Boolean, productId: String) {
        // Every purchase in every ticket whose product matches the stylecolor is updated, but only
        // the selectedIndex row is redrawn.
        adapterHolder.receipts.forEachIndexed { ticketIndex, ticket ->
            ticket.purchases.forEachIndexed { purchaseIndex, purchase ->
                if (purchase.product?.stylecolor == productId) {
                    adapterHolder.receipts[ticketIndex].purchases[purchaseIndex].product?.isInLoveWall = isLoved
                }
            }
        }

        adapterHolder.notifyItemChanged(selectedIndex)
        selectedIndex = -1
    }

    private fun unlikeProduct(stylecolorId: String) {
        // The row is marked unloved before the removal request is sent, without waiting for its
        // reply.
        updateLoveState(false, stylecolorId)
        removeFromLoves(stylecolorId)
    }

    // ---- Exceptions

    //region override
    private fun onApolloError(response: Error?) {
        handleApiError(
            response,
            getString(R.string.closet_error_title),
            false
        )
        showErrorState()
    }

    private fun onException(exception: Exception?) {
        handleExceptionMessage(exception, getString(R.string.closet_error_title))
        showErrorState()
    }

    //endregion

    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        // Liking is shown only once the response carries a stylecolor; a response without one
        // changes nothing and shows no message.
        product?.productV2?.stylecolor?.also { productId ->
            updateLoveState(true, productId)

            val message = getString(R.string.productDetail_alert_productAdded_loveWall_label)
            (requireActivity() as BaseActivity).showPushNotification(message, "love", null, null)
        }
    }

    override fun onProductRemovedFromLoves(response: Boolean?) {
        // The message is shown for any non-null response, whether true or false.
        response?.also {
            val message = getString(R.string.pdp_product_removed_from_loves)
            (requireActivity() as BaseActivity).showPushNotification(message, "none", null, null)
        }
    }
}
