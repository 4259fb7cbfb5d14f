/*
 * Shows the appointment try-on list in a RecyclerView and lets the user edit, remove, like, unlike
 * or open each entry. onCreate binds the AppointmentsViewModel, onAttach takes the host activity
 * as the AppointmentListener, and onCreateView inflates the binding and fills the adapter from
 * getTryOnProducts. Adapter callbacks send edits and detail views to the listener and like actions
 * to the view model, and they ignore like taps while isPerformingLikeOrUnlike is true.
 * adapter.selectedPosition carries the tapped row from like to the liked callback, and a
 * size-picker result rebuilds the whole list.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.AppointmentsTryOnBinding
import it.galvenex.sl.helpers.extensions.isOneSize
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.interfaces.TryOnAdapterListener
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.TryOnProductsAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class AddAppointmentFormFragment : ProductLikeFragment() {

    private lateinit var binding: AppointmentsTryOnBinding
    private lateinit var appointmentsViewModel: AppointmentsViewModel
    private lateinit var listener: AppointmentListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same instance is stored in the inherited viewModel field before super.onCreate, so
        // like operations and try-on data use one object, and any use of viewModel in the base
        // onCreate finds it set.
        appointmentsViewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)
        viewModel = appointmentsViewModel

        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException under any other host activity; listener must be set
        // here before any adapter handler calls it.
        listener = context as AppointmentsActivity // Listener che si occupa delle operazioni di risposta a eventi relativi agli appointments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppointmentsTryOnBinding.inflate(inflater, container, false)

        setupViews()

        return binding.root
    }

    private fun updateHeaderTitle() {
        // With a count of 3 the title reads "<header> (3)"; with a count of 0 only the header text
        // is shown.
        if (appointmentsViewModel.getTryOnCount() > 0)
            binding.title.text = String.format("%s (%s)", `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tryOn_header_title), appointmentsViewModel.getTryOnCount())
        else
            binding.title.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tryOn_header_title)
    }

    /**
     * Created on first access in setupViews, starting with an empty list; its handlers reach the
     * fragment's listener and view models.
     */
    private val adapter: TryOnProductsAdapter by lazy {
        TryOnProductsAdapter(arrayListOf(), object: TryOnAdapterListener<AppointmentTryOnElement> {

            override fun onItemEditClicked(item: AppointmentTryOnElement) {
                editProduct(item)
            }

            override fun onItemRemoveClicked(item: AppointmentTryOnElement, position: Int) {
                removeItem(item, position)
            }

            override fun onLikeClick(item: Product, position: Int) {
                if (!viewModel.isPerformingLikeOrUnlike) {
                    like(item, position)
                }
            }

            override fun onDislikeClick(item: String, position: Int) {
                if (!viewModel.isPerformingLikeOrUnlike) {
                    dislike(item, position)
                }
            }

            override fun onViewDetailsClicked(item: AppointmentTryOnElement) {
                viewProductDetails(item)
            }

            // region Action handlers
            private fun editProduct(element: AppointmentTryOnElement)
                = listener.onProductEdit(element.product, element.selectedProductSku, this@AddAppointmentFormFragment)


            // The view model is updated first, then the row is dropped and the header count is
            // refreshed so the title matches the remaining items.
            private fun removeItem(element: AppointmentTryOnElement, position: Int) {
                appointmentsViewModel.previewProductInTryOn(element.product)
                adapter.items.remove(element)
                adapter.notifyItemRemoved(position)
                updateHeaderTitle()
            }

            private fun viewProductDetails(element: AppointmentTryOnElement) {
                appointmentsViewModel.addPdpProduct(element.product)
                // The product goes to the view model before the listener is told, with the
                // RETAIL_ONLY product type.
                listener.onProductAdded(element.product.stylecolor, ProductType.RETAIL_ONLY)
            }
            // endregion Action handlers
        })
    }
    private fun setupViews() {
        binding.toolbar.closeButton.setOnClickListener { dismiss() }
        updateHeaderTitle()
        binding.tryOnRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tryOnRecyclerView.adapter = adapter
        // Cleared and refilled from the view model so a recreated view shows the current try-on
        // products rather than stale rows.
        adapter.items.clear()
        adapter.items.addAll(appointmentsViewModel.getTryOnProducts())
        adapter.notifyDataSetChanged()
    }

    override fun onProductLiked(loveWallProduct: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        // A null at any level leaves the rows unchanged.
        loveWallProduct?.productV2?.stylecolor?.also {
            updateLikeImage(true, it)
        }
    }

    private fun like(item: Product, position: Int) {
        // Remembered so that updateLikeImage can refresh this row once the like result arrives.
        adapter.selectedPosition = position

        // One-size products are liked at once; all others go through the size selector, whose
        // result comes back in onActivityResult.
        if (item.skuSizes.isOneSize()) {
            // Like del prodotto
            val stylecolor = item.stylecolor
            // Falls back to an empty SKU when there is no size entry.
            val sku = item.skuSizes?.firstOrNull()?.skuInfo?.sku ?: ""
            viewModel.likeProduct(stylecolor, sku)
        } else {
            // Scelta della taglia
            openSizeSelector(item)
        }
    }

    private fun dislike(item: String, position: Int) {
        removeFromLoves(item)
        updateLikeImage(false, item)
        adapter.notifyItemChanged(position)
    }

    private fun updateLikeImage(status: Boolean, stylecolor: String) {
        // Only the first row with a matching stylecolor changes; with no match no flag changes,
        // but the row at selectedPosition is still refreshed and then selectedPosition is reset to
        // -1.
        adapter.items.firstOrNull{ it.product.stylecolor == stylecolor }?.product?.isInLoveWall = status
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Callback per cambio taglia
        if (requestCode == 135 && resultCode == Activity.RESULT_OK && data != null) {
            // Runs only for request code 135 with RESULT_OK and non-null data; the product arrives
            // as JSON and is rebuilt with Gson, and missing size or SKU extras become empty
            // strings.
            val tryOnProduct: Product = Gson().fromJson(data.getStringExtra("select_size_product"), Product::class.java)
            val newSize = data.getStringExtra("select_size_size_value") ?: ""
            val newExtendedSize = data.getStringExtra("select_size_extended_size_value") ?: ""
            val newSku = data.getStringExtra("select_size_sku") ?: ""

            // After this call the adapter is refilled from getTryOnProducts and fully redrawn, so
            // the row shows the newly chosen size.
            appointmentsViewModel.removeFromTryOn(tryOnProduct, newSize, newExtendedSize, newSku)
            adapter.items.clear()
            adapter.items.addAll(appointmentsViewModel.getTryOnProducts())
            adapter.notifyDataSetChanged()
        }
    }

    companion object Factory {
        /**
         * Takes no arguments, so the new fragment carries no arguments Bundle.
         */
        fun create(): AddAppointmentFormFragment {
            return AddAppointmentFormFragment()
        }
    }

}
