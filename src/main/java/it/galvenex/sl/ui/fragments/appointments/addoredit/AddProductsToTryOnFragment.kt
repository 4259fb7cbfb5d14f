/*
 * Lets the user build the list of products to try on during an appointment. The try-on state lives
 * in an AppointmentsViewModel and is shown in two lists: a vertical list of sources to pick
 * products from, and a horizontal list of the products already added. Picking a source or tapping
 * add hands control to the hosting AppointmentsActivity through AppointmentListener. setupViews
 * snapshots the view model's try-on products so that a back press without confirmation can restore
 * them. onResume then uses the session state to choose between showing that list and showing an
 * empty label.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.AppointmentAddProductsToTryOnBinding
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.ProductOptionsAdapter
import it.galvenex.sl.ui.adapters.appointments.TryOnAddedAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class AddProductsToTryOnFragment: BaseFragment() {
    /**
     * Set only by the save button. When true, a back press keeps the view model's try-on list as
     * edited instead of restoring the snapshot.
     */
    private var confirmed: Boolean = false
    private lateinit var binding: AppointmentAddProductsToTryOnBinding
    /**
     * Copy of the view model's try-on products taken in setupViews, before any edits on this
     * screen. The back handler re-adds these to restore the earlier list.
     */
    private val selectedProducts: MutableList<AppointmentTryOnElement> = mutableListOf()


    /**
     * Both adapters are built lazily on first use in setupViews and start with empty lists.
     * buildOptions and refreshProducts fill them later.
     */
    private val optionsAdapter: ProductOptionsAdapter by lazy {
        ProductOptionsAdapter(mutableListOf(), OptionsAdapterListener())
    }
    private val productsAdapter: TryOnAddedAdapter by lazy {
        TryOnAddedAdapter(mutableListOf(), ProductsAdapterListener())
    }

    private lateinit var viewModel: AppointmentsViewModel
    private lateinit var listener: AppointmentListener

    enum class OptionType {
        NEW_ARRIVALS,
        LOVE_WALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model instance lasts as long as the fragment, not
        // the activity.
        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppointmentAddProductsToTryOnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are wired here rather than in onCreateView. At this point binding is already
        // inflated, which setupViews needs.
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppointmentsActivity; any other host makes this cast throw.
        listener = context as AppointmentsActivity
    }

    override fun onResume() {
        super.onResume()

        // With an active session that allows try-on, the main title and the empty label are shown
        // and the list is hidden but keeps its space. Otherwise the title is formatted with
        // getTryOnCount and the list is reloaded.
        if ((viewModel.isTryOnSessionActive()) && (viewModel.canTryOn())) {
            binding.requestAppointmentAddProductsToTryOnInfoTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.requestAppointment_addProductsToTryOn_mainTitle_label)
            binding.requestAppointmentAddProductsToTryOnProductsRv.visibility = View.INVISIBLE
            binding.requestAppointmentAddProductsToTryOnEmptyListLabel.visibility = View.VISIBLE
            resetState()
        } else {
            binding.requestAppointmentAddProductsToTryOnInfoTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.addproductstotryon_items_title, viewModel.getTryOnCount())
            refreshProducts()
        }
    }

    private fun setupViews() {
        selectedProducts.clear()
        selectedProducts.addAll(viewModel.getTryOnProducts())

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed, and a
        // recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // ripristina gli abbinamenti che erano pre-esistenti all'inizio
                if (!viewModel.isTryOnSessionActive() && !confirmed) {
                    viewModel.clearTryOnList()
                    for (product in selectedProducts) {
                        viewModel.addToTryOn(product.product, product.selectedSizeForProduct, product.extendedSelectedSizeForProduct, product.selectedProductSku)
                    }
                }
                // Pops in every case, after any restore, so the restored list is in place before
                // leaving.
                requireActivity().supportFragmentManager.popBackStack()
            }
        })

        binding.toolbar.closeButton.setOnClickListener(::onCloseClick)

        binding.requestAppointmentAddProductsToTryOnOptionsRv.adapter = optionsAdapter
        binding.requestAppointmentAddProductsToTryOnOptionsRv.layoutManager = LinearLayoutManager(context)
        binding.requestAppointmentAddProductsToTryOnOptionsRv.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

        binding.requestAppointmentAddProductsToTryOnProductsRv.adapter = productsAdapter
        binding.requestAppointmentAddProductsToTryOnProductsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.requestAppointmentAddProductsToTryOnSaveButton.setOnClickListener(::onConfirmClick)

        // Options are built once per view setup, so a change in the available sections shows only
        // after the view is set up again.
        optionsAdapter.options = buildOptions()
        optionsAdapter.notifyDataSetChanged()

    }

    private fun resetState() {

    }

    /**
     * Returns zero, one or two entries, new arrivals before love wall, each pairing a display
     * label with its type. The list is empty when neither section exists.
     */
    private fun buildOptions(): MutableList<Pair<String, OptionType>> {
        val list = mutableListOf<Pair<String, OptionType>>()
        if (viewModel.hasNewArrivalsSection()) {
            list += Pair(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewall_addpicker_newarrivals), OptionType.NEW_ARRIVALS)
        }
        if (viewModel.hasLoveWallSection()) {
            list += Pair(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.loveWall_header_title), OptionType.LOVE_WALL)
        }
        return list
    }

    private fun refreshProducts() {
        resetState()
        binding.requestAppointmentAddProductsToTryOnEmptyListLabel.visibility = View.GONE
        binding.requestAppointmentAddProductsToTryOnProductsRv.visibility = View.VISIBLE

        // Replaces the adapter's items in place with the view model's current list, then redraws
        // every row.
        productsAdapter.items.clear()
        productsAdapter.items.addAll(viewModel.getTryOnProducts())
        productsAdapter.notifyDataSetChanged()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Marks the edits as kept; the back handler checks this flag before restoring the
        // snapshot.
        confirmed = true
        dismiss()
    }

    private inner class OptionsAdapterListener: ProductOptionsAdapter.OptionListener {
        override fun onOptionSelected(optionType: OptionType) {
            // NEW_ARRIVALS calls listener.onDismiss and LOVE_WALL calls listener.onEmpty on the
            // host activity.
            when(optionType) {
                OptionType.NEW_ARRIVALS -> { listener.onDismiss() }
                OptionType.LOVE_WALL -> { listener.onEmpty() }
            }
        }
    }

    private inner class ProductsAdapterListener: TryOnAddedAdapter.AddProductListener {
        override fun onAddClick() {
            // The add action in the products list is forwarded to the host through
            // onAddAppointment.
            listener.onAddAppointment()
        }
    }

    companion object Factory {
        /**
         * Builds an instance with no arguments; all state comes from the view model and the host.
         */
        fun create(): AddProductsToTryOnFragment {
            return AddProductsToTryOnFragment()
        }
    }
}
