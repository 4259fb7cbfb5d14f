/*
 * Shows the items of one purchase ticket in a list and lets the user love or unlove products,
 * start an outfit from a product, or delete the receipt after confirming. onAttach takes the host
 * ClosetActivity as the listener, onCreate builds both view models with it and subscribes to
 * removal and error events, and onResume fills the list from the ticket given to newInstance.
 * Adapter callbacks pass through ClosetItemListener, which records the tapped row so
 * updateLoveWall can refresh just that row. A successful ticket removal posts result "130" and
 * dismisses.
 */
package it.galvenex.sl.ui.fragments.closet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.ClosetPurchaseDetailsBinding
import it.galvenex.sl.helpers.extensions.isOneSize
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.closet.ClosetActivity
import it.galvenex.sl.ui.adapters.closet.TicketAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.closet.listener.ClosetListener
import it.galvenex.sl.viewmodels.closet.ClosetPurchaseViewModel
import it.galvenex.sl.viewmodels.closet.ClosetViewModel

class ClosetTicketFragment : ProductLikeFragment() {

    /**
     * Set only by newInstance, so it stays null if the fragment is created any other way.
     */
    private var ticket: Ticket? = null
    private lateinit var binding: ClosetPurchaseDetailsBinding
    private lateinit var listener: ClosetListener
    private lateinit var closetViewModel: ClosetViewModel
    private lateinit var purchaseDetailsViewModel: ClosetPurchaseViewModel
    /**
     * Row of the last like or dislike tap; updateLoveWall refreshes this row and then sets it to
     * -1.
     */
    private var changedPosition = 0

    /**
     * Built once, on first use in setupViews, with no ticket yet; setupViews assigns the ticket
     * afterwards.
     */
    private val adapter by lazy {
        TicketAdapter(null, ClosetItemListener(this))
    }

    companion object Factory {
        fun newInstance(ticket: Ticket): ClosetTicketFragment {
            val fragment = ClosetTicketFragment()
            fragment.ticket = ticket
            return fragment
        }
    }

    /**
     * Reads the fragment's listener and closetViewModel, so callbacks rely on onAttach and
     * onCreate having already run.
     */
    private class ClosetItemListener(private val fragment: ClosetTicketFragment) : TicketAdapter.Listener {
        override fun onProductClick(product: ProductClosetV2) {
            fragment.listener.onSearch(product.stylecolor)
        }

        override fun onInvalidProductClick() {
            fragment.showUnavailableItemDialog()
        }

        /**
         * A null product, or one with no pictures, sends an empty list instead of a mapped
         * product.
         */
        override fun onCreateOutfitClick(product: Product?) {
            fragment.listener.onItemsAdded(
                if (product == null || product.pictures.isNullOrEmpty())
                    arrayListOf()
                else CreateLookProductCustomModel.ProductElementMapper.from(product)
            )
        }

        /**
         * Removal starts only from the positive button; its outcome arrives through the
         * ticketRemoved and removeFailed observers.
         */
        override fun onReceiptClick(ticketId: String) {
            YslDialogBuilder(fragment.requireContext())
                .withTitle(fragment.getString(R.string.PurchaseDetail_AlertMessage_Title))
                .withMessage(fragment.getString(R.string.PurchaseDetail_AlertMessage_Message))
                .withPositiveButton(
                    fragment.getString(R.string.PurchaseDetail_AlertMessage_rightButtonLabel)
                ) { _, _ ->
                    fragment.closetViewModel.removeTicket(ticketId)
                }.withNegativeButton(
                    fragment.getString(R.string.PurchaseDetail_AlertMessage_leftButtonLabel)
                ) { d, _ ->
                    d.dismiss()
                }
                .show()
        }

        override fun onDislikeClick(stylecolor: String, position: Int) {
            fragment.changedPosition = position
            fragment.removeProductLove(stylecolor)
        }

        override fun onLikeClick(product: Product, position: Int) {
            fragment.changedPosition = position
            fragment.addProductLove(product)
        }
    }


    /**
     * The row is marked unloved at once, whereas the loved state is set only when onProductLiked
     * receives a style color.
     */
    private fun removeProductLove(stylecolor: String) {
        removeFromLoves(stylecolor)
        updateLoveWall(false, stylecolor)
    }

    private fun addProductLove(product: Product) {
        // A one-size product is liked directly with its first SKU, or an empty string if there is
        // none; any other product goes to the size selector first.
        if (product.skuSizes?.isOneSize() == true) {
            viewModel.likeProduct(product.stylecolor, product.skuSizes?.first()?.skuInfo?.sku ?: "")
        } else {
            openSizeSelector(product)
        }
    }

    private fun sendResultAndDismiss() {
        // The empty bundle under key "130" only signals to the parent that the ticket was deleted.
        setFragmentResult("130", Bundle())
        dismiss()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener {
            dismiss()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Runs on every onResume, so the layout manager, adapter and ticket are set again each
        // time the fragment resumes.
        hideBusyIndicator()
        adapter.ticket = ticket
        adapter.notifyDataSetChanged()
    }

    private fun bindPurchases(purchases: List<Purchase>?) {
        purchaseDetailsViewModel.setPurchases(purchases)

        binding.createLookButton.setOnClickListener {
            purchaseDetailsViewModel.openCheckout()
        }
        // The visibility is read right after setPurchases, so it reflects whatever hasPurchases
        // holds at that moment.
        binding.createLookButton.visibility =
            if (purchaseDetailsViewModel.hasPurchases.value == true) View.VISIBLE else View.GONE
    }

    private fun observeViewModels() {
        // Registered in onCreate with the fragment as owner, before any view exists.
        closetViewModel.ticketRemoved.observe(this) {
            sendResultAndDismiss()
        }
        closetViewModel.removeFailed.observe(this) {
            Toast.makeText(requireContext(), "error", Toast.LENGTH_SHORT).show()
        }
        closetViewModel.onError().observe(this) {
            handleGenericError(it)
        }
        closetViewModel.onException().observe(this) {
            handleException(it)
        }
    }

    private fun updateLoveWall(loved: Boolean, styleColor: String) {
        // Updates the first purchase with a matching style color; if none matches, the data stays
        // as it was but the recorded row is still refreshed.
        adapter.ticket?.purchases?.find { purchase ->
            purchase?.product?.stylecolor == styleColor
        }?.product?.isInLoveWall = loved
        adapter.notifyItemChanged(changedPosition)
        changedPosition = -1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a ClosetActivity.
        listener = context as ClosetActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs; the factory below needs listener, which onAttach
        // sets before onCreate.
        viewModel = ViewModelProvider(this).get(ClosetViewModel::class.java)
        closetViewModel = viewModel as ClosetViewModel
        val factory = ClosetPurchaseViewModel.PurchaseViewModelFactory(listener)
        purchaseDetailsViewModel = ViewModelProvider(
            this,
            factory
        ).get(ClosetPurchaseViewModel::class.java)
        observeViewModels()
        super.onCreate(savedInstanceState)
    }

    /**
     * Stores the binding as a side effect and returns its root as the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ClosetPurchaseDetailsBinding
        .inflate(inflater, container, false)
        .also {
            binding = it
        }
        .run {
            root
        }

    override fun onResume() {
        super.onResume()
        setupViews()
        bindPurchases(ticket?.purchases)
    }

    fun hideBusyIndicator() {
        binding.appBusy.root.visibility = View.GONE
    }

    /**
     * The row is marked loved and the notice shown only when the response carries a style color.
     */
    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        product?.productV2?.stylecolor?.let {
            updateLoveWall(true, it)
            (requireActivity() as BaseActivity).showPushNotification(
                getString(R.string.productDetail_alert_productAdded_loveWall_label),
                "love",
                null,
                null
            )
        }
    }

    /**
     * Any non-null response, true or false, shows the removal notice.
     */
    override fun onProductRemovedFromLoves(response: Boolean?) {
        if (response != null) {
        (requireActivity() as BaseActivity).showPushNotification(
            getString(R.string.pdp_product_removed_from_loves),
            "none",
            null,
            null
        )}
    }
}
