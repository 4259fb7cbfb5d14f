/*
 * Shows the user's purchases in a list so they can pick up to nine products for a new look, then
 * hands the picks to the hosting closet screen. The purchase list must be set through newInstance
 * before the view is built, since setupRecyclerView reads it. Adapter check events flow into
 * updateSelection, which keeps selectedProducts, the adapter's selectionMode flag and the confirm
 * button in step. Confirm maps the selection and passes it to the listener taken from the host in
 * onAttach; close dismisses.
 */
package it.galvenex.sl.ui.fragments.closet

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ClosetCreateLookSelectionBinding
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.ui.activities.closet.ClosetActivity
import it.galvenex.sl.ui.adapters.closet.createlook.CreateLookPurchasesAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.closet.listener.ClosetListener

class CreateLookDialogFragment : BaseFragment() {
    private lateinit var binding: ClosetCreateLookSelectionBinding
    private lateinit var listener: ClosetListener
    private lateinit var listProducts: List<Purchase>
    /**
     * Products the user has checked, in the order they were checked; the confirm button is enabled
     * only while this is non-empty.
     */
    private val selectedProducts = mutableListOf<ProductClosetV2>()

    /**
     * Built on first access with an empty list; the real items are assigned later in
     * setupRecyclerView.
     */
    private val adapter = lazy {
        CreateLookPurchasesAdapter(
            mutableListOf(),
            object : CreateLookPurchasesAdapter.OnPurchaseCheckedListener {
                override fun onPurchaseChecked(
                    purchase: Purchase,
                    isChecked: Boolean
                ) {
                    updateSelection(purchase, isChecked)
                }
            },
        )
    }

    private fun setListProducts(listProducts: List<Purchase>) {
        this.listProducts = listProducts
    }

    /**
     * Purchases without a product change nothing but the button state. The limit works like this:
     * with 8 selected, checking a ninth adds it and sets selectionMode because the size reaches 9;
     * checking a tenth then shows the limit message instead of adding. Unchecking one drops the
     * size to 8 and clears selectionMode.
     */
    private fun updateSelection(
        purchase: Purchase,
        isChecked: Boolean
    ) {
        val product = purchase.product
        product?.let {
            if (isChecked) {
                if (!adapter.value.selectionMode) {
                    selectedProducts.add(it)
                } else {
                    showMessage(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this@CreateLookDialogFragment,
                            R.string.createALook_banner_maximumNumberOfItems_label_text
                        )
                    )
                }
            } else {
                // Removes only the first matching entry if the same product was added more than
                // once.
                selectedProducts.remove(it)
            }
            // Recomputed after every change so the limit lifts again as soon as an item is
            // unchecked.
            adapter.value.selectionMode = selectedProducts.size >= 9
        }
        binding.createLookButton.isEnabled = selectedProducts.size != 0
    }

    private fun setupRecyclerView() {
        binding.closetCreateLookRecyclerview.setItemAnimator(null)
        binding.closetCreateLookRecyclerview.layoutManager =
            LinearLayoutManager(requireContext())
        binding.closetCreateLookRecyclerview.adapter = adapter.value
        binding.closetCreateLookRecyclerview.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        val mDividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireActivity(), R.drawable.sl_crate_look_divider)?.let {
            mDividerItemDecoration.setDrawable(it)
        }
        val recyclerView = binding.closetCreateLookRecyclerview
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = recyclerView.adapter
        recyclerView.addItemDecoration(mDividerItemDecoration)

        // Replaces the adapter's initial empty list with the purchases passed to newInstance, then
        // redraws all rows.
        adapter.value.items = listProducts
        adapter.value.notifyDataSetChanged()

        binding.createLookButton.setOnClickListener { onConfirmClicked(it) }
        binding.closeButton.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Converts each selected closet product with toProduct before mapping, and leaves closing the
     * screen to the listener.
     */
    private fun onConfirmClicked(view: View) {
        val list = CreateLookProductCustomModel.ProductsElementMapper.from(selectedProducts.map { it.toProduct() })
        listener.onItemsAdded(list)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a ClosetActivity.
        listener = context as ClosetActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Using the custom theme creates an inflater which will be used for the fragment layout inflation
        binding = ClosetCreateLookSelectionBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(
                    activity,
                    R.style.SLTheme_Dark
                )
            ),
            container,
            false
        )

        setupRecyclerView()

        return binding.root
    }

    companion object Factory {
        /**
         * Stores the list in a field rather than in fragment arguments, so it exists only on the
         * instance created here.
         */
        fun newInstance(listProducts: List<Purchase>): CreateLookDialogFragment =
            CreateLookDialogFragment().also {
                it.setListProducts(listProducts)
            }
    }
}
