/*
 * A fragment that shows the try-on list held in TryOnViewModel and switches between a product list
 * and an empty state. Adapter callbacks send likes and PDP actions through the inherited
 * viewModel, removals through a confirmation dialog, and edit or detail actions to the hosting
 * TryOnActivity through TryOnListener. onAttach must set the listener and onCreate must set the
 * view models before any adapter callback or onResume runs. onResume chooses list or empty state
 * from the item count, and the appointment button copies every listed product into the cart before
 * dismissing.
 */
package it.galvenex.sl.ui.fragments.tryon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.FragmentTryOnBinding
import it.galvenex.sl.helpers.extensions.isOneSize
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.model.interfaces.TryOnAdapterListener
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.ui.activities.tryon.TryOnActivity
import it.galvenex.sl.ui.adapters.tryon.TryOnAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.tryon.listener.TryOnListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.tryon.TryOnViewModel

class TryOnFragment : ProductLikeFragment() {

    private lateinit var binding: FragmentTryOnBinding
    private lateinit var tryOnViewModel: TryOnViewModel
    private lateinit var listener: TryOnListener
    private var requestAppointmentEnabled = false
    /**
     * The adapter starts with an empty list and is filled in showProductList; its callbacks can
     * refer to adapter because they only run after the lazy value exists.
     */
    private val adapter: TryOnAdapter by lazy {
        TryOnAdapter(
            arrayListOf(),
            object : TryOnAdapterListener<TryOnProduct> {
                override fun onLikeClick(product: Product, position: Int) {
                    // The position is kept so onProductLiked can refresh this row once the like
                    // result arrives.
                    adapter.selectedPosition = position
                    if (product.skuSizes.isOneSize()) {
                        // One-size products are liked with their first SKU, or with an empty SKU
                        // if none is present; other products need a size chosen first.
                        viewModel.likeProduct(product.stylecolor, product.skuSizes!!.firstOrNull()?.skuInfo?.sku ?: "")
                    } else {
                        openSizeSelector(product)
                    }
                }

                override fun onDislikeClick(stylecolor: String, position: Int) {
                    // Unlike a like, which waits for the result, a dislike refreshes the row right
                    // away.
                    removeFromLoves(stylecolor)
                    adapter.notifyItemChanged(position)
                }

                override fun onItemEditClicked(product: TryOnProduct) {
                    listener.onProductAdded(product)
                }

                override fun onItemRemoveClicked(el: TryOnProduct, itemPosition: Int) {
                    val context = this@TryOnFragment.requireContext()

                    // Ask for confirmation before removing the product from the try-on list
                    YslDialogBuilder(context)
                        .withHeading(
                            this@TryOnFragment.getString(R.string.try_on_cancel_product_title)
                        )
                        .withMessage(
                            this@TryOnFragment.getString(R.string.try_on_cancel_product_body)
                        )
                        .withPositiveButton(this@TryOnFragment.getString(R.string.common_button_label_ok)) { dialog, _ ->
                            tryOnViewModel.removeProduct(el.product)

                            // The count is read after removal, so removing the last product
                            // switches to the empty state instead of removing the row. Example:
                            // with 3 products, removing one removes its row and sets the header to
                            // "title (2)".
                            if (tryOnViewModel.getCount() == 0) {
                                showEmptyState()
                            } else {
                                // The row is found by element equality, while the notification
                                // uses the position the adapter passed in.
                                adapter.products.remove(el)
                                adapter.notifyItemRemoved(itemPosition)
                                binding.tryOnGeneralInfoTitle.text =
                                    String.format(
                                        "%s (%s)",
                                        this@TryOnFragment.getString(R.string.tryOn_header_title),
                                        tryOnViewModel.getCount()
                                    )
                            }
                            dialog.cancel()
                        }
                        .withNegativeButton(this@TryOnFragment.getString(R.string.common_button_label_cancel)) { dialog, _ ->
                            dialog.cancel()
                        }
                        .show()
                }

                // The product is handed to the PDP view model before the listener is told about
                // it.
                override fun onViewDetailsClicked(product: TryOnProduct) {
                    viewModel.addPdpProduct(product.product)

                    listener.onProductRemoved(product)
                }
            }
        )
    }

    companion object {
        /**
         * The flag only decides, in showProductList, whether the appointment button is shown and
         * wired.
         */
        fun create(requestAppointmentEnabled: Boolean): TryOnFragment {
            val fragment = TryOnFragment()
            fragment.requestAppointmentEnabled = requestAppointmentEnabled
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a TryOnActivity; any other host makes this cast throw.
        listener = context as TryOnActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields point to the same instance: viewModel serves the inherited like and PDP
        // calls, tryOnViewModel the try-on list operations.
        viewModel = ViewModelProvider(this).get(TryOnViewModel::class.java)
        tryOnViewModel = viewModel as TryOnViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val user = UserManager.lazyInstance.userElement
        // The user id is sent only when a user with an id exists; otherwise the event carries null
        // parameters.
        val parameters = user?.id?.let { uid ->
            HashMap<AnalyticsManager.Parameter, String?>().also { map ->
                map[AnalyticsManager.Parameter.KERING_ID] = uid
            }
        }
        AnalyticsManager.lazyInstance.trackEvent(AnalyticsManager.Category.TryOn,
            AnalyticsManager.Action.OnTryOnVisualized,
            parameters
        )
        binding = FragmentTryOnBinding.inflate(inflater, container, false)
        trackEvent(getString(R.string.tracking_try_on_screen_name))
        setupListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The state is chosen again on every resume, so the list matches the view model after
        // returning to this screen.
        if (tryOnViewModel.getCount() > 0) {
            showProductList()
        } else {
            showEmptyState()
        }

        // The host gets the view model only when the try-on explainer section has to be shown.
        if (viewModel.mustShowExplainerSection(SectionExplainerType.TryOn)) {
            listener.bindViewModel(viewModel)
        }

        ViewUtils.bindScrollAnimation(binding.tryOnRecyclerView, binding.chatFloatingButton)
        // The chat button is hidden entirely when chat is not available.
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    // Refresh the row whose like state was toggled
    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        // A null result leaves the row as it is.
        product?.let {
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }
        binding.tryOnEmptyStateButton.setOnClickListener {
            listener.onDone()
        }
    }

    /**
     * The layout manager and adapter are set on every call, and the product list is replaced and
     * fully redrawn at the end.
     */
    private fun showProductList() {
        binding.tryOnGeneralInfoTitle.text = String.format(
            "%s (%s)",
            getString(R.string.tryOn_header_title),
            tryOnViewModel.getCount()
        )
        binding.tryOnAppointmentButton.visibility = View.VISIBLE
        binding.tryOnRecyclerView.visibility = View.VISIBLE
        binding.tryOnEmptyState.visibility = View.GONE
        binding.tryOnEmptyStateButton.visibility = View.GONE
        binding.tryOnRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tryOnRecyclerView.adapter = adapter
        // This overrides the visibility set above, so the appointment button stays only when the
        // factory flag enabled it.
        if (requestAppointmentEnabled) {
            binding.tryOnAppointmentButton.visibility = View.VISIBLE
            binding.tryOnAppointmentButton.setOnClickListener {
                AnalyticsManager.lazyInstance.trackEvent(AnalyticsManager.Category.TryOn,
                    AnalyticsManager.Action.OnRequestAppointment
                )
                adapter.products.forEach {
                    // Each listed product goes into the cart with its chosen size, extended size
                    // and SKU.
                    tryOnViewModel.addToCart(it.product, it.selectedSizeForProduct, it.extendedSelectedSizeForProduct, it.selectedProductSku)
                }
                listener.onDismiss()
            }
        } else {
            binding.tryOnAppointmentButton.visibility = View.GONE
        }

        // Null entries from the view model are dropped before display.
        adapter.products = tryOnViewModel.getTryOnProducts().filterNotNull().toMutableList()
        adapter.notifyDataSetChanged()
    }

    private fun showEmptyState() {
        // The empty state shows the header title without a count.
        binding.tryOnGeneralInfoTitle.text = getString(R.string.tryOn_header_title)
        binding.tryOnAppointmentButton.visibility = View.GONE
        binding.tryOnEmptyStateButton.visibility = View.VISIBLE
        binding.tryOnRecyclerView.visibility = View.GONE
        binding.tryOnEmptyState.visibility = View.VISIBLE
    }
}
