/*
 * Shows the closet products in a dismissible screen and returns the user's choice to the caller
 * through fragment results. onCreateView asks the host activity's view model to load products for
 * the connection state and optional product code. onViewCreated shows a busy indicator, then
 * observes the view model's list, which fills the adapter and hides the indicator. Picking a
 * product posts key "143" with the product as JSON, the can't-find row posts "142" with an empty
 * bundle, and close posts nothing; each path then dismisses.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.google.gson.Gson
import it.galvenex.databinding.TenthLifeProductsInClosetBinding
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.tenthlife.adapter.ClosetProductAdapter
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel

class ManualVerificationClosetFragment : BaseFragment() {
    private lateinit var binding: TenthLifeProductsInClosetBinding

    /**
     * Lazy, so the cast to TenthLifeActivity runs on first use, once attached; any other host
     * throws ClassCastException.
     */
    private val viewModel: TenthLifeViewModel by lazy {
        (activity as TenthLifeActivity).viewModel
    }

    /**
     * Runs when a product is picked: the item is serialized with Gson so it can travel in the
     * Bundle, and the caller must listen on "143" to get it.
     */
    private val adapter = ClosetProductAdapter {
        val resultBundle = Bundle()
        resultBundle.putString("product_in_closet", Gson().toJson(it))
        setFragmentResult("143", resultBundle)
        dismiss()
    }
    private var productCode: String? = null

    companion object {
        fun newInstance(productCode: String? = null) =
            ManualVerificationClosetFragment().also {
                it.productCode = productCode
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TenthLifeProductsInClosetBinding.inflate(layoutInflater, container, false)
        // Loading starts before the observer is attached in onViewCreated; LiveData hands the
        // latest value to an observer once it becomes active, so an early result is not lost.
        viewModel.loadClosetProducts(hasInternetConnection(), productCode)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeProducts()
    }

    private fun observeProducts() {
        (activity as TenthLifeActivity).viewModel.closetProducts.observe(
            viewLifecycleOwner
        ){
            adapter.submitList(it)
            binding.appBusy.root.visibility = View.GONE
        }
    }

    private fun setupViews() {
        // Stays visible until the first list reaches the observer, which hides it.
        binding.appBusy.root.visibility = View.VISIBLE
        binding.recycler.adapter = adapter

        binding.cantFindProductLayout.setOnClickListener {
            onConfirmClick(it)
        }

        binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(it : View){
        // An empty bundle under "142" tells the caller the product was not in the list.
        setFragmentResult("142", Bundle())
        dismiss()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }
}
