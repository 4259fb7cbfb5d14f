/*
 * Shows the eligible products for one category in a searchable list and hands the chosen one back
 * as a fragment result. Products come from a fragment-scoped TenthLifeViewModel, and each edit of
 * the search field filters the adapter. A tap posts the item as JSON under "144" and closes the
 * screen.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import it.galvenex.databinding.FragmentTenthLifeProductNameBinding
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel

class ManualVerificationFormFragment : Hilt_ManualVerificationFormFragment() {

    private lateinit var binding: FragmentTenthLifeProductNameBinding
    private var category: String? = null

    companion object {
        fun newInstance(category: String): ManualVerificationFormFragment {
            // The category goes both into arguments and into the field. The field is lost when the
            // system recreates the fragment while arguments are restored, which is why
            // onViewCreated falls back to them.
            return ManualVerificationFormFragment().apply {
                arguments = Bundle().apply { putString("category", category) }
                setCategory(category)
            }
        }
    }

    private val viewModel: TenthLifeViewModel by viewModels()
    val adapter: EligibleProductAdapter by lazy {
        EligibleProductAdapter().apply {
            // Serialized with Gson under product_name_key so that the product step can decode it
            // back into a TenthLifeEligibleProduct. dismiss() follows, so only one item is
            // returned.
            onItemClickListener = { item ->
                setFragmentResult("144", Bundle().apply
                {
                    putString(
                        "product_name_key",
                        Gson().toJson(item)
                    )
                })
                dismiss()
            }
        }
    }

    fun setCategory(value: String?) {
        category = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTenthLifeProductNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeProducts()
        setupViews()

        // Refreshes from the network only when one is available. With neither the field nor the
        // argument set, an empty category is requested.
        viewModel.loadCategoryProducts(
            SlUtils.isNetworkAvailable(requireContext()),
            category ?: arguments?.getString("category") ?: ""
        )
    }

    private fun observeProducts() {
        viewModel.categoryProducts.observe(viewLifecycleOwner) { products ->
            adapter.submitProducts(products)
            // The busy overlay is hidden as soon as the first list arrives, even if that list is
            // empty.
            binding.appBusy.root.visibility = View.GONE
        }
    }

    private fun setupViews() {
        binding.channelsRecyclerView.adapter = adapter
        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.productNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                adapter.filter(s.toString())
            }
        })
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
